/*
 * Composable restart callback that re-invokes one of five composables with the stored color,
 * dark-theme flag and changed flags. The screen field picks the target: 0 applies the system bar
 * style, 1 to 3 draw onboarding pages 3, 4 and 2, and any other value, negatives included, draws
 * page 1.
 */
package braneno.ads.app.platform;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.main.OnboardingScreenKt;

public final class ApplySystemBarsStyleLambda implements Function2 {
   public final boolean darkTheme;
   public final long color;

   public final int screen;
   public final int changed;

   public ApplySystemBarsStyleLambda(long color, int changed, int screen, boolean darkTheme) {
      this.screen = screen;
      this.color = color;
      this.darkTheme = darkTheme;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      switch (this.screen) {
         case 0 -> {
            // Sets the low bit of the stored flags before normalising them with
            // updateChangedFlags, so the re-invoked composable is treated as a forced call.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            PlatformUi_androidKt2.applySystemBarsStyle(this.color, this.darkTheme, composer, flags);
         }
         case 1 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            OnboardingScreenKt.page3Illustration(this.color, this.darkTheme, composer, flags);
         }
         case 2 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            OnboardingScreenKt.page4Illustration(this.color, this.darkTheme, composer, flags);
         }
         case 3 -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            OnboardingScreenKt.page2Illustration(this.color, this.darkTheme, composer, flags);
         }
         default -> {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            OnboardingScreenKt.page1Illustration(this.color, this.darkTheme, composer, flags);
         }
      }
      return Unit.INSTANCE;
   }
}

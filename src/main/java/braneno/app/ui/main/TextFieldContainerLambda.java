/*
 * Draws the outlined container behind the login screen's text fields. invoke gets a Composer and
 * changed flags, and may skip when nothing changed. Otherwise it builds TextFieldColors from the
 * theme's input backgrounds and primary text color, then hands them to
 * OutlinedTextFieldDefaults.Container with a rounded shape and two 1 dp thickness values. The
 * enabled flag, interaction source and color scheme are captured at construction. The variant
 * picks one of two branches that differ only in their trace key and label.
 */
package braneno.app.ui.main;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.ThemeColors;

public final class TextFieldContainerLambda implements Function2 {
    public final int $variant;
    public final boolean $enabled;
    public final MutableInteractionSource $interactionSource;
    public final ColorScheme $colorScheme;

    /**
     * The variant is the last constructor argument even though it is the first field.
     */
    public TextFieldContainerLambda(boolean z, MutableInteractionSource mutableInteractionSource, ColorScheme colorScheme, int i) {
        this.$variant = i;
        this.$enabled = z;
        this.$interactionSource = mutableInteractionSource;
        this.$colorScheme = colorScheme;
    }

    // Variant 0 draws the code field's outlined container, the other variant the plain login field's.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skip check on the low two bits of the flags: a value of 2 lets the composer skip
                // when possible, so the container is redrawn only when something changed or a run
                // is forced.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key and label are the only part that differs from the other
                        // branch.
                        ComposerKt.traceEventStart(-647918895, intValue, -1, "braneno.fu.app.ui.main.LoginCodeTextField.<anonymous>.<anonymous> (LoginScreen.kt:700)");
                    }
                    OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
                    // The two transparent colors and the primary text color are read from the
                    // captured color scheme each time this body runs.
                    long transparent_0d7_KjU = Color.Companion.getTransparent_0d7_KjU();
                    long textPrimary = ThemeColors.extendedColors(this.$colorScheme).textPrimary;
                    long transparent_0d7_KjU2 = Color.Companion.getTransparent_0d7_KjU();
                    // inputBackground is computed twice, once into inputBg and once inline, while
                    // inputFocusedBackground is computed once; all come from the same captured
                    // scheme.
                    long inputBg = ThemeColors.inputBackground(this.$colorScheme);
                    // Only these few colors are given values; the remaining color arguments are 0,
                    // and the trailing integers are passed as they stand.
                    TextFieldColors defaultTextFieldColors = outlinedTextFieldDefaults.colors_0hiis_0(0L, 0L, 0L, 0L, ThemeColors.inputFocusedBackground(this.$colorScheme), inputBg, 0L, ThemeColors.inputBackground(this.$colorScheme), 0L, 0L, null, textPrimary, transparent_0d7_KjU, 0L, transparent_0d7_KjU2, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 24960, 0, 0, 3072, 2147460943, 4095);
                    // Widened to 1.0f and wrapped by Dp.constructor_impl into 1 dp, used for both
                    // thickness arguments below.
                    float f = 1;
                    // The shape rounds its corners with LoginScreenComponents.buttonCornerRadius,
                    // so the field corners follow the button radius. The interaction source lets
                    // the container follow the field's focus and press state.
                    outlinedTextFieldDefaults.Container_4EFweAY(true, this.$enabled, this.$interactionSource, null, defaultTextFieldColors, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(LoginScreenComponents.buttonCornerRadius), Dp.constructor_impl(f), Dp.constructor_impl(f), composer, 114819462, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the previously drawn container is kept unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Same skip rule as variant 0.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1674029959, intValue2, -1, "braneno.fu.app.ui.main.LoginTextField.<anonymous>.<anonymous> (LoginScreen.kt:622)");
                    }
                    OutlinedTextFieldDefaults outlinedTextFieldDefaults2 = OutlinedTextFieldDefaults.INSTANCE;
                    long transparent_0d7_KjU3 = Color.Companion.getTransparent_0d7_KjU();
                    long textPrimary2 = ThemeColors.extendedColors(this.$colorScheme).textPrimary;
                    long transparent_0d7_KjU4 = Color.Companion.getTransparent_0d7_KjU();
                    long inputBg2 = ThemeColors.inputBackground(this.$colorScheme);
                    TextFieldColors defaultTextFieldColors2 = outlinedTextFieldDefaults2.colors_0hiis_0(0L, 0L, 0L, 0L, ThemeColors.inputFocusedBackground(this.$colorScheme), inputBg2, 0L, ThemeColors.inputBackground(this.$colorScheme), 0L, 0L, null, textPrimary2, transparent_0d7_KjU3, 0L, transparent_0d7_KjU4, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer2, 0, 24960, 0, 0, 3072, 2147460943, 4095);
                    float f2 = 1;
                    // Same container call as variant 0, with the same colors, shape and 1 dp
                    // thicknesses.
                    outlinedTextFieldDefaults2.Container_4EFweAY(true, this.$enabled, this.$interactionSource, null, defaultTextFieldColors2, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(LoginScreenComponents.buttonCornerRadius), Dp.constructor_impl(f2), Dp.constructor_impl(f2), composer2, 114819462, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

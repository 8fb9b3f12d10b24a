/*
 * Maps an animation fraction to an eased value, with the curve fixed by the index given at
 * construction: indices 0 to 6 use shared easing functions, and any other index uses the inline
 * polynomial below.
 */
package androidx.compose.animation.core;

public final class c implements Easing {
   public final int a;

   public c(int index) {
      a = index;
   }

   // Picks one of several easing curves by index.
   @Override
   public final float transform(float fraction) {
        switch (a) {
            case 0:
                return (float) EasingFunctionsKt.a((float) fraction);
            case 1:
                return (float) EasingFunctionsKt.e((float) fraction);
            case 2:
                return (float) EasingFunctionsKt.f((float) fraction);
            case 3:
                return (float) EasingFunctionsKt.b((float) fraction);
            case 4:
                return (float) EasingFunctionsKt.d((float) fraction);
            case 5:
                return (float) EasingFunctionsKt.c((float) fraction);
            case 6:
                return (float) EasingKt.a((float) fraction);
            default:
                // This shifted cubic keeps both endpoints: fraction 0 gives t = -1 and a result of
                // 0, and fraction 1 gives 1. Fraction 0.5 gives 1.1, which overshoots.
                float t = (float) (fraction - 1.0f);
                return (float) ((((t * 2.8f) + 1.8f) * (t * t)) + 1.0f);
        }
    }
}

/*
 * Holds a lookup from WordDetailCenterActionAnimation ordinals to switch case numbers. STAR maps
 * to 1, COFFEE to 2 and every other constant to 0. Each store catches NoSuchFieldError, so a
 * constant missing at run time leaves its slot at 0 instead of failing class setup.
 */
package braneno.app.ui.feature_word_detail;

public abstract class WordDetailCenterActionAnimationMap {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailCenterActionAnimation;

    static {
        int[] is = new int[WordDetailCenterActionAnimation.values().length];
        try {
            is[WordDetailCenterActionAnimation.STAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WordDetailCenterActionAnimation.COFFEE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$braneno$fu$app$ui$feature_word_detail$WordDetailCenterActionAnimation = is;
    }
}

/*
 * Maps PrefetchDirection ordinals to switch case numbers: INITIAL gets 1, every other direction
 * keeps 0, and a constant missing at run time is skipped through NoSuchFieldError.
 */
package braneno.app.ui.feature_word_detail;

public abstract class PrefetchDirectionSwitchMap {
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_word_detail$PrefetchDirection;

    static {
        int[] directions = new int[PrefetchDirection.values().length];
        try {
            directions[PrefetchDirection.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$braneno$fu$app$ui$feature_word_detail$PrefetchDirection = directions;
    }
}

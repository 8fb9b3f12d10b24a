/*
 * Batch star or unstar action for the word list. When the count is above zero, it runs the star
 * callback in STAR mode and the unstar callback in any other mode. Otherwise it does nothing.
 */
package braneno.app.ui.feature_vocabulary.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StarModeAction implements Function0 {
    public final int $conditionCount;
    public final RootWordBatchActionMode $mode;
    public final Function0<Unit> $onStar;
    public final Function0<Unit> $onUnstar;
    public final int $variant;

    /**
     * Arguments arrive as count, mode, star callback, unstar callback, then variant, so swapping
     * the two callbacks would invert the action.
     */
    public StarModeAction(int i, RootWordBatchActionMode rootWordBatchActionMode, Function0 function0, Function0 function02, int i2) {
        this.$variant = i2;
        this.$conditionCount = i;
        this.$mode = rootWordBatchActionMode;
        this.$onStar = function0;
        this.$onUnstar = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$variant;
        Function0<Unit> function0 = this.$onStar;
        Function0<Unit> function02 = this.$onUnstar;
        RootWordBatchActionMode rootWordBatchActionMode = this.$mode;
        // Both variant branches run identical logic, so the variant does not change behavior.
        switch (i) {
            case 0:
                // A count of zero or less skips both callbacks; for example, count 0 with mode
                // STAR returns Unit without starring.
                if (this.$conditionCount > 0) {
                    if (rootWordBatchActionMode != RootWordBatchActionMode.STAR) {
                        function0 = function02;
                    }
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.$conditionCount > 0) {
                    if (rootWordBatchActionMode != RootWordBatchActionMode.STAR) {
                        function0 = function02;
                    }
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

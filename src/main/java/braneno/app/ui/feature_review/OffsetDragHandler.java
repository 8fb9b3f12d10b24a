/*
 * Takes an Offset, pulls out its y coordinate, and passes it with the stored count, index callback
 * and state to RootQuestMapScreenKt.fractionToIndex. Both selector branches run the same code.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetDragHandler implements Function1 {
    public final int $classId;
    public final int $count;
    public final Function1 $onIndexChanged;
    public final MutableState $state;

    public OffsetDragHandler(int i, Function1 function1, MutableState mutableState, int i2) {
        this.$classId = i2;
        this.$count = i;
        this.$onIndexChanged = function1;
        this.$state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$classId;
        Offset offset = (Offset) obj;
        switch (i) {
            case 0:
                // The low 32 bits of the packed offset hold the y coordinate
                float y = Float.intBitsToFloat((int) (offset.unbox_impl() & 0xffffffffL));
                RootQuestMapScreenKt.fractionToIndex(this.$count, this.$onIndexChanged, this.$state, y);
                break;
            default:
                float y2 = Float.intBitsToFloat((int) (offset.unbox_impl() & 0xffffffffL));
                RootQuestMapScreenKt.fractionToIndex(this.$count, this.$onIndexChanged, this.$state, y2);
                break;
        }
        return Unit.INSTANCE;
    }
}

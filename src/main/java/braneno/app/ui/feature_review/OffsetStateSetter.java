/*
 * Acts as a one-argument callback that writes what it receives into a Compose MutableState, with
 * classId choosing how to read the argument. Ids 0 to 2 take an Offset, 3 a Boolean, and any other
 * id an IntSize reduced to an int. Each branch casts without checking, so the caller must pass the
 * type its id expects or the cast throws ClassCastException.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes the callback value into a state; classId selects how the value is converted.
 */
public final class OffsetStateSetter implements Function1 {

    /**
     * Fixed at construction: 0, 1 and 2 expect an Offset, 3 a Boolean, and any other value an
     * IntSize.
     */
    public final int classId;
    public final MutableState state;

    public OffsetStateSetter(int classId, MutableState state) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                // The Offset is unpacked to its raw long and boxed again before the write, so the
                // state receives an Offset value.
                Offset offset = Offset.box_impl(((Offset) obj).unbox_impl());
                this.state.setValue(offset);
                return unit;
            case 1:
                Offset offset2 = Offset.box_impl(((Offset) obj).unbox_impl());
                this.state.setValue(offset2);
                return unit;
            case 2:
                Offset offset3 = Offset.box_impl(((Offset) obj).unbox_impl());
                this.state.setValue(offset3);
                return unit;
            case 3:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            default:
                // Low 32 bits of the packed size hold the height; stored as at least 1.
                long packedSize = ((IntSize) obj).unbox_impl();
                // A low half of 0 stores 1. A low half with bit 31 set casts to a negative int,
                // which also stores 1.
                this.state.setValue(Integer.valueOf(Math.max((int) (packedSize & 4294967295L), 1)));
                return unit;
        }
    }
}

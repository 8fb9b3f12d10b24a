/*
 * Sets a Boolean MutableState and then reports the same value to a three-argument callback,
 * together with the stored text and index. Flag value 0 writes and sends true, while 1 and every
 * other value write and send false. The state is written before the callback runs, so code called
 * from the callback already reads the new flag.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SetFlagAndInvoke implements Function0 {
    public final int $$flagValue;
    public final Function3 $callback;
    public final String $text;
    public final Integer $index;
    public final MutableState $flag$delegate;

    /**
     * Arguments arrive as callback, text, index, state and flag value, which is not the field
     * order. The index is an Integer and is handed to the callback as given, null included.
     */
    public SetFlagAndInvoke(Function3 function3, String str, Integer num, MutableState mutableState, int i) {
        this.$$flagValue = i;
        this.$callback = function3;
        this.$text = str;
        this.$index = num;
        this.$flag$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.$text;
        int i = this.$$flagValue;
        MutableState mutableState = this.$flag$delegate;
        Integer num = this.$index;
        Function3 function3 = this.$callback;
        switch (i) {
            case 0: {
                Boolean value = Boolean.TRUE;
                mutableState.setValue(value);
                function3.invoke(str, num, value);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean value = Boolean.FALSE;
                mutableState.setValue(value);
                function3.invoke(str, num, value);
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = Boolean.FALSE;
                mutableState.setValue(value);
                function3.invoke(str, num, value);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Zero-argument action that reports an int to a stored callback; the label decides whether the
 * index is passed as is or advanced.
 */
package braneno.app.ui.feature_review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReviewIndexAction
implements Function0 {
    public final int index;
    public final Function1 callback;
    public final int label;

    public ReviewIndexAction(int index, int label, Function1 callback) {
        this.label = label;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Labels 0 to 3 pass the index unchanged. Any other label passes the next value in a cycle
        // of three: index 0 gives 1 and index 2 gives 0. Because Java's remainder keeps the sign,
        // index -2 gives -1.
        switch (this.label) {
            default: {
                Integer value = (this.index + 1) % 3;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 3: {
                Integer value = this.index;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer value = this.index;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer value = this.index;
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 0:
        }
        Integer value = this.index;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}

/*
 * Binds one message entity to a click callback, so that calling invoke with no arguments passes
 * that message to the callback and returns Unit.
 */
package braneno.app.ui.feature_profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity;

public final class MessageClickAction implements Function0 {
    public final ReceivedMessageEntity message;
    public final int kind;
    public final Function1 onClick;

    public MessageClickAction(Function1 function1, ReceivedMessageEntity receivedMessageEntity, int i) {
        this.kind = i;
        this.onClick = function1;
        this.message = receivedMessageEntity;
    }

    @Override
    public final Object invoke() {
        // Kind does not change the outcome: every value calls onClick once with the stored
        // message.
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.message);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Flow collector that receives toast events and passes their message text to a callback.
 * sourceKind 0 expects the profile ShowToast type, and any other value expects the study ShowToast
 * type.
 */
package braneno.app.ui.feature_profile;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class StringValueCollector implements FlowCollector {
    public final int sourceKind;

    public final Function1<? super String, Unit> onValue;

    public StringValueCollector(Function1<? super String, Unit> onValue, int sourceKind) {
        this.sourceKind = sourceKind;
        this.onValue = onValue;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.sourceKind) {
            case 0: {
                // A value of another type fails this cast with ClassCastException. A null passes
                // the cast but fails instanceof, which raises NoWhenBranchMatchedException.
                ShowToast showToast = (ShowToast) value;
                if (!(showToast instanceof ShowToast)) {
                    throw new NoWhenBranchMatchedException();
                }
                String message = showToast.message;
                // The callback runs inline inside emit, which never suspends and always returns
                // Unit.
                this.onValue.invoke(message);
                return Unit.INSTANCE;
            }
            default: {
                braneno.app.ui.feature_study.ShowToast studyShowToast = (braneno.app.ui.feature_study.ShowToast) value;
                if (!(studyShowToast instanceof braneno.app.ui.feature_study.ShowToast)) {
                    throw new NoWhenBranchMatchedException();
                }
                String message = studyShowToast.message;
                this.onValue.invoke(message);
                return Unit.INSTANCE;
            }
        }
    }
}

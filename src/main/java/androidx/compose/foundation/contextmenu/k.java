/*
 * Runs a captured Function0 depending on a captured boolean and a classId. Branch 0 hands both
 * values to ContextMenuUiKt.d and returns its result. Branches 1 to 6 and the default run the
 * action only when the condition is true, and branches 7 to 9 only when it is false. Every branch
 * except 0 returns Unit.INSTANCE.
 */
package androidx.compose.foundation.contextmenu;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Shared no-argument lambda that runs the action depending on the captured condition.
public final class k implements Function0 {
    public final int classId;
    /**
     * Fixed at construction, so an instance makes the same decision on every call. For example,
     * classId 3 with true runs the action, while classId 8 with true does not.
     */
    public final boolean condition;
    public final Function0 action;

    /**
     * The parameter order is classId, action, condition, unlike the field order. action is only
     * dereferenced when the chosen branch actually runs it.
     */
    public k(int classId, Function0 action, boolean condition) {
        this.classId = classId;
        this.condition = condition;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ContextMenuUiKt.d(this.condition, this.action);
            case 1:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            // Inverted test: branches 7 to 9 fire the action only when condition is false.
            case 7:
                if (!this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                if (!this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                if (!this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            // Any classId outside 0 to 9, such as 10 or -1, behaves like branches 1 to 6.
            default:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Selects one of eleven no-argument DragGestureDetectorKt helpers by kind and returns its result.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

// gesture 相关 lambda 的 Function0 trampoline
public final class i_2 implements Function0 {

    /**
     * 0 to 9 pick listed helpers; any other value falls through to a.
     */
    public final int a;

    public i_2(final int kind) {
        super();
        this.a = kind;
    }

    @Override
    public Object invoke() {
        // Assigned only on the kind 8 and default paths, which break out of the switch. Every
        // other kind returns directly, so definite assignment holds at the final return.
        final boolean flag;
        switch (a) {
            case 0:
                return DragGestureDetectorKt.k();
            case 1:
                return DragGestureDetectorKt.n();
            case 2:
                return DragGestureDetectorKt.c();
            case 3:
                return DragGestureDetectorKt.b();
            case 4:
                return DragGestureDetectorKt.l();
            case 5:
                return DragGestureDetectorKt.d();
            case 6:
                return DragGestureDetectorKt.s();
            case 7:
                return DragGestureDetectorKt.f();
            case 8:
                flag = DragGestureDetectorKt.e();
                break;
            case 9:
                return DragGestureDetectorKt.h();
            default:
                flag = DragGestureDetectorKt.a();
                break;
        }
        // The boolean is autoboxed to Boolean to fit the Object return type.
        return flag;
    }
}

package braneno.app.ui.feature_study.sub_study;

import com.dk.pelsaza.GraphController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one GraphController callback chosen by action: 0 and 2 call onBack, 1 and 3 call
 * getCurrentWord, and any other value calls clearTransientState.
 */
public final class PelsazaCallbackAction implements Function0 {
    public final int $action;
    public final GraphController $pelsaza;

    public PelsazaCallbackAction(GraphController graphController, int i) {
        this.$action = i;
        this.$pelsaza = graphController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$action) {
            case 0:
                this.$pelsaza.onBack.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$pelsaza.getCurrentWord.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$pelsaza.onBack.invoke();
                return Unit.INSTANCE;
            case 3:
                this.$pelsaza.getCurrentWord.invoke();
                return Unit.INSTANCE;
            default:
                this.$pelsaza.clearTransientState.invoke();
                return Unit.INSTANCE;
        }
    }
}

package braneno.app.ui.feature_study.sub_study;

import com.dk.pelsaza.GraphController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one GraphController action chosen by action: 0 and 2 zoom out, 1 and 3 zoom in,
 * and any other value fits the graph to the viewport.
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
                this.$pelsaza.zoomOut();
                return Unit.INSTANCE;
            case 1:
                this.$pelsaza.zoomIn();
                return Unit.INSTANCE;
            case 2:
                this.$pelsaza.zoomOut();
                return Unit.INSTANCE;
            case 3:
                this.$pelsaza.zoomIn();
                return Unit.INSTANCE;
            default:
                this.$pelsaza.fitToContent();
                return Unit.INSTANCE;
        }
    }
}

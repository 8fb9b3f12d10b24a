/*
 * Supplies a fresh array with one slot per source flow: Object[] for kind 0 and Integer[] for any
 * other kind.
 */
package braneno.app.ui.feature_profile;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class FlowArrayFactory implements Function0 {
    public final int kind;

    public final Flow[] flows;

    public FlowArrayFactory(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call allocates a new array filled with nulls, so three flows give length 3.
                return new Object[this.flows.length];
            default:
                return new Integer[this.flows.length];
        }
    }
}

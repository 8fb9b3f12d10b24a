/*
 * Flow that combines a fixed array of source flows when it is collected, and kind chooses between
 * two transforms. Kind 0 uses the profile screen's combine transform with an Object array factory.
 * Any other value uses the vocabulary screen's transform with an Integer array factory.
 */
package braneno.app.ui.feature_profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import braneno.app.ui.feature_vocabulary.VocabularyViewModel$observeSessionBoundFlows$lambda$1$$inlined$combine$1$3;

public final class CombinedFlow implements Flow {
    public final int kind;

    /**
     * The same array goes to the FlowArrayFactory, which sizes its result from flows.length.
     */
    public final Flow[] flows;

    public CombinedFlow(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Both branches combine the latest values of all source flows.
        switch (this.kind) {
            case 0:
                Flow[] profileFlows = this.flows;
                Object profileResult = kotlinx.coroutines.flow.internal.b_2.a(profileFlows, new FlowArrayFactory(profileFlows, 0), new ProfileViewModel$special$$inlined$combine$1$3(null), collector, continuation);
                // A COROUTINE_SUSPENDED marker is returned unchanged so the caller suspends. Any
                // other result means collection has finished, so Unit is returned.
                if (profileResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return profileResult;
                }
                return Unit.INSTANCE;
            default:
                Flow[] vocabularyFlows = this.flows;
                // Every kind other than 0, negatives included, lands here, and the factory is
                // given kind 1 to match.
                Object vocabularyResult = kotlinx.coroutines.flow.internal.b_2.a(vocabularyFlows, new FlowArrayFactory(vocabularyFlows, 1), new VocabularyViewModel$observeSessionBoundFlows$lambda$1$$inlined$combine$1$3(null), collector, continuation);
                if (vocabularyResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return vocabularyResult;
                }
                return Unit.INSTANCE;
        }
    }
}

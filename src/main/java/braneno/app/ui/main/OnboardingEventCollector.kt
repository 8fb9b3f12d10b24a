/*
 * Collects onboarding events and turns them into UI reactions: toast events go to ToastBus, and
 * callback events run the primary or secondary action, doing nothing when that action is null.
 */
package braneno.app.ui.main

import kotlinx.coroutines.flow.FlowCollector
import braneno.app.ui.common.ToastBus

class OnboardingEventCollector(val onPrimaryAction: (() -> Unit)?, val onSecondaryAction: (() -> Unit)?) : FlowCollector<JOnboardingShared> {

    override suspend fun emit(value: JOnboardingShared) {
        when (value) {
            is ShowToast -> ToastBus.emitMessage(value.message)
            else -> {
                // Any event other than these three throws NoWhenBranchMatchedException out of
                // emit, which fails the collection.
                when (value) {
                    ContextCallback, DismissCallback -> {
                        onPrimaryAction?.invoke()
                        return
                    }

                    SecondaryCallback -> {
                        onSecondaryAction?.invoke()
                        return
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

}

/*
 * Renders one frame of the onboarding switch, showing the book selection view when the target
 * state is true and the pager view otherwise. Callbacks passed down are cached in the composer's
 * remembered slots, so recomposition reuses the same instances unless the composer reports that
 * onNext or onSkip changed. Both pager callbacks are built around expandedState.
 */
package braneno.app.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import braneno.app.ui.feature_word_detail.SetStateAndInvokeAction

/**
 * Onboarding AnimatedContent body: the book selection when the target state is true,
 * otherwise the pager.
 */
class AnimatedOnboardingContent(
    val viewModel: OnboardingViewModel,
    val onNext: () -> Unit,
    val onSkip: () -> Unit,
    val expandedState: MutableState<Boolean>,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        targetState: Boolean,
        composer: Composer,
        changed: Int
    ) {
        // Paired with the traceEventEnd at the end of the method, so each branch is wrapped in one
        // trace event.
        if (isTraceInProgress()) {
            traceEventStart(
                -861600130, changed, -1,
                "braneno.fu.app.ui.main.OnboardingScreen.<anonymous> (OnboardingScreen.kt:165)"
            )
        }
        if (targetState) {
            // Each branch opens its own replace group with a distinct key, so the remembered slots
            // of one branch are not read as the other's when targetState flips.
            composer.startReplaceGroup(-1204877832)
            val onNextChanged = composer.changed(onNext)
            var nextAction = composer.rememberedValue()
            // Rebuilt on first composition, when the slot is empty, or when onNext changed;
            // otherwise the cached lambda is reused.
            if (onNextChanged || nextAction == Composer.Empty) {
                nextAction = { _: Any? -> onNext() }
                composer.updateRememberedValue(nextAction)
            }
            OnboardingSelectBookView(
                viewModel = viewModel,
                onNext = nextAction as (Any?) -> Unit,
                composer = composer,
                changed = 0
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1204793791)
            var expandAction = composer.rememberedValue()
            // Only depends on expandedState, which is not checked for changes, so it is created
            // once per group lifetime.
            if (expandAction == Composer.Empty) {
                expandAction = { expandedState.value = true }
                composer.updateRememberedValue(expandAction)
            }
            // Slots are positional, so this read must stay after the expand slot read on every
            // recomposition.
            val onSkipChanged = composer.changed(onSkip)
            var skipAction = composer.rememberedValue()
            if (onSkipChanged || skipAction == Composer.Empty) {
                skipAction = SetStateAndInvokeAction(onSkip, expandedState, 2)
                composer.updateRememberedValue(skipAction)
            }
            // The casts hold because the slots above store these exact lambdas.
            onboardingPagerView(
                expandAction as () -> Unit,
                skipAction as () -> Unit,
                composer,
                6
            )
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}

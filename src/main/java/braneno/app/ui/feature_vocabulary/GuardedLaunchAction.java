/*
 * Starts a load task from a click, but only when the shared isLoading state is false. On an
 * accepted tap it marks loading and turns autoplay off. It then builds a task from the view model,
 * the sound player, the overlay and mascot states, the counters and the two callbacks, and hands
 * that task with the scope to e0_2.C. Every state field is a reference to a MutableState owned
 * elsewhere, so the task and the screen read and write the same values. While isLoading stays
 * true, further taps do nothing.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import braneno.ads.app.platform.WordSoundPlayer;

public final class GuardedLaunchAction implements Function0 {
    /**
     * The scope used for the hand-off; each accepted tap builds a new task for it.
     */
    public final CoroutineScope $scope;
    /**
     * Both the gate for this action and an argument of the task; this method sets it to true but
     * never back to false.
     */
    public final MutableState $isLoading$delegate;
    public final MutableState $autoPlayEnabled$delegate;
    public final VocabularyViewModel $viewModel;
    public final WordSoundPlayer $wordSoundPlayer;
    public final MutableState $detailState$delegate;
    public final MutableState $loadEntitledBooksQuotaExhausted$delegate;
    /**
     * An int state counter that is passed through to the task and not read here.
     */
    public final MutableIntState $ladderCounter$delegate;
    public final MutableState $showCustomCountDialog$delegate;
    public final MutableState $showDetailOverlay$delegate;
    public final MutableState $mascotOffset$delegate;
    public final MutableState $mascotVisible$delegate;
    public final MutableState $autoDismissReturnPending$delegate;
    public final MutableIntState $autoDismissCount$delegate;
    public final MutableState $needsRefresh$delegate;
    public final Function0 $onDone;
    public final Function0 $onDismiss;

    public GuardedLaunchAction(CoroutineScope $scope, MutableState $isLoading$delegate, MutableState $autoPlayEnabled$delegate, VocabularyViewModel $viewModel, WordSoundPlayer $wordSoundPlayer, MutableState $detailState$delegate, MutableState $loadEntitledBooksQuotaExhausted$delegate, MutableIntState $ladderCounter$delegate, MutableState $showCustomCountDialog$delegate, MutableState $showDetailOverlay$delegate, MutableState $mascotOffset$delegate, MutableState $mascotVisible$delegate, MutableState $autoDismissReturnPending$delegate, MutableIntState $autoDismissCount$delegate, MutableState $needsRefresh$delegate, Function0 $onDone, Function0 $onDismiss) {
        this.$scope = $scope;
        this.$isLoading$delegate = $isLoading$delegate;
        this.$autoPlayEnabled$delegate = $autoPlayEnabled$delegate;
        this.$viewModel = $viewModel;
        this.$wordSoundPlayer = $wordSoundPlayer;
        this.$detailState$delegate = $detailState$delegate;
        this.$loadEntitledBooksQuotaExhausted$delegate = $loadEntitledBooksQuotaExhausted$delegate;
        this.$ladderCounter$delegate = $ladderCounter$delegate;
        this.$showCustomCountDialog$delegate = $showCustomCountDialog$delegate;
        this.$showDetailOverlay$delegate = $showDetailOverlay$delegate;
        this.$mascotOffset$delegate = $mascotOffset$delegate;
        this.$mascotVisible$delegate = $mascotVisible$delegate;
        this.$autoDismissReturnPending$delegate = $autoDismissReturnPending$delegate;
        this.$autoDismissCount$delegate = $autoDismissCount$delegate;
        this.$needsRefresh$delegate = $needsRefresh$delegate;
        this.$onDone = $onDone;
        this.$onDismiss = $onDismiss;
    }

    @Override
    public final Object invoke() {
        MutableState isLoading = $isLoading$delegate;
        // Ignore repeated taps while a load is already running
        if (!(Boolean) isLoading.getValue()) {
            // The flag is set before the task is built, so a second tap in the same frame already
            // sees true and is dropped.
            isLoading.setValue(Boolean.TRUE);
            // Autoplay is switched off on every accepted tap, before the task exists, and is not
            // restored by this method.
            $autoPlayEnabled$delegate.setValue(Boolean.FALSE);
            VocabularyScreenKt$VocabularyFragment$4$3$1$1 task;
            // The task receives the same isLoading object used as the gate, so whatever the task
            // writes to it decides when the next tap is accepted. The final argument is null.
            task = new VocabularyScreenKt$VocabularyFragment$4$3$1$1($viewModel, $wordSoundPlayer, $detailState$delegate,
                    $loadEntitledBooksQuotaExhausted$delegate, isLoading, $ladderCounter$delegate,
                    $showCustomCountDialog$delegate, $showDetailOverlay$delegate, $mascotOffset$delegate,
                    $mascotVisible$delegate, $autoDismissReturnPending$delegate, $autoDismissCount$delegate,
                    $needsRefresh$delegate, $onDone, $onDismiss, null);
            // The scope and the task are handed to e0_2.C; its return value is discarded and Unit
            // is returned either way.
            kotlinx.coroutines.e0_2.C($scope, null, null, task, 3);
        }
        return Unit.INSTANCE;
    }
}

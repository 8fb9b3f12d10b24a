/*
 * Binds a RootReviewGameViewModel to one of several no-argument actions chosen by actionId. 0
 * reloads the map with the flag true. 1, 2 and any unlisted id publish a state with all three
 * arguments null. 3 publishes again with the currently selected root, and 4 restarts the mini game
 * of the active session's type. Cases 3 and 4 read the UI state flow's value at invoke time, not
 * at construction.
 */
package braneno.app.ui.feature_review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewActionCallback implements Function0 {
    public final int actionId;

    public final RootReviewGameViewModel viewModel;

    public ReviewActionCallback(RootReviewGameViewModel rootReviewGameViewModel, int i) {
        this.actionId = i;
        this.viewModel = rootReviewGameViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Starts the load coroutine in the view model's scope
                this.viewModel.loadMap(true);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.publishState(null, null, null);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.publishState(null, null, null);
                return Unit.INSTANCE;
            case 3:
                RootReviewGameViewModel rootReviewGameViewModel = this.viewModel;
                RootMapNode rootMapNode = rootReviewGameViewModel.getUiStateFlow().getValue().getSelectedRoot();
                // With no selected root this passes null, so it then makes the same call as case
                // 1.
                rootReviewGameViewModel.publishState(rootMapNode != null ? rootMapNode.getRoot() : null, null, null);
                return Unit.INSTANCE;
            case 4:
                RootReviewGameViewModel rootReviewGameViewModel2 = this.viewModel;
                MiniGameSession miniGameSession = rootReviewGameViewModel2.getUiStateFlow().getValue().getActiveSession();
                // Nothing happens when there is no active session or when its type is null.
                if (miniGameSession != null) {
                    RootMiniGameType type = miniGameSession.getType();
                    if (type != null) {
                        rootReviewGameViewModel2.startMiniGame(type);
                    }
                }
                return Unit.INSTANCE;
            default:
                this.viewModel.publishState(null, null, null);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback run when a cold-start step finishes. It marks the view model's cold start as done,
 * records a result state, then tries a pending warm-start ad and schedules the next preload. Kind
 * 1 records an error state, while kind 0 and any other value record the default fallback state.
 */
package braneno.app;

import app.model.AdResult;
import app.model.AdResultFallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import braneno.app.ui.main.MainViewModel;

public final class MainViewModelAction implements Function0 {
    public final MainViewModel viewModel;
    public final int kind;

    public MainViewModelAction(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        MainViewModel mainViewModel;
        switch (this.kind) {
            case 0:
                mainViewModel = this.viewModel;
                // The done flag and the state are written before the two ad calls, so those calls
                // run with cold start already marked complete.
                mainViewModel.coldStartDone = true;
                mainViewModel.appState.setState(AdResultFallback.DEFAULT.INSTANCE);
                mainViewModel.tryShowPendingWarmStartAd();
                // Preload scheduling comes after the attempt to show a pending ad, in every
                // branch.
                mainViewModel.scheduleWarmStartAdPreload();
                return Unit.INSTANCE;
            case 1:
                mainViewModel = this.viewModel;
                mainViewModel.coldStartDone = true;
                mainViewModel.appState.setState(AdResult.ERROR.INSTANCE);
                mainViewModel.tryShowPendingWarmStartAd();
                mainViewModel.scheduleWarmStartAdPreload();
                return Unit.INSTANCE;
            default:
                mainViewModel = this.viewModel;
                mainViewModel.coldStartDone = true;
                mainViewModel.appState.setState(AdResultFallback.DEFAULT.INSTANCE);
                mainViewModel.tryShowPendingWarmStartAd();
                mainViewModel.scheduleWarmStartAdPreload();
                return Unit.INSTANCE;
        }
    }
}

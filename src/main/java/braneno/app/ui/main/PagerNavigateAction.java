package braneno.app.ui.main;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action for the pager's next button. It advances on every page but the last and finishes on the
 * last.
 */
public final class PagerNavigateAction implements Function0 {
    public final boolean $isLastPage;
    public final kotlinx.coroutines.c0_2 $this_LaunchedEffect;
    public final Function0<Unit> $onFinish;
    public final PagerState $pagerState;
    public final int $targetPage;

    public PagerNavigateAction(boolean z, kotlinx.coroutines.c0_2 coroutineScope, Function0 function0, PagerState pagerState, int i) {
        this.$isLastPage = z;
        this.$this_LaunchedEffect = coroutineScope;
        this.$onFinish = function0;
        this.$pagerState = pagerState;
        this.$targetPage = i;
    }

    // Scrolls to the target page, or finishes on the last page.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (!this.$isLastPage) {
            // Scrolling suspends, so it is launched in the LaunchedEffect's scope. It is cancelled
            // if that effect leaves composition.
            kotlinx.coroutines.e0_2.C(this.$this_LaunchedEffect, null, null, new OnboardingScreenKt$OnboardingPagerView$2$3$2$2$1$1(this.$pagerState, this.$targetPage, null), 3);
        } else {
            // On the last page no scroll happens; only onFinish runs.
            this.$onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}

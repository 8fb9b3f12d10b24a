/*
 * Click handler that moves the shared RouteStack to one review destination, chosen by the label
 * fixed at construction.
 */
package braneno.app.ui.feature_review;

import app.navigation2.RouteStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewAnalyticsAction
implements Function0<Unit> {
    public final int label;
    public final RouteStack routeStack;

    public ReviewAnalyticsAction(RouteStack routeStack, int label) {
        this.label = label;
        this.routeStack = routeStack;
    }

    @Override
    public final Unit invoke() {
        // Labels 0 to 3 each map to one fixed route. Any other value, such as 4 or -1, falls to
        // the default and opens "leaderboard/review", built by joining the prefix and the section
        // name.
        switch (this.label) {
            case 0: {
                this.routeStack.navigateTo("word_lookup");
                break;
            }
            case 1: {
                this.routeStack.navigateTo("root_review_game");
                break;
            }
            case 2: {
                this.routeStack.navigateTo("word_mastery_test");
                break;
            }
            case 3: {
                this.routeStack.navigateTo("battle_duel");
                break;
            }
            default: {
                this.routeStack.navigateTo("leaderboard/".concat("review"));
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs one navigation step on a RouteStack when invoked, picking the step by an integer fixed at
 * construction, so one class can serve as many different no-argument Kotlin callbacks. Ids 0, 2,
 * 12, 20 to 24 and 26 navigate to a named route. Every other id, including any outside 0 to 28,
 * pops the current route. Each call returns Unit.INSTANCE, as Function0<Unit> requires.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageNavigationAction implements Function0<Unit> {
    /**
     * Branch selector read on every invoke; it is final, so one instance always performs the same
     * step.
     */
    public final int actionId;
    /**
     * Target of every branch; the instance only calls navigateTo or popRoute on it and holds no
     * other state.
     */
    public final RouteStack routeStack;

    /**
     * Takes the stack before the id and validates neither, so an unknown id only shows up, as a
     * pop, when invoked.
     */
    public PageNavigationAction(RouteStack routeStack, int actionId) {
        this.actionId = actionId;
        this.routeStack = routeStack;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Each case copies the field into a local and makes exactly one call; none falls through,
        // because each returns.
        switch (this.actionId) {
            case 0:
                RouteStack nav = this.routeStack;
                // For example, an instance built with id 0 navigates to word_lookup every time it
                // is invoked.
                nav.navigateTo("word_lookup");
                return Unit.INSTANCE;

            case 1:
                RouteStack nav2 = this.routeStack;
                // Ids 1 and 3 to 11 all go back one route, the same as the default branch.
                nav2.popRoute();
                return Unit.INSTANCE;

            case 2:
                RouteStack nav3 = this.routeStack;
                nav3.navigateTo("profile_settings");
                return Unit.INSTANCE;

            case 3:
                RouteStack nav4 = this.routeStack;
                nav4.popRoute();
                return Unit.INSTANCE;

            case 4:
                RouteStack nav5 = this.routeStack;
                nav5.popRoute();
                return Unit.INSTANCE;

            case 5:
                RouteStack nav6 = this.routeStack;
                nav6.popRoute();
                return Unit.INSTANCE;

            case 6:
                RouteStack nav7 = this.routeStack;
                nav7.popRoute();
                return Unit.INSTANCE;

            case 7:
                RouteStack nav8 = this.routeStack;
                nav8.popRoute();
                return Unit.INSTANCE;

            case 8:
                RouteStack nav9 = this.routeStack;
                nav9.popRoute();
                return Unit.INSTANCE;

            case 9:
                RouteStack nav10 = this.routeStack;
                nav10.popRoute();
                return Unit.INSTANCE;

            case 10:
                RouteStack nav11 = this.routeStack;
                nav11.popRoute();
                return Unit.INSTANCE;

            case 11:
                RouteStack nav12 = this.routeStack;
                nav12.popRoute();
                return Unit.INSTANCE;

            case 12:
                RouteStack nav13 = this.routeStack;
                // Id 12 opens profile_test_page, and ids 13 to 19 that follow pop again.
                nav13.navigateTo("profile_test_page");
                return Unit.INSTANCE;

            case 13:
                RouteStack nav14 = this.routeStack;
                nav14.popRoute();
                return Unit.INSTANCE;

            case 14:
                RouteStack nav15 = this.routeStack;
                nav15.popRoute();
                return Unit.INSTANCE;

            case 15:
                RouteStack nav16 = this.routeStack;
                nav16.popRoute();
                return Unit.INSTANCE;

            case 16:
                RouteStack nav17 = this.routeStack;
                nav17.popRoute();
                return Unit.INSTANCE;

            case 17:
                RouteStack nav18 = this.routeStack;
                nav18.popRoute();
                return Unit.INSTANCE;

            case 18:
                RouteStack nav19 = this.routeStack;
                nav19.popRoute();
                return Unit.INSTANCE;

            case 19:
                RouteStack nav20 = this.routeStack;
                nav20.popRoute();
                return Unit.INSTANCE;

            case 20:
                RouteStack nav21 = this.routeStack;
                // Ids 20 to 24 each open a route: learning settings, message notifications,
                // feature suggestions, feature vote, and help and feedback.
                nav21.navigateTo("learning_settings");
                return Unit.INSTANCE;

            case 21:
                RouteStack nav22 = this.routeStack;
                nav22.navigateTo("profile_message_notifications");
                return Unit.INSTANCE;

            case 22:
                RouteStack nav23 = this.routeStack;
                nav23.navigateTo("profile_feature_suggestions");
                return Unit.INSTANCE;

            case 23:
                RouteStack nav24 = this.routeStack;
                nav24.navigateTo("profile_feature_vote");
                return Unit.INSTANCE;

            case 24:
                RouteStack nav25 = this.routeStack;
                nav25.navigateTo("profile_help_and_feedback");
                return Unit.INSTANCE;

            case 25:
                RouteStack nav26 = this.routeStack;
                nav26.popRoute();
                return Unit.INSTANCE;

            case 26:
                RouteStack nav27 = this.routeStack;
                // Id 26 opens profile_about; ids 27 and 28 pop.
                nav27.navigateTo("profile_about");
                return Unit.INSTANCE;

            case 27:
                RouteStack nav28 = this.routeStack;
                nav28.popRoute();
                return Unit.INSTANCE;

            case 28:
                RouteStack nav29 = this.routeStack;
                nav29.popRoute();
                return Unit.INSTANCE;

            // Reached for any id other than 0 to 28, such as 29 or -1; it pops like most listed
            // ids, so a mistaken id acts as a back step.
            default:
                RouteStack nav30 = this.routeStack;
                nav30.popRoute();
                return Unit.INSTANCE;
        }
    }
}

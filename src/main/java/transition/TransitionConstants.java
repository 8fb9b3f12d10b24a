/*
 * Exposes a shared Transition factory companion and one TransitionFactory instance as interface
 * constants.
 */
package transition;

import coil3.transition.Transition$Factory$Companion;

public interface TransitionConstants {
    Transition$Factory$Companion Companion = Transition$Factory$Companion.a;
    TransitionFactory factory = new TransitionFactory();
}

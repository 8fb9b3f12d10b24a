/*
 * Marker interface that adds no members and only gives AdsRuntimeConfig another type name.
 */
package app.navigation;

public interface LearningNavigator extends AdsRuntimeConfig {
}

package app.navigation;

/**
 * Parent of the learning and vote navigators; it declares no members of its own.
 */
public interface AdsRuntimeConfig {
}

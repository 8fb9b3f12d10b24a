package app.navigation;

/**
 * Parent of the profile and screen navigators; it declares no members of its own.
 */
public interface AchievementApi {
}

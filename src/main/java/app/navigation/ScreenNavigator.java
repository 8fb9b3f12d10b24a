/*
 * Navigator type that inherits everything from AchievementApi and declares nothing itself.
 */
package app.navigation;

public interface ScreenNavigator extends AchievementApi {
}

/*
 * Maps a fixed integer kind to one navigation step on a RouteStack, so a single callable class can
 * serve many screen callbacks. Each call either goes up or pushes a fixed route string.
 */
package app.navigation2

import braneno.app.ui.feature_word_detail.WordDetailMode

class ScreenRouteAction(
    private val navigator: RouteStack,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 and 3 both go up. Any kind outside 0 to 11, negatives included, opens the
        // favorites vocabulary list.
        when (kind) {
            0 -> navigator.navigateUp()
            1 -> navigator.navigateTo("profile_user_agreement")
            2 -> navigator.navigateTo("profile_privacy_policy")
            3 -> navigator.navigateUp()
            4 -> navigator.navigateTo("word_decryption")
            5 -> navigator.navigateTo("affix_dictionary")
            6 -> navigator.navigateTo("word_ring")
            7 -> navigator.navigateTo("root_dictionary")
            8 -> navigator.navigateTo("word_lookup")
            9 -> navigator.navigateTo("leaderboard/study")
            10 -> navigator.navigateTo(
                "vocabulary_list/${WordDetailMode.BASIC.routeValue}"
            )
            11 -> navigator.navigateTo(
                "vocabulary_list/${WordDetailMode.EXTENSION.routeValue}"
            )
            else -> navigator.navigateTo(
                "vocabulary_list/${WordDetailMode.FAVORITES.routeValue}"
            )
        }
    }
}

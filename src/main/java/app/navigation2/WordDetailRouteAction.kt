/*
 * Turns a one-argument callback into word detail navigation. Kind 2 casts the argument to a
 * WordDetailMode and builds the URL through RouteUrls. Every other kind casts it to a Long word id
 * and opens that word in browse mode.
 */
package app.navigation2

import braneno.app.ui.feature_word_detail.WordDetailMode

class WordDetailRouteAction(
    private val navigator: RouteStack,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> navigator.navigateTo("word_detail/${WordDetailMode.BROWSE.routeValue}?wordId=${p1 as Long}")
            1 -> navigator.navigateTo("word_detail/${WordDetailMode.BROWSE.routeValue}?wordId=${p1 as Long}")
            2 -> navigator.navigateTo(RouteUrls.wordDetailUrl(p1 as WordDetailMode))
            else -> navigator.navigateTo("word_detail/${WordDetailMode.BROWSE.routeValue}?wordId=${p1 as Long}")
        }
    }
}

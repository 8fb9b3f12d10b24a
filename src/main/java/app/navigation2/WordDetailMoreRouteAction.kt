/*
 * Turns a two-argument callback into navigation, casting its untyped arguments in the way the kind
 * requires.
 */
package app.navigation2

import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.app.ui.feature_word_detail.WordDetailMoreType

class WordDetailMoreRouteAction(
    private val navigator: RouteStack,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kind 0 expects a root String and a WordDetailMode, which becomes a ring level (BASIC
            // 0, EXTENSION 2, any other mode 1). Other kinds expect a WordDetailMoreType and a
            // Long word id, and a wrong type throws ClassCastException.
            0 -> navigator.navigateTo(
                RouteUrls.wordRingUrl(
                    p1 as String,
                    when (p2 as WordDetailMode) {
                        WordDetailMode.EXTENSION -> 2
                        WordDetailMode.BASIC -> 0
                        else -> 1
                    }
                )
            )
            else -> navigator.navigateTo(
                "word_detail_more/${(p1 as WordDetailMoreType).routeValue}" +
                    "?wordId=${p2 as Long}"
            )
        }
    }
}

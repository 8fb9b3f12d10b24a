/*
 * Runs a two-argument action chosen by kind. Kinds 0 and 1 cast target to RouteStack and navigate,
 * with the level index mapped through WordRingLevel.fromWordLevel. Any other kind casts target to
 * WordDetailViewModel and plays audio. A target or argument of the wrong type for the kind throws
 * a ClassCastException.
 */
package braneno.app.ui.feature_word_detail

import app.navigation2.RouteStack
import app.navigation2.RouteUrls
import braneno.app.ui.feature_wordring.WordRingLevel

/** Shared two-argument callback of the word detail screen; [kind] selects which action runs. */
class WordDetailCallback(
    private val target: Any,
    private val kind: Int,
) : Function2<Any, Any, Unit> {
    override fun invoke(first: Any, second: Any) {
        when (kind) {
            // Kind 0 opens the word ring for the root at the mapped level.
            0 -> {
                val root = first as String
                val levelIndex = second as Int
                (target as RouteStack).navigateTo(
                    RouteUrls.wordRingUrl(root, WordRingLevel.fromWordLevel(levelIndex).wordLevel),
                )
            }
            // Kind 1 opens the root tree demo for the root at the mapped level, with the third
            // argument fixed to false.
            1 -> {
                val root = first as String
                val levelIndex = second as Int
                (target as RouteStack).navigateTo(
                    RouteUrls.rootTreeDemoUrl(root, WordRingLevel.fromWordLevel(levelIndex).wordLevel, false),
                )
            }
            else -> {
                // Here the first argument is the audio url and the second is the word name.
                val url = first as String
                val wordName = second as String
                (target as WordDetailViewModel).playAudio(url, wordName)
            }
        }
    }
}

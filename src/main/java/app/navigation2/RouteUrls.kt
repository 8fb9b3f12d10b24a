/*
 * Builds route strings for the root tree demo, word detail and word ring screens, collecting only
 * the parameters that were supplied and adding them after a single '?', joined with '&'.
 */
package app.navigation2

import braneno.app.ui.feature_word_detail.WordDetailMode

object RouteUrls {
    fun rootTreeDemoUrl(
        root: String? = null,
        level: Int? = null,
        fullscreen: Boolean = false
    ): String = buildString {
        append("root_tree_demo")
        val parts = buildList {
            if (!root.isNullOrBlank()) add("root=${root.percentEncode()}")
            if (level != null) add("level=$level")
            if (fullscreen) add("fullscreen=1")
        }
        if (parts.isNotEmpty()) append("?").append(parts.joinToString("&"))
    }

    fun wordDetailUrl(mode: WordDetailMode): String =
        "word_detail/${mode.routeValue}"

    fun wordRingUrl(
        root: String? = null,
        level: Int? = null
    ): String = buildString {
        append("word_ring")
        val parts = buildList {
            if (!root.isNullOrBlank()) add("root=${root.percentEncode()}")
            if (level != null) add("level=$level")
        }
        // When every parameter is absent or blank, the route stays bare: wordRingUrl(" ", null)
        // gives "word_ring", and wordRingUrl(" ", 2) gives "word_ring?level=2".
        if (parts.isNotEmpty()) append("?").append(parts.joinToString("&"))
    }
}

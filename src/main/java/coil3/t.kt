package coil3

import braneno.app.ui.feature_word_detail.adUnitIds

/**
 * Orders feed ad unit ids for preloading: the page's known units first, the rest after them.
 */
class t(private val kind: Int) : Comparator<String> {
    /**
     * Known units sort before all others. A stable sort keeps the input order within each group.
     */
    override fun compare(a: String, b: String): Int = (b in adUnitIds).compareTo(a in adUnitIds)
}

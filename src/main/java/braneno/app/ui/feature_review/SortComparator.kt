/*
 * Orders review words, word groups or strings by a mode number fixed at construction. Modes 0 and
 * 3 take map entries, modes 1 and 2 take RootReviewWord values, and other modes take strings. A
 * value of the wrong type makes the cast throw.
 */
package braneno.app.ui.feature_review

import java.util.Comparator
import java.util.Locale
import kotlin.comparisons.compareValues

internal class SortComparator(
    mode: Int
) : Comparator<Any> {
    private val mode = mode

    override fun compare(left: Any, right: Any): Int {
        return when (mode) {
            // Groups ordered by the smallest sort order among their words
            0 -> compareValues(
                ((left as Map.Entry<*, *>).value as List<*>).minOf { (it as RootReviewWord).sortOrder },
                ((right as Map.Entry<*, *>).value as List<*>).minOf { (it as RootReviewWord).sortOrder }
            )
            1 -> compareValues(
                (left as RootReviewWord).sortOrder,
                (right as RootReviewWord).sortOrder
            )
            2 -> compareValues(
                (left as RootReviewWord).sortOrder,
                (right as RootReviewWord).sortOrder
            )
            // Keys are compared after trimming and lower-casing with Locale.ROOT, so " Stem" and
            // "stem" compare as equal.
            3 -> compareValues(
                ((left as Map.Entry<*, *>).key as String).trim().lowercase(Locale.ROOT),
                ((right as Map.Entry<*, *>).key as String).trim().lowercase(Locale.ROOT)
            )
            // Longest strings first
            else -> compareValues((right as String).length, (left as String).length)
        }
    }
}

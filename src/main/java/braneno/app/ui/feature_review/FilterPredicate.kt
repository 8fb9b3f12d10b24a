/*
 * Filters values by a mode number fixed at construction: mode 0 drops map entries keyed by the
 * target, and other modes drop blank strings and the target.
 */
package braneno.app.ui.feature_review

internal class FilterPredicate(
    private val target: String,
    kind: Int
) : (Any?) -> Boolean {
    private val kindValue = kind

    override fun invoke(value: Any?): Boolean {
        return when (kindValue) {
            // Keeps map entries whose key differs from the target
            0 -> (value as Map.Entry<*, *>).key as String? != target

            // Mode 1 drops only exact matches, while the else branch also drops matches that
            // differ in case, so "Apple" is dropped for the target "apple".
            1 -> !(value as String).isBlank() && value != target
            else -> !(value as String).isBlank() && !value
                .equals(target, ignoreCase = true)
        }
    }
}

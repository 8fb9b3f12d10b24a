/*
 * Wraps onQueryChange in a plain string callback for route wiring.
 */
package braneno.app.ui.feature_word_lookup

internal fun WordLookupViewModel.WordLookupRouteQueryChange(): (String) -> Unit = {
    onQueryChange(it)
}

/*
 * Wraps openWord in a plain string callback for route wiring.
 */
package braneno.app.ui.feature_word_lookup

internal fun WordLookupViewModel.WordLookupRouteOpenWord(): (String) -> Unit = {
    openWord(it)
}

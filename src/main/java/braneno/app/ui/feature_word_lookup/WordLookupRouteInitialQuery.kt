package braneno.app.ui.feature_word_lookup

internal fun WordLookupViewModel.applyInitialQuery(initialQuery: String) {
    val normalizedInitialQuery = initialQuery.trim()
    // Once a query was applied, ignore blank or unchanged initial queries.
    if ((!hasQueried || normalizedInitialQuery.isNotBlank()) &&
        (!hasQueried || normalizedInitialQuery != state.value.query.trim())
    ) {
        // Set even for a blank first query, so later blank initial queries are ignored.
        hasQueried = true
        if (normalizedInitialQuery.isNotBlank()) {
            onQueryChange(normalizedInitialQuery)
        }
    }
}

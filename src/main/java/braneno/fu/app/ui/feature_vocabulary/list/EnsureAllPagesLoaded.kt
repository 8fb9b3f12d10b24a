package braneno.fu.app.ui.feature_vocabulary.list

suspend fun VocabularyListViewModel.ensureAllPagesLoaded() {
    isInitialized = true
    setState { copy(isLoadingMore = true, isLoadingPrevious = false) }
    if(scrollOffset > 0) {
        scrollIndex = 0
        scrollOffset = 0
        setState { copy(words = emptyList(), hasMore = totalCount > 0, isRefreshing = false) }
    }
    if (hasMore) {
        var nextItems = loadPageItems(uid, bid, mode, null, scrollIndex, 50)
        // An empty page also ends the loop, which guards against totalCount being larger than what
        // loadPageItems returns.
        while (nextItems.isNotEmpty()) {
            scrollIndex += nextItems.size
            setState {
                // Drop items that are already in the list
                val merged = (words + nextItems).distinctBy { it.itemId }
                copy(words = merged, hasMore = scrollIndex < totalCount, isRefreshing = false)
            }
            // hasMore here is the state value just set from scrollIndex < totalCount, so the loop
            // stops once the count is reached.
            if (!hasMore) break
            nextItems = loadPageItems(uid, bid, mode, null, scrollIndex, 50)
        }
    }
    // hasMore is forced false because every page has now been loaded.
    setState { copy(isLoadingMore = false, isLoadingPrevious = false, hasMore = false, isRefreshing = false) }
    saveCache()
    isInitialized = false
}

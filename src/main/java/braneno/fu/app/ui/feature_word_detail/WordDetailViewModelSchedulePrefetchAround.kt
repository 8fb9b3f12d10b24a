package braneno.fu.app.ui.feature_word_detail

/**
 * Prefetches words around the current position.
 */
internal suspend fun WordDetailViewModel.schedulePrefetchAround(direction: PrefetchDirection, currentIndex: Int) {
    when (direction) {
        PrefetchDirection.INITIAL -> {
            // The first load covers both sides of the current position.
            prefetchAround(currentIndex, PrefetchDirection.BACKWARD)
            // Backward runs before forward, and each waits for the previous one because this
            // function suspends.
            prefetchAround(currentIndex, PrefetchDirection.FORWARD)
        }
        else -> {
            // Forward and backward moves prefetch only in the direction of travel.
            prefetchAround(currentIndex, direction)
        }
    }
}

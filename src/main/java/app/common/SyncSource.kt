package app.common

import braneno.fu.app.data.repository.impl.ContentRepositoryImpl

interface SyncSource {
    companion object {
        // Forwards to the repository implementation with the flag set to false.
        suspend fun syncWords(source: SyncSource, words: List<String>): List<String> = (source as ContentRepositoryImpl).prefetchRootFamilyGraphs(words, false)
    }
}

package app.common

import app.model.RootFamilyGraph

/** Content sync: manifest resources and root-family graphs. */
interface SyncSource {
    suspend fun syncContentManifest(): Result<Unit>

    suspend fun getRootFamilyGraph(root: String): RootFamilyGraph?

    suspend fun getRootFamilyGraphs(roots: List<String>): List<RootFamilyGraph>

    suspend fun getRootFamilyGraphs(): List<RootFamilyGraph>

    suspend fun prefetchRootFamilyGraphs(roots: List<String>, force: Boolean = false): Result<Unit>
}

typealias ContentRepository = SyncSource

// Forwards to prefetchRootFamilyGraphs with the flag set to false.
suspend fun SyncSource.syncWords(words: List<String>): Result<Unit> = prefetchRootFamilyGraphs(words, false)

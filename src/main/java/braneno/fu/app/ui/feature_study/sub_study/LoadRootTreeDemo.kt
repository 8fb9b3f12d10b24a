/*
 * Loads root family graphs for the study screen in stages and writes each result into Compose
 * state, so the UI shows something early and refines it. It shows locally stored graphs first,
 * then syncs and reloads the requested root. It then widens to the roots returned by
 * loadAllowedRootTreeKeys for the current user and book, and syncs and reloads that set. If no
 * root is selected by then, it syncs "dict" and filters every stored graph.
 */
package braneno.fu.app.ui.feature_study.sub_study

import braneno.app.ui.feature_study.sub_study.*
import androidx.compose.runtime.MutableState
import app.common.ProgressRepository
import app.common.SyncSource
import app.model.RootFamilyGraph
import app.common.syncWords
import braneno.fu.app.data.state.AppStateHolder

/**
 * Shows cached graphs first, then replaces them after each sync; the loading flag is cleared as
 * soon as anything is shown.
 */
internal suspend fun loadRootTreeDemo(
    requestedRoot: String,
    contentRepository: SyncSource,
    appState: AppStateHolder,
    progressRepository: ProgressRepository,
    isLoading: MutableState<Boolean>,
    graphs: MutableState<List<RootFamilyGraph>>,
    selectedRoot: MutableState<String>,
) {
    isLoading.value = true
    // ifBlank runs before trim, so blank input becomes "dict", and "  Dict " becomes "dict".
    val normalizedRoot = requestedRoot.ifBlank { "dict" }.trim().lowercase()

    contentRepository.getRootFamilyGraph(normalizedRoot)?.let { seedGraph ->
        graphs.value = listOf(seedGraph)
        selectedRoot.value = seedGraph.root
        isLoading.value = false
    }
    // The "dict" fallback runs only when the requested graph was missing, and never when "dict"
    // itself was requested.
    if (graphs.value.isEmpty() && normalizedRoot != "dict") {
        contentRepository.getRootFamilyGraph("dict")?.let { dictSeedGraph ->
            graphs.value = listOf(dictSeedGraph)
            selectedRoot.value = dictSeedGraph.root
            isLoading.value = false
        }
    }
    // With nothing cached, the loading flag is cleared anyway, so the slow syncs below do not
    // block the UI.
    if (graphs.value.isEmpty()) {
        isLoading.value = false
    }

    // Sync the requested root, reload it, then refresh the manifest
    contentRepository.syncWords(listOf(normalizedRoot))
    contentRepository.getRootFamilyGraph(normalizedRoot)?.let { graph ->
        graphs.value = listOf(graph)
        selectedRoot.value = graph.root
    }
    contentRepository.syncContentManifest()
    val userId = appState.userId.value.orEmpty().trim()
    val bookId = appState.currentBookId.value.trim()
    val requiredRoots = loadAllowedRootTreeKeys(
        userId = userId,
        mainCharSetId = bookId,
        rootKey = requestedRoot,
        progressRepository = progressRepository,
    )
    // takeIf leaves the graphs already shown in place when none of the required roots are stored
    // yet.
    contentRepository.getRootFamilyGraphs(requiredRoots.toList())
        .takeIf { it.isNotEmpty() }
        ?.let { roots ->
            graphs.value = filterRootTreesByKeys(roots, requiredRoots)
        }

    // Sync all required roots, then reload
    contentRepository.syncWords(requiredRoots.toList())
    // Overwrites graphs only when the reload yields a non-empty result.
    val fallbackRoots = contentRepository.getRootFamilyGraphs(requiredRoots.toList())
    val fallbackGraphs = filterRootTreesByKeys(fallbackRoots, requiredRoots)
    if (fallbackGraphs.isNotEmpty()) {
        graphs.value = fallbackGraphs
    }

    if (selectedRoot.value.isBlank()) {
        // Prefers "dict" ignoring case, then the first graph, and falls back to blank when graphs
        // is empty.
        selectedRoot.value = graphs.value.find { it.root.equals("dict", ignoreCase = true) }?.root
            ?: graphs.value.firstOrNull()?.root ?: ""
    }

    // The selection is blank here only when no graph has loaded.
    if (selectedRoot.value.isNotBlank()) {
        isLoading.value = false
        return
    }

    // No root selected yet: sync the default root and load all root trees.
    contentRepository.syncWords(listOf("dict"))
    // Called without keys, the result is then narrowed to the required roots plus "dict".
    val backupRoots = contentRepository.getRootFamilyGraphs()
    graphs.value = filterRootTreesByKeys(backupRoots, requiredRoots + "dict")
    selectedRoot.value = graphs.value.firstOrNull()?.root.orEmpty()

    isLoading.value = false
}

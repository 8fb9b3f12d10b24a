package braneno.fu.app.ui.feature_review

import kotlinx.coroutines.flow.update
import braneno.catalog.app.data.local.db.getByLongKey

private suspend fun RootReviewGameViewModel.load(force: Boolean) {
    val userIdValue = appState.currentUserId().value.orEmpty().trim()
    val bookIdValue = appState.currentBookId().value.trim()
    if (userIdValue.isBlank() || bookIdValue.isBlank()) {
        uiState.value = RootReviewGameUiState(isLoading = false, errorMessage = "请先选择词书，并学习一些带词根解析的单词，再来闯关。")
        return
    }

    // Same user and book with nodes already built: only refresh the stored progress.
    if (!force && userIdValue == userId && bookIdValue == bookId && uiState.value.nodes.isNotEmpty()) {
        progressMap = rootReviewProgressStore.loadProgress(userIdValue, bookIdValue).toMap()
        republishCurrent()
        return
    }

    // Loading is cleared rather than set here, so existing nodes stay visible while the data is
    // rebuilt.
    uiState.update { it.copy(isLoading = false) }
    userId = userIdValue
    bookId = bookIdValue
    progressMap = rootReviewProgressStore.loadProgress(userIdValue, bookIdValue).toMap()

    val learned = userWordProgressDao
        .getLearnedWords(userIdValue, bookIdValue)
        .map { entity -> entity.withPrimaryRootFallback(dictDatabaseDao, bookIdValue) }
        .filter { entity -> !entity.primaryRoot.isNullOrBlank() }

    if (learned.isEmpty()) {
        rootWords.clear()
        pendingWords = emptyList()
        usedWordsByRoot = emptyMap()
        uiState.value = RootReviewGameUiState(
            isLoading = false,
            bookName = appState.currentBookName().value,
            errorMessage = "你还没有学出可闯关的词根，先去学习几个单词吧。",
        )
        return
    }

    val wordIds = learned.map { it.wordId }.distinct()
    // Content rows are topped up before the dictionary lookup, so a word missing stored content
    // can still get definitions and a root analysis from the refreshed map.
    val contentMap = ensureRootReviewContentLowWatermark(wordIds, loadContentMap(wordIds))
    val dictMap = loadDictionaryMap(wordIds)
    val rootDictMap = loadRootDictionaryMap(learned.mapNotNull { entity -> entity.primaryRoot?.trim()?.takeIf { it.isNotBlank() } }.distinct())

    pendingWords = learned.mapNotNull { entity ->
        val content = contentMap.getByLongKey(entity.wordId)
        val dict = dictMap.getByLongKey(entity.wordId)
        val root = entity.primaryRoot?.trim().orEmpty()
        val rootInfo = rootDictMap[root]
        if (root.isBlank()) return@mapNotNull null

        // Definitions come from the content rows first; only when those yield nothing is the
        // dictionary text split on full-width and ASCII semicolons and newlines, so "a；b;a" gives
        // ["a", "b"].
        val definitions = content?.definitions?.mapNotNull { it.definition.trim().takeIf { value -> value.isNotBlank() } }
            ?.distinct()
            ?.takeIf { it.isNotEmpty() }
            ?: dict?.definition?.split('；', ';', '\n')?.map { it.trim() }?.filter { it.isNotBlank() }?.distinct()
            ?: emptyList()
        // A word with no usable definition is dropped, so later code can call definitions.first()
        // without a check.
        if (definitions.isEmpty()) return@mapNotNull null

        val analysis = content?.rootAnalysis?.firstOrNull { it.root.equals(root, ignoreCase = true) }
        // Meaning falls back from the root dictionary to the matching analysis meaning, then to
        // its explanation; it may still end up blank.
        val meaning = rootInfo?.meaning?.trim().orEmpty()
            .ifBlank { analysis?.meaning?.trim().orEmpty() }
            .ifBlank { analysis?.explanation?.trim().orEmpty() }
        val rootHint = analysis?.explanation?.trim().orEmpty()
            .ifBlank { content?.mnemonics?.text?.trim().orEmpty() }
            .ifBlank { definitions.first() }

        RootReviewWord(
            wordId = entity.wordId,
            word = dict?.wordName ?: content?.wordName ?: return@mapNotNull null,
            phonetic = dict?.phonetic ?: content?.phoneticUS ?: content?.phoneticUK.orEmpty(),
            primaryRoot = root,
            meaning = meaning,
            definitions = definitions,
            rootHint = rootHint,
            sortOrder = entity.sortOrder,
            masteryScore = entity.masteryScore,
            mainRoots = content?.mainRoots ?: emptyList(),
        )
    }

    if (pendingWords.isEmpty()) {
        rootWords.clear()
        usedWordsByRoot = emptyMap()
        uiState.value = RootReviewGameUiState(
            isLoading = false,
            bookName = appState.currentBookName().value,
            errorMessage = "当前词书里还没有可用的词根解析数据。",
        )
        return
    }

    rootWords.clear()
    // Roots are ordered by length, then alphabetically, so shorter roots come first; words within
    // a root follow sortOrder, then spelling.
    pendingWords.groupBy { it.primaryRoot }
        .entries
        .sortedWith(compareBy<Map.Entry<String, List<RootReviewWord>>> { it.key.length }.thenBy { it.key })
        .forEach { (root, rows) ->
            rootWords[root] = rows.sortedWith(compareBy<RootReviewWord> { it.sortOrder }.thenBy { it.word })
        }

    // This runs after rootWords is built and before usedWordsByRoot is taken from pendingWords
    // alone, so supplemented words never count as used definitions.
    supplementRootWordsForMiniGames()

    usedWordsByRoot = pendingWords.groupBy { it.primaryRoot }
        .mapValues { entry ->
            entry.value.flatMap { it.definitions }
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .distinct()
        }

    republishCurrent()
}

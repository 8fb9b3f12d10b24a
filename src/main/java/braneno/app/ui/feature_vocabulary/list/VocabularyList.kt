/*
 * Shows a vocabulary list screen: the route collects the view model's state, keeps filter, search,
 * expansion and batch-selection state locally, and starts effects that load, sync, page on scroll
 * and resolve letter jumps. RootGroupedWordList narrows the displayed words by tab and search
 * text, groups them by root into header-plus-card pairs in a LazyColumn, and drives an alphabet
 * sidebar that either scrolls to a loaded group or asks the caller to load up to a letter.
 * Single-word changes flow up through onWordUpdate and batch changes through the batch callbacks.
 * doMarkKnown and doMarkUnknown fall back to per-word updates and always leave batch mode
 * afterwards. exportWordList turns the shown words into share text.
 */
package braneno.app.ui.feature_vocabulary.list

import android.widget.Toast
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import braneno.app.ui.feature_word_detail.WordDetailMode
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import app.model.WordRootInfo
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_list_star_filled
import braneno.fu.app.generated.resources.ic_list_star_outline
import theme.AppTheme
import theme.PrimaryColors
import theme.accentColor
import theme.appPalette
import braneno.ads.app.platform.LocalPlatformUi
import braneno.ads.app.platform.PageShareRequest
import braneno.ads.app.platform.rememberWordSpeaker
import theme.themeColors

// 词表页路由：基础词、拓展词或收藏词，按词根分组并带字母索引
@Composable
fun VocabularyListRoute(
    statusName: String,
    onBack: () -> Unit,
    onOpenWordDetail: (WordDetailMode) -> Unit,
    onOpenFullWordDetail: (Long) -> Unit,
    onOpenWordDetailMore: (String, WordDetailMode) -> Unit,
    contentTopPadding: Dp?,
    viewModel: VocabularyListViewModel = koinViewModel()
) {
    // Collected with lifecycle awareness, so new state values are only gathered while the screen
    // is at least started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // Filter tab, search text, pending letter and display words live in the route rather than the
    // view model; plain remember drops them when the route leaves composition.
    val filter = remember { mutableStateOf(RootWordFilter.ALL) }
    val searchQuery = remember { mutableStateOf("") }
    // A sidebar letter whose group is not loaded yet; it is passed to the list as
    // pendingJumpLetter and to the letter-jump callback holder.
    val pendingRootLetter = remember { mutableStateOf<String?>(null) }
    // The list the screen draws from, kept apart from state.words and refreshed by the effect
    // keyed on state.words; export and onWordUpdate read it as well.
    val displayWords = remember { mutableStateOf(emptyList<RootWordItem>()) }
    // Expansion and selection are sets of itemId strings; they are replaced with new sets, never
    // changed in place.
    var expandedIds by remember { mutableStateOf(emptySet<String>()) }
    var isBatchMode by remember { mutableStateOf(false) }
    var selectedIds by remember { mutableStateOf(emptySet<String>()) }
    // Favorites mode hides the known toggle and keeps the start-study button disabled.
    val isFavorites = state.mode == WordDetailMode.FAVORITES
    // Platform share function; export hands its finished request to it.
    val showShareSheet = LocalPlatformUi.current.showShareSheet

    // Keyed on statusName, so the load runs again whenever the route is shown for another status.
    LaunchedEffect(statusName) { loadVocabularyList(viewModel, statusName) }
    // Keyed on the view model, so events are collected for as long as this instance stays in
    // composition; messages become short toasts and the two detail callbacks receive navigation.
    LaunchedEffect(viewModel) {
        collectRootWordEvents(
            viewModel,
            { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() },
            onOpenWordDetail,
            onOpenFullWordDetail
        )
    }
    // Re-runs each time the state's word list changes, passing the new list and the display holder
    // to syncDisplayWords.
    LaunchedEffect(state.words) { syncDisplayWords(state.words, displayWords) }
    // Re-runs when the displayed words or the pending letter change, so the pending letter is
    // re-checked against each new word list.
    LaunchedEffect(displayWords.value, pendingRootLetter.value) { clearPendingRootLetter(pendingRootLetter, displayWords) }
    // Re-runs when the search text, filter tab or favorites mode changes, giving ensureFullScan
    // the current holders and a reference to the view model.
    LaunchedEffect(searchQuery.value, filter.value, isFavorites) {
        ensureFullScan(isFavorites, EnsureAllPagesLoadedReference(viewModel), searchQuery, filter)
    }
    // Both scroll watchers take the flags by value, so every flag is a key: a change restarts the
    // effect with fresh values instead of leaving it with stale ones. Each also watches the other
    // direction's loading flag.
    LaunchedEffect(listState, state.hasMore, state.isLoadingMore, state.isLoadingPrevious, state.isLoading) {
        loadNextPageOnScroll(listState, state.hasMore, state.isLoadingMore, state.isLoadingPrevious, state.isLoading, LoadNextPageReference(viewModel))
    }
    LaunchedEffect(listState, state.hasPrevious, state.isLoadingPrevious, state.isLoadingMore, state.isLoading) {
        loadPreviousPageOnScroll(listState, state.hasPrevious, state.isLoadingPrevious, state.isLoadingMore, state.isLoading, LoadPreviousPageReference(viewModel))
    }

    // A null top padding means the caller adds none, so 0dp is used.
    Column(modifier = Modifier.fillMaxSize().padding(top = contentTopPadding ?: 0.dp)) {
        // Export keeps words by filter tab alone, so typed search text does not narrow it, and the
        // tab label goes in as the side affix only when the tab is not ALL. searching is true only
        // for non-blank text, and onSearch clears it.
        VocabularyListTopBar(
            title = state.title,
            isBatchMode = isBatchMode,
            onBack = onBack,
            // Exports the words the filter shows, as text through the share sheet.
            onExport = {
                val shown = displayWords.value.filter { filter.value == RootWordFilter.ALL || it.isKnown == (filter.value == RootWordFilter.KNOWN) }
                exportWordList(shown, state.title, if (filter.value == RootWordFilter.ALL) "" else filter.value.label, showShareSheet)
            },
            searching = searchQuery.value.isNotBlank(),
            onSearch = { searchQuery.value = "" }
        )
        // Read into a local so the non-null smart cast holds inside the error branch.
        val errorText = state.errorText
        // Branch order matters: the loading pane only shows while nothing is displayed, so a
        // reload over existing words keeps the list; an error then replaces even a non-empty list.
        when {
            state.isLoading && displayWords.value.isEmpty() ->
                VocabularyListStatusPane(state.title, "正在加载词表…", Modifier.weight(1f), loading = true)
            // Retry calls load again with the same status name.
            errorText != null ->
                VocabularyListStatusPane(state.title, errorText, Modifier.weight(1f), actionLabel = "重试", onAction = { viewModel.load(statusName) })
            // The empty message shows only when not loading, no error and no words. Otherwise the
            // grouped list shows; its onWordUpdate compares the word with the displayed copy by id
            // and sends only flags that differ, so flipping isKnown calls setKnown once, while a
            // word missing from displayWords sends both. Batch ids are itemId strings turned into
            // Longs, dropping any that do not parse.
            displayWords.value.isEmpty() ->
                VocabularyListStatusPane(state.title, state.mode.emptyMessage, Modifier.weight(1f))
            else -> RootGroupedWordList(
                words = displayWords.value,
                onItemClick = { viewModel.openWordDetail(it.id) },
                alphabetLetters = state.availableLetters,
                pendingJumpLetter = pendingRootLetter.value,
                onLetterJump = CallbackAction(0, LoadUntilRootLetterReference(viewModel), pendingRootLetter),
                totalCountOverride = state.totalCount,
                filter = filter.value,
                onFilterChange = { filter.value = it },
                searchQuery = searchQuery.value,
                onSearchQueryChange = { searchQuery.value = it },
                expandedIds = expandedIds,
                onExpandedIdsChange = { expandedIds = it },
                isBatchMode = isBatchMode,
                onBatchModeChange = { isBatchMode = it },
                selectedIds = selectedIds,
                onSelectedIdsChange = { selectedIds = it },
                onWordUpdate = { word ->
                    val old = displayWords.value.firstOrNull { it.id == word.id }
                    if (old?.isKnown != word.isKnown) viewModel.setKnown(setOf(word.id), word.isKnown)
                    if (old?.isStarred != word.isStarred) viewModel.setCollectedBatch(setOf(word.id), word.isStarred)
                },
                modifier = Modifier.weight(1f),
                onBatchKnownChange = { ids, known -> viewModel.setKnown(ids.mapNotNull { it.toLongOrNull() }.toSet(), known) },
                onBatchStarredChange = { ids, starred -> viewModel.setCollectedBatch(ids.mapNotNull { it.toLongOrNull() }.toSet(), starred) },
                // Opens the word ring of the word's root.
                onModifyClick = { word -> word.root.takeIf { it.isNotBlank() }?.let { onOpenWordDetailMore(it, state.mode) } },
                listState = listState,
                listHeader = null,
                bottomContent = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The paging state above the button: loading the next page, or every page loaded.
                        if (state.isLoadingMore) {
                            LoadingMoreRow("正在加载更多单词…")
                        } else if (!state.hasMore && state.totalCount > 0 && displayWords.value.isNotEmpty()) {
                            // The done note needs all three conditions, so it never sits above an
                            // empty list or a list whose total is 0.
                            Text("已加载全部单词", color = themeColors(MaterialTheme.colorScheme).hintText.copy(alpha = 0.72f))
                        }
                        // The study button stays in the bottom content while paging; in favorites
                        // mode it is shown but never enabled.
                        VocabularyListStartStudyButton(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            onClick = OnStartStudyReference(viewModel),
                            enabled = state.startEnabled && !isFavorites
                        )
                    }
                },
                showKnownToggle = !isFavorites,
                showFilterTabs = true,
                showSearchBar = true,
                rootBatchActionUi = if (isBatchMode) RootWordBatchActionMode.KNOWN else null,
                showBatchSelectionLoadingOverlay = isBatchMode && state.isLoadingMore
            )
        }
    }
}

/**
 * The word list's export: a header with the list's name (and the filter that narrows it) and the
 * word count, then the words numbered from 1, each with its IPA, root line and meaning; an empty
 * list shares nothing.
 */
internal fun exportWordList(items: List<RootWordItem>, groupLabel: String, sideAffix: String, onShareReady: (PageShareRequest) -> Unit) {
    // Returns before building any text, so the share sheet never opens for zero words.
    if (items.isEmpty()) return
    val message = buildString {
        append(groupLabel)
        // The affix is added only when non-blank; for the ALL tab the route passes an empty one,
        // so the header is then just the list name.
        if (sideAffix.isNotBlank()) append(" · ").append(sideAffix)
        // Example: two words with label L and affix K give a first line "L · K", then the count
        // line with 2, then a blank line before entry 1.
        append("\n共 ").append(items.size).append(" 词\n\n")
        items.forEachIndexed { index, word ->
            append(index + 1).append(". ").append(word.word)
            // IPA and the root line are optional; the definition is always appended, even when
            // blank.
            if (word.ipa.isNotBlank()) append(" ").append(word.ipa)
            append("\n")
            if (word.root.isNotBlank()) {
                append("词根：").append(word.root)
                if (word.rootMeaning.isNotBlank()) append(" · ").append(word.rootMeaning)
                append("\n")
            }
            append(word.definition)
            // No blank line after the last entry.
            if (index != items.lastIndex) append("\n\n")
        }
    }
    // The request carries the built message and reuses groupLabel in its title strings.
    onShareReady(
        PageShareRequest(
            "导出$groupLabel", message, groupLabel, "记忆小助手$groupLabel",
            "我整理了一组$groupLabel，一起用词根词缀系统记单词", "https://www.vocab-share.example/share/vocabulary"
        )
    )
}

/**
 * Draws a root-grouped word list with an optional search field, filter tabs, a count row, an
 * alphabet sidebar, a busy overlay and a bottom area that switches between the caller's content
 * and the batch panel. Words are filtered first, then grouped; expansion, selection and batch mode
 * belong to the caller and change only through its callbacks.
 */
@Composable
fun RootGroupedWordList(
    words: List<RootWordItem>,
    onItemClick: ((RootWordItem) -> Unit)?,
    alphabetLetters: Set<String>?,
    pendingJumpLetter: String?,
    onLetterJump: ((String) -> Unit)?,
    totalCountOverride: Int?,
    filter: RootWordFilter,
    onFilterChange: (RootWordFilter) -> Unit,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    expandedIds: Set<String>,
    onExpandedIdsChange: (Set<String>) -> Unit,
    isBatchMode: Boolean,
    onBatchModeChange: (Boolean) -> Unit,
    selectedIds: Set<String>,
    onSelectedIdsChange: (Set<String>) -> Unit,
    onWordUpdate: (RootWordItem) -> Unit,
    modifier: Modifier = Modifier,
    onBatchKnownChange: ((Set<String>, Boolean) -> Unit)?,
    onBatchStarredChange: ((Set<String>, Boolean) -> Unit)?,
    onModifyClick: ((RootWordItem) -> Unit)?,
    listState: LazyListState,
    listHeader: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    listBottomPadding: Dp = 120.dp,
    showKnownToggle: Boolean,
    showFilterTabs: Boolean,
    showSearchBar: Boolean,
    rootBatchActionUi: RootWordBatchActionMode?,
    showBatchSelectionLoadingOverlay: Boolean
) {
    val colorScheme = MaterialTheme.colorScheme
    val palette = appPalette(colorScheme)
    // Scope tied to this composable, used by the sidebar's scroll jumps.
    val listUiScope = rememberCoroutineScope()
    // Speaks a word when the caller gives no item-click callback.
    val wordSpeaker = rememberWordSpeaker()

    // 视口顶部分组的首字母，供索引条高亮
    val currentLetter = remember {
        // Only card items carry a key, the String group key; headers and the list header are added
        // without keys, so the first String key among visible items names the topmost visible
        // group. Example: root "spect" gives "S", and the blank-root group "#" stays "#".
        // derivedStateOf recomposes readers only when the letter changes, not on every scroll
        // offset.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo
                .firstNotNullOfOrNull { it.key as? String }
                ?.let { key -> if (key == "#") "#" else key.first().uppercaseChar().toString() }
        }
    }

    val filteredWords = remember(words, filter, searchQuery) {
        // Trimmed, so surrounding spaces neither block matches nor count as a search; a blank
        // query keeps every word that passes the tab.
        val q = searchQuery.trim()
        // Example: with KNOWN and query "port", an unknown word is dropped first; a known word
        // stays if "port" appears, ignoring case, in its word, root, root meaning, definition,
        // synthesized meaning or any root-analysis entry.
        words.filter { word ->
            val statusOk = when (filter) {
                RootWordFilter.ALL -> true
                RootWordFilter.KNOWN -> word.isKnown
                RootWordFilter.UNKNOWN -> !word.isKnown
            }
            statusOk && (q.isBlank() || (
                    word.word.contains(q, ignoreCase = true) ||
                            word.root.contains(q, ignoreCase = true) ||
                            word.rootMeaning.contains(q, ignoreCase = true) ||
                            word.definition.contains(q, ignoreCase = true) ||
                            word.synthesizedMeaning.contains(q, ignoreCase = true) ||
                            word.rootAnalysis.any {
                                // A null explanation counts as empty text, so it never matches.
                                it.root.contains(q, ignoreCase = true) ||
                                        it.meaning.contains(q, ignoreCase = true) ||
                                        (it.explanation ?: "").contains(q, ignoreCase = true)
                            }
                    ))
        }
    }

    val groupedWords = remember(filteredWords) {
        // groupBy keeps keys in first-appearance order, so groups follow the order of the words.
        filteredWords.groupBy { item ->
            val firstRoot = item.root.takeIf { it.isNotBlank() }
            // Every key is non-blank or "#", which the first() calls for sidebar letters rely on.
            firstRoot ?: "#"
        }
    }

    // 每组占两项（分组标题 + 卡片），有列表头时整体后移一位
    val groupHeaderIndices = remember(groupedWords, listHeader) {
        // Example: with a list header and groups a, b, c, headers sit at 1, 3, 5 and cards at 2,
        // 4, 6; without one, headers are at 0, 2, 4. This must match the item order in the
        // LazyColumn below.
        var index = if (listHeader == null) 0 else 1
        groupedWords.keys.associate { key ->
            val groupIndex = index
            index += 2
            key to groupIndex
        }
    }

    // Letters of the loaded groups only, used when the caller supplies no alphabet.
    val groupLetters = remember(groupedWords) {
        groupedWords.keys.map { key ->
            if (key == "#") "#" else key.first().uppercaseChar().toString()
        }.toSet()
    }
    // A caller-given alphabet can include letters with no loaded group; tapping those falls
    // through to onLetterJump.
    val indexLetters = alphabetLetters ?: groupLetters

    // Its Boolean result tells the sidebar whether a loaded group was found for the letter.
    fun jumpToLetter(letter: String): Boolean =
        groupedWords.jumpToLetter(groupHeaderIndices, listUiScope, listState, letter)

    // Re-runs whenever the groups change, so a pending letter is retried as new pages add groups;
    // the result is ignored here.
    LaunchedEffect(pendingJumpLetter, groupedWords) {
        if (pendingJumpLetter != null) jumpToLetter(pendingJumpLetter)
    }

    Box(modifier = modifier.fillMaxSize().background(palette.background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (showSearchBar) {
                HeaderSearchField(
                    Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    searchQuery,
                    onSearchQueryChange
                )
            }

            if (showFilterTabs) {
                RootWordFilterBar(
                    filter,
                    onFilterChange,
                    Modifier.padding(horizontal = 16.dp)
                )
            }

            // A caller-given count is shown unchanged whatever the tab or search; without one the
            // count is the filtered size.
            val total = totalCountOverride ?: filteredWords.size
            // The row's action only turns batch mode on.
            RootWordCountRow(
                Modifier.padding(horizontal = 16.dp),
                { onBatchModeChange(true) },
                isBatchMode,
                total
            )

            // The large bottom padding lets the last cards scroll clear of the bottom area, which
            // is drawn over the list in the same Box.
            val lazyPaddingValues = PaddingValues(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = listBottomPadding
            )

            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = listState,
                contentPadding = lazyPaddingValues
            ) {
                if (listHeader != null) {
                    item { listHeader() }
                }
                // Each group emits a keyless header and then a keyed card; groupHeaderIndices and
                // currentLetter both depend on this two-item order.
                groupedWords.forEach { (key, group) ->
                    item {
                        Text(
                            text = key,
                            modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // Group keys come from groupBy and are therefore unique, as LazyColumn item
                    // keys must be.
                    item(key = key) {
                        RootWordGroupCards(
                            rootGroups = group,
                            expandedIds = expandedIds,
                            showSelection = isBatchMode,
                            selectedIds = selectedIds,
                            showKnownToggle = showKnownToggle,
                            onExpandedIdsChange = onExpandedIdsChange,
                            onWordClick = { word ->
                                if (onItemClick != null) onItemClick(word) else wordSpeaker.speak(word.word)
                            },
                            onSelectedIdsChange = onSelectedIdsChange,
                            onModifyClick = onModifyClick,
                            onWordUpdate = onWordUpdate,
                            modifier = Modifier
                        )
                    }
                }
            }
        }

        // Drawn over the list's right edge; it highlights the letter of the topmost visible group.
        RootWordAlphabetSidebar(
            indexLetters,
            currentLetter.value,
            // A letter with no loaded group asks the caller to load up to it.
            { letter -> if (!jumpToLetter(letter)) onLetterJump?.invoke(letter) },
            Modifier.align(Alignment.CenterEnd)
        )

        // The route shows this only while batch mode is on and a next page is loading.
        if (showBatchSelectionLoadingOverlay) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(42.dp)
                    .clip(CircleShape)
                    .background(palette.surface.copy(alpha = 0.88f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = accentColor(colorScheme),
                    strokeWidth = 3.dp
                )
            }
        }

        // 批量模式下底部为操作面板，否则为调用方提供的底栏
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Select all takes only the filtered words' ids, so hidden words stay unselected; the
            // mark actions receive the unfiltered words for their per-word fallback.
            if (isBatchMode) {
                BatchActionPanel(
                    rootBatchActionUi,
                    selectedIds.size,
                    filteredWords.size,
                    { onSelectedIdsChange(filteredWords.map { it.itemId }.toSet()) },
                    { onSelectedIdsChange(emptySet()) },
                    { doMarkKnown(selectedIds, onBatchKnownChange, words, onBatchModeChange, onSelectedIdsChange, onWordUpdate, true) },
                    { doMarkKnown(selectedIds, onBatchKnownChange, words, onBatchModeChange, onSelectedIdsChange, onWordUpdate, false) },
                    { doMarkUnknown(selectedIds, onBatchStarredChange, words, onBatchModeChange, onSelectedIdsChange, onWordUpdate, true) },
                    { doMarkUnknown(selectedIds, onBatchStarredChange, words, onBatchModeChange, onSelectedIdsChange, onWordUpdate, false) },
                    { doCancelRootSelection(onBatchModeChange, onSelectedIdsChange) }
                )
            } else {
                bottomContent?.invoke()
            }
        }
    }
}

/**
 * Applies currentKnown to the selected ids, then always leaves batch mode and clears the
 * selection; with nothing selected it only leaves. Given a batch callback it sends the whole id
 * set at once; otherwise it walks words and sends an isKnown copy of each selected item through
 * onWordUpdate, so ids absent from words are skipped.
 */
internal fun doMarkKnown(
    selectedIds: Set<String>,
    onBatchChange: ((Set<String>, Boolean) -> Unit)?,
    words: List<RootWordItem>,
    onBatchModeChange: (Boolean) -> Unit,
    onSelectedIdsChange: (Set<String>) -> Unit,
    onWordUpdate: (RootWordItem) -> Unit,
    currentKnown: Boolean
) {
    if (selectedIds.isEmpty()) {
        doCancelRootSelection(onBatchModeChange, onSelectedIdsChange)
        return
    }
    if (onBatchChange != null) {
        onBatchChange(selectedIds, currentKnown)
    } else {
        words.forEach { item ->
            if (item.itemId in selectedIds) {
                onWordUpdate(item.copy(isKnown = currentKnown))
            }
        }
    }
    doCancelRootSelection(onBatchModeChange, onSelectedIdsChange)
}

/**
 * Same flow as doMarkKnown, but the fallback copies each selected item with isStarred set to
 * currentUnknown, and the batch callback it receives is the caller's starred one.
 */
internal fun doMarkUnknown(
    selectedIds: Set<String>,
    onBatchChange: ((Set<String>, Boolean) -> Unit)?,
    words: List<RootWordItem>,
    onBatchModeChange: (Boolean) -> Unit,
    onSelectedIdsChange: (Set<String>) -> Unit,
    onWordUpdate: (RootWordItem) -> Unit,
    currentUnknown: Boolean
) {
    if (selectedIds.isEmpty()) {
        doCancelRootSelection(onBatchModeChange, onSelectedIdsChange)
        return
    }
    if (onBatchChange != null) {
        onBatchChange(selectedIds, currentUnknown)
    } else {
        words.forEach { item ->
            if (item.itemId in selectedIds) {
                onWordUpdate(item.copy(isStarred = currentUnknown))
            }
        }
    }
    doCancelRootSelection(onBatchModeChange, onSelectedIdsChange)
}

/**
 * Leaves batch mode and then empties the selection; every batch action ends here.
 */
internal fun doCancelRootSelection(
    onBatchModeChange: (Boolean) -> Unit,
    onSelectedIdsChange: (Set<String>) -> Unit
) {
    onBatchModeChange(false)
    onSelectedIdsChange(emptySet())
}

/**
 * The per-word known toggle: a 26dp tap target around a 20dp icon, filled and tinted AmberCoffee
 * when known, outlined in text colour otherwise. The unbounded ripple's 14dp radius reaches just
 * past the box's 13dp half-width. A null onClick leaves it clickable but doing nothing.
 */
@Composable
internal fun RootWordCoffeeButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    isKnown: Boolean
) {
    val palette = appPalette(MaterialTheme.colorScheme)
    Box(
        modifier = modifier
            .size(26.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 14.dp),
                onClick = { onClick?.invoke() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(if (isKnown) Res.drawable.ic_list_star_filled else Res.drawable.ic_list_star_outline),
            contentDescription = if (isKnown) "已掌握" else "未掌握",
            modifier = Modifier.size(20.dp),
            tint = if (isKnown) PrimaryColors.AmberCoffee else palette.text
        )
    }
}

/**
 * Body of an expanded card: the definition or a placeholder, an optional root-formula line, and an
 * optional button that hands the word to onModifyClick.
 */
@Composable
private fun RootWordExpandedContent(
    wordItem: RootWordItem,
    onModifyClick: ((RootWordItem) -> Unit)?,
    modifier: Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val palette = appPalette(colorScheme)
    // Uses the word's rootAnalysis list when present; otherwise builds one entry from the flat
    // root fields, or none when all three are blank, storing a blank explanation as null.
    val rootAnalysis = remember(wordItem.rootAnalysis, wordItem.root, wordItem.rootMeaning, wordItem.rootExplanation) {
        wordItem.rootAnalysis.ifEmpty {
            if (wordItem.root.isBlank() && wordItem.rootMeaning.isBlank() && wordItem.rootExplanation.isBlank()) {
                emptyList()
            } else {
                listOf(
                    WordRootInfo(
                        root = wordItem.root,
                        meaning = wordItem.rootMeaning,
                        explanation = wordItem.rootExplanation.takeIf { it.isNotBlank() }
                    )
                )
            }
        }
    }
    val combinedHeaderLine = remember(wordItem.synthesizedMeaning, wordItem.definition, rootAnalysis) {
        // The meaning falls back in order: synthesizedMeaning, then the first non-blank analysis
        // explanation, then the definition.
        var synthesized = wordItem.synthesizedMeaning.trim()
        if (synthesized.isBlank()) {
            synthesized = rootAnalysis
                .firstOrNull { !it.explanation.isNullOrBlank() }
                ?.explanation
                .orEmpty()
                .trim()
        }
        if (synthesized.isBlank()) {
            synthesized = wordItem.definition.trim()
        }
        // Example: roots "re" and "" join to "re + ", which trims to "re +", loses the "+" to "re
        // ", and trims to "re".
        val combo = rootAnalysis.joinToString(" + ") { it.root }.trim().trim('+').trim()
        // Example: combo "re + spect" with meaning "look back" gives "re + spect → look back"; a
        // meaning that already has an arrow or the combo stays as it is, so the formula is not
        // doubled.
        when {
            combo.isBlank() -> synthesized
            synthesized.isBlank() -> combo
            synthesized.contains("→") || synthesized.contains(combo) -> synthesized
            else -> "$combo → $synthesized"
        }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 8.dp),
            thickness = 0.5.dp,
            color = accentColor(colorScheme).copy(alpha = 0.15f)
        )
        // A blank definition shows a placeholder, so this line always appears.
        Text(
            text = wordItem.definition.ifBlank { "暂无释义" },
            fontSize = 13.sp,
            lineHeight = 18.sp,
            color = palette.text.copy(alpha = 0.92f)
        )

        if (combinedHeaderLine.isNotBlank()) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = combinedHeaderLine,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                color = palette.text.copy(alpha = 0.9f)
            )
        }

        // The button appears only when a handler is given; the route's handler ignores words with
        // a blank root.
        if (onModifyClick != null) {
            Spacer(Modifier.height(8.dp))
            TextButton(
                onClick = { onModifyClick(wordItem) },
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
            ) {
                Text(
                    "修改词根词",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = accentColor(colorScheme)
                )
            }
        }
    }
}

/**
 * Draws one group as a single rounded card with a row per word. Tapping a row toggles its itemId
 * in the selection while in batch mode and in the expanded set otherwise, passing a new set to the
 * callback.
 */
@Composable
internal fun RootWordGroupCards(
    rootGroups: List<RootWordItem>,
    expandedIds: Set<String>,
    showSelection: Boolean,
    selectedIds: Set<String>,
    showKnownToggle: Boolean,
    onExpandedIdsChange: (Set<String>) -> Unit,
    onWordClick: (RootWordItem) -> Unit,
    onSelectedIdsChange: (Set<String>) -> Unit,
    onModifyClick: ((RootWordItem) -> Unit)?,
    onWordUpdate: (RootWordItem) -> Unit,
    modifier: Modifier
) {
    val colorScheme = MaterialTheme.colorScheme
    val palette = appPalette(colorScheme)
    val cardShape = RoundedCornerShape(10.dp)
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = cardShape,
        color = palette.surface,
        tonalElevation = 0.dp
    ) {
        Column(Modifier.fillMaxWidth()) {
            rootGroups.forEachIndexed { index, wordItem ->
                val expanded = wordItem.itemId in expandedIds
                val selected = wordItem.itemId in selectedIds
                // Dividers go between rows only, never above the first.
                if (index > 0) {
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = accentColor(colorScheme).copy(alpha = 0.15f)
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            if (showSelection) {
                                onSelectedIdsChange(
                                    if (selected) selectedIds - wordItem.itemId
                                    else selectedIds + wordItem.itemId
                                )
                            } else {
                                onExpandedIdsChange(
                                    if (expanded) expandedIds - wordItem.itemId
                                    else expandedIds + wordItem.itemId
                                )
                            }
                        }
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The word text has its own clickable, which takes taps on the word
                        // itself, so tapping the word runs onWordClick instead of toggling the
                        // row.
                        Text(
                            text = wordItem.word,
                            modifier = Modifier
                                .weight(1f)
                                .clickable { onWordClick(wordItem) },
                            color = if (selected) accentColor(colorScheme) else palette.text,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // The toggle hands up a copy with isKnown flipped; the icon changes only
                        // after the caller's data does.
                        if (showKnownToggle) {
                            RootWordCoffeeButton(
                                onClick = { onWordUpdate(wordItem.copy(isKnown = !wordItem.isKnown)) },
                                isKnown = wordItem.isKnown
                            )
                        }
                    }
                    if (expanded) {
                        RootWordExpandedContent(
                            wordItem = wordItem,
                            onModifyClick = onModifyClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                        )
                    }
                }
            }
        }
    }
}

// Batch bar of the list: the mode picks known/unknown or star/unstar for its two tiles.
@Composable
private fun BatchActionPanel(
    mode: RootWordBatchActionMode?,
    selectedCount: Int,
    totalCount: Int,
    onSelectAll: () -> Unit,
    onClearAll: () -> Unit,
    onMarkKnown: () -> Unit,
    onMarkUnknown: () -> Unit,
    onStar: () -> Unit,
    onUnstar: () -> Unit,
    onClose: () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    // Only an explicit STAR mode switches to the star actions; null or KNOWN use the known and
    // unknown pair.
    val starMode = mode == RootWordBatchActionMode.STAR
    val primary = if (starMode) onStar else onMarkKnown
    val secondary = if (starMode) onUnstar else onMarkUnknown
    // Each chosen action fills two slots of the bar, and a null mode reaches the bar as KNOWN.
    // All-selected needs at least one word, since with 0 words 0 >= 0 would count as all selected.
    RootWordBatchActionBar(
        mode ?: RootWordBatchActionMode.KNOWN, selectedCount, totalCount,
        totalCount > 0 && selectedCount >= totalCount, colorScheme,
        onSelectAll, onClearAll, onClose, primary, primary, secondary, secondary,
        if (starMode) "收藏" else "标记已掌握", if (starMode) "取消收藏" else "标记未掌握",
        AppTheme.ThemeColors.searchBarColors(colorScheme), accentColor(colorScheme), colorScheme.error,
    )
}

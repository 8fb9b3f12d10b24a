/*
 * Shows the affix dictionary as two screens, a list and a detail page, that swap on one selection
 * state. The route loads affix groups through a view model built on WordAffixDao and derives a
 * "common" subset from the catalog's prefix and suffix ids. The selected affix decides which
 * screen is shown. The list screen picks the full or common groups and filters them by a local
 * search query. It passes the same filtered result to the lazy list content and to the share text
 * builder, so both match.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import org.koin.compose.koinInject
import theme.AppTheme
import braneno.app.data.local.db.dao.WordAffixDao
import braneno.ads.app.platform.rememberPageSharer
import braneno.app.ui.common.StudyDictionaryTopBar
import androidx.compose.animation.ContentTransform
import braneno.app.ui.common.SwitchLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp

/**
 * Search text, search visibility and the expanded-group map are held with remember here, so they
 * live only while this list is in composition.
 */
@Composable
fun AffixListScreen(loading: Boolean,
                    showAll: Boolean,
                    onShowAllChange: (Boolean) -> Unit,
                    allGroups: List<AffixGroup>,
                    groups: List<AffixGroup>,
                    onAffixClick: (AffixEntry) -> Unit,
                    onBack: () -> Unit,
                    onShare: (String) -> Unit,
                    errorMessage: String? = null) {
        val colorScheme = MaterialTheme.colorScheme
        val visibleItems = if (showAll) allGroups else groups
        val searchQueryState = remember { mutableStateOf("") }
        var searchQuery by searchQueryState
        var searchExpanded by remember { mutableStateOf(false) }
        // Keyed by String and kept as the same remembered instance across recompositions. That is
        // why it can be passed into the list content without being one of its remember keys.
        val expandedGroups = remember { mutableStateMapOf<String, Boolean>() }
        // 按本地搜索词过滤分组，组内无匹配项的分组被丢弃
        val filteredGroups = remember(visibleItems, searchQuery) {
                // The query is trimmed and lowercased, but searchText is compared as it is. A
                // query of " Pre " therefore becomes "pre" and only matches affixes whose
                // searchText holds that lowercase substring; a blank query keeps every affix.
                val normalizedQuery = searchQuery.trim().lowercase(Locale.ROOT)
                visibleItems.mapNotNull { group ->
                        val matches = group.affixes
                            .filter { affix ->
                                    normalizedQuery.isBlank() ||
                                        affix.searchText.contains(normalizedQuery)
                            }
                        // copy keeps the group's other fields and replaces only its affixes, so a
                        // group with no matching affix disappears from the list.
                        if (matches.isEmpty()) null else group.copy(affixes = matches)
                }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.ThemeColors.surface(colorScheme)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
                StudyDictionaryTopBar(
                    title = "词缀词典",
                    onBack = onBack,
                    backgroundColor = AppTheme.ThemeColors.surface(colorScheme),
                    contentColor = AppTheme.ThemeColors.onSurface(colorScheme),
                    iconTint = AppTheme.ThemeColors.onSurface(colorScheme),
                    showSearch = true,
                    onSearch = {
                            searchExpanded = !searchExpanded
                            if (!searchExpanded) {
                                    // Closing the search clears the query, so the filter goes back
                                    // to the whole chosen set rather than staying on a hidden
                                    // search.
                                    searchQuery = ""
                            }
                    },
                    showShare = true,
                    onShare = { onShare(affixShareText(showAll, filteredGroups, searchQuery)) }
                )
                AnimatedVisibility(
                        visible = searchExpanded,
                        enter = expandVertically(tween(220)) + fadeIn(),
                        exit = shrinkVertically(tween(220)) + fadeOut()
                ) {
                        StudySearchBar(
                            query = searchQuery,
                            onQueryChange = { query: String -> searchQuery = query }
                        )
                }

                // The content lambda is rebuilt only when one of the remember keys changes.
                LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 36.dp),
                        content = remember(showAll, onShowAllChange, loading, filteredGroups, searchQuery, onAffixClick, errorMessage) {
                                LazyListContent(
                                    loading,
                                    filteredGroups,
                                    showAll,
                                    { scope -> onShowAllChange(scope == "ALL") },
                                    searchQuery,
                                    expandedGroups,
                                    this@Column,
                                    onAffixClick,
                                    errorMessage
                                )
                        }
                )
        }
}

@Composable
fun AffixDictionaryRoute(onBack: () -> Unit) {
        val shareHandler = rememberPageSharer()
        val wordAffixDao = koinInject<WordAffixDao>()
        // A new view model is made only when the injected dao instance changes, not on every
        // recomposition.
        val viewModel = remember(wordAffixDao) { AffixDictionaryViewModel(wordAffixDao) }
        val uiState by viewModel.uiState.collectAsState()
        var selectedAffix by remember { mutableStateOf<AffixEntry?>(null) }
        // Starts true, so the full affix list is what the user sees first.
        var showAll by remember { mutableStateOf(true) }
        // The set of ids from both catalog lists, computed once and used as the membership test
        // for the common list.
        val commonIds = remember { (AffixCatalog.prefixes + AffixCatalog.suffixes).map { it.affixId }.toSet() }

        // Loading runs once for each view model instance, not again on recomposition.
        LaunchedEffect(viewModel) {
                loadAffixes(viewModel = viewModel)
        }

        val allGroups = uiState.groups
        // The common list keeps only the catalog's core affixes.
        val groups = remember(allGroups) {
                // Recomputed only when allGroups changes. Groups left with no common affix are
                // dropped, in the same way the search filter drops them.
                allGroups.mapNotNull { group ->
                        group.copy(affixes = group.affixes.filter { it.id in commonIds }).takeIf { it.affixes.isNotEmpty() }
                }
        }

        // A null target shows the list and a non-null affix shows its detail page, so selection
        // alone drives navigation.
        AnimatedContent(
                targetState = selectedAffix,
                transitionSpec = { SwitchLambda(24).invoke(this) as ContentTransform },
                label = "affix_nav"
        ) { affix ->
                if (affix != null) {
                        AffixDictionaryDetail(
                            affix = affix,
                            onBack = { selectedAffix = null }
                        )
                } else {
                        AffixListScreen(
                            loading = uiState.isLoading,
                            showAll = showAll,
                            onShowAllChange = { showAll = it },
                            allGroups = allGroups,
                            groups = groups,
                            onAffixClick = { selectedAffix = it },
                            onBack = onBack,
                            onShare = shareHandler,
                            errorMessage = uiState.errorMessage
                        )
                }
        }
}

/**
 * The badge colors come from the affix category. The visibleExamples counter starts at 0 and is
 * remembered without a key.
 */
@Composable
fun AffixDictionaryDetail(affix: AffixEntry,
                          onBack: () -> Unit) {
        val colorScheme = MaterialTheme.colorScheme
        val badge = StudyCategories.colorsFor(affix.category)
        val visibleExamples = remember { mutableStateOf(0) }

        Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.ThemeColors.surface(colorScheme)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
                StudyDictionaryTopBar(
                    title = "词缀详情",
                    onBack = onBack,
                    backgroundColor = AppTheme.ThemeColors.surface(colorScheme),
                    contentColor = AppTheme.ThemeColors.onSurface(colorScheme),
                    iconTint = AppTheme.ThemeColors.onSurface(colorScheme)
                )
                LazyColumn(
                        contentPadding = PaddingValues(bottom = 40.dp),
                        content = remember(affix, badge) { StudyCallback(2, affix, badge, visibleExamples) }
                )
        }
}

/**
 * A controlled field: it shows the query it is given and reports edits through onQueryChange,
 * keeping no text state of its own. The first padding is the outer margin, the clip and border
 * make the rounded outline, and the second padding spaces the text inside that outline.
 */
@Composable
fun StudySearchBar(query: String, onQueryChange: (String) -> Unit) {
        val colorScheme = MaterialTheme.colorScheme
        BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                singleLine = true,
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = AppTheme.ThemeColors.onSurface(colorScheme), fontSize = 14.sp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, AppTheme.ThemeColors.onSurface(colorScheme).copy(alpha = 0.1f), RoundedCornerShape(16.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                decorationBox = { SearchBarPlaceholder(query, colorScheme, SearchBarPlaceholder.MODE_AFFIX)(it) }
        )
}

/** The text the list page shares: how many affixes are shown, in which groups, and the search. */
fun affixShareText(showAll: Boolean, groups: List<AffixGroup>, query: String): String = buildString {
        // For example, showAll false, two groups with 3 and 7 affixes and query " un " give the
        // header "词缀词典 · 常用词缀 · 10 个词缀 · 搜索「un」".
        append(if (showAll) "词缀词典 · 全部词缀" else "词缀词典 · 常用词缀")
        // The count covers every affix in every group, even though the lines below list at most 4
        // groups and 5 affixes per group.
        append(" · ${groups.sumOf { it.affixes.size }} 个词缀")
        if (query.isNotBlank()) append(" · 搜索「${query.trim()}」")
        groups.take(4).forEach { group ->
                append("\n• ").append(group.name).append("：")
                append(group.affixes.take(5).joinToString("、") { it.affix })
        }
}

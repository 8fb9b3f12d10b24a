/*
 * Builds the word lookup page: a top bar over a lazy list whose first item is WordLookupItem and
 * whose other items are result rows. WordLookupRoute adds only the optional top padding.
 * WordLookupScreen collects the view model's state with lifecycle awareness, keeps the selected
 * source tab locally and passes the initial query to the view model. Tapping a row sends that
 * word's name to the view model's open-word handler. The detail card shows either the dictionary
 * text or the word content's definitions, depending on the tab.
 */
package braneno.app.ui.feature_word_lookup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import braneno.app.domain.usecase.WordLookupPayload
import braneno.app.domain.usecase.WordLookupSearchItem
import braneno.app.ui.common.AppCenteredActionTopBar
import braneno.app.ui.feature_word_detail.WordAudioRepository

// 单词检索页路由入口
@Composable
fun WordLookupRoute(
    onBack: () -> Unit,
    initialQuery: String,
    contentTopPadding: Dp?,
    viewModel: WordLookupViewModel = koinViewModel()
) {
    // A null padding means no top offset.
    Column(modifier = Modifier.padding(top = contentTopPadding ?: 0.dp)) {
        WordLookupScreen(onBack, initialQuery, viewModel)
    }
}

@Composable
fun WordLookupScreen(onBack: () -> Unit, initialQuery: String, viewModel: WordLookupViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The tab lives only in this composition and starts as DICTIONARY whenever the screen enters
    // composition again.
    val selectedTab = remember { mutableStateOf(WordLookupSourceTab.DICTIONARY) }
    // Keyed on viewModel, so the handler is created once per view model and not on every
    // recomposition.
    val openWord = remember(viewModel) { viewModel.WordLookupRouteOpenWord() }
    // Runs again only when initialQuery changes, so recompositions do not re-apply the query.
    LaunchedEffect(initialQuery) { viewModel.applyInitialQuery(initialQuery) }
    Column(modifier = Modifier.fillMaxSize()) {
        AppCenteredActionTopBar(
            title = "单词检索",
            onBack = onBack,
            backgroundColor = MaterialTheme.colorScheme.surface,
            titleColor = MaterialTheme.colorScheme.onSurface,
            tint = MaterialTheme.colorScheme.onSurface,
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { WordLookupItem(state, viewModel.WordLookupRouteQueryChange(), state.selectedDetail, selectedTab) }
            // Results of other types are dropped; word names serve as keys, and LazyColumn
            // requires keys to be unique within the list.
            items(state.results.filterIsInstance<WordLookupSearchItem>(), key = { it.wordName }) { item ->
                SearchResultItem(item, item.wordName == state.selectedWordName) { openWord(item.wordName) }
            }
        }
    }
}

@Composable
internal fun SearchResultItem(item: WordLookupSearchItem, selected: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // A missing or blank phonetic is left out: "apple" with "/ˈæpəl/" shows both joined by two
        // spaces, while "apple" with a blank phonetic shows only the word.
        Text(
            text = listOfNotNull(item.wordName, item.phonetic?.takeIf { it.isNotBlank() }).joinToString("  "),
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        )
        // Previews longer than two lines are cut off.
        Text(text = item.meaningPreview, style = MaterialTheme.typography.bodySmall, maxLines = 2)
    }
}

@Composable
fun EmptyStateCard() = LookupHintCard("输入单词开始检索")

@Composable
fun LoadingCard() {
    Card(modifier = Modifier.fillMaxWidth()) {
        CircularProgressIndicator(modifier = Modifier.padding(24.dp))
    }
}

@Composable
fun EmptyHintCard() = LookupHintCard("未找到相关单词")

@Composable
private fun LookupHintCard(text: String) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Text(text = text, modifier = Modifier.padding(24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun LookupTabChip(text: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) })
}

@Composable
internal fun WordLookupDetailCard(
    detail: WordLookupPayload,
    selectedTab: WordLookupSourceTab,
    onTabSelected: (WordLookupSourceTab) -> Unit,
    wordRingIndex: Int?
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = detail.wordName, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            // The phonetic line is omitted when it is blank.
            if (detail.phonetic.isNotBlank()) Text(text = detail.phonetic, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                LookupTabChip("词典", selectedTab == WordLookupSourceTab.DICTIONARY, { onTabSelected(WordLookupSourceTab.DICTIONARY) })
                LookupTabChip("单词内容", selectedTab == WordLookupSourceTab.CONTENT, { onTabSelected(WordLookupSourceTab.CONTENT) })
            }
            // The action callback ignores its argument, and the audio repository is resolved from
            // Koin during composition.
            WordLookupContent(detail, selectedTab, {}, koinInject())
        }
    }
}

// 按来源页签展示释义：词典页签为词典释义，内容页签为单词内容中的释义
@Composable
internal fun WordLookupContent(
    payload: WordLookupPayload,
    tab: WordLookupSourceTab,
    onAction: (Any?) -> Unit,
    audioRepository: WordAudioRepository
) {
    // CONTENT falls back to the dictionary text when there is no word content, no definitions or
    // only blank ones; definitions "a" and "b" give "a\nb".
    val text = when (tab) {
        WordLookupSourceTab.DICTIONARY -> payload.displayText()
        WordLookupSourceTab.CONTENT -> payload.wordContent?.definitions?.joinToString("\n") { it.definition }
            ?.takeIf { it.isNotBlank() } ?: payload.displayText()
    }
    Text(text = text, style = MaterialTheme.typography.bodyMedium)
}

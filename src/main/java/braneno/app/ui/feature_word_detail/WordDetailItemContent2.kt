/*
 * Renders a word's definition area as either a recall answer card or the definition list, and
 * draws nothing while word is null. The card shows only when detailExpanded is true and
 * headerExpanded holds false, and its action runs a SetStateAction built from 1 and
 * headerExpanded. Otherwise the list uses uiState.visibleDefinitions, or word.definitions when
 * that list is empty.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo

/**
 * 释义区 Item：详情展开且头部状态未置位时显示 [RecallAnswerCard]，否则显示释义列表。
 */
@Composable
fun WordDetailItemContent2(
    word: WordSupplementaryInfo?,
    detailExpanded: Boolean,
    textMainFont: FontFamily,
    primaryText: Color,
    screenBg: Color,
    detailBg: Color,
    headerExpanded: MutableState<Boolean>,
    uiState: WordDetailUiState,
    headerFont: FontFamily,
    secondaryText: Color,
    onDefinitionSelected: (String) -> Unit
) {
    word ?: return
    if (detailExpanded && !headerExpanded.value) {
        // Because remember is keyed on headerExpanded, the action instance is kept across
        // recompositions until a different state object is passed in.
        val onDismiss = remember(headerExpanded) { SetStateAction(1, headerExpanded) }
        RecallAnswerCard(
            fontFamily = textMainFont,
            backgroundColor = screenBg,
            textColor = primaryText,
            accentColor = detailBg,
            onAction = { onDismiss.invoke() },
            modifier = Modifier.padding(horizontal = 18.dp)
        )
    } else {
        // takeIf turns an empty list into null, so the elvis below falls back to the word's own
        // definitions.
        val displayDefinitions = uiState.visibleDefinitions.takeIf { it.isNotEmpty() }
        WordDefinitionsSection(
            definitions = displayDefinitions ?: word.definitions,
            title = uiState.selectedDefinitionId.orEmpty(),
            englishFont = headerFont,
            chineseFont = textMainFont,
            backgroundColor = detailBg,
            baseColor = primaryText,
            onClick = onDefinitionSelected,
            modifier = Modifier.padding(horizontal = 18.dp)
        )
    }
}

/*
 * Holds two composable helpers for the word detail feed. One draws the intro that heads the lazy
 * list from the current feed type, and the other lays out one selectable chip per exam-specific
 * definition inside a flow row.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.model.WordSupplementaryInfo
import braneno.fu.app.domain.model.ExamSpecificDefinition

@Composable
fun LazyItemScope.wordSectionContent(
    detail: WordSupplementaryInfo?,
    moreType: WordDetailMoreType,
    bodyFont: FontFamily,
    titleFont: FontFamily,
    textColor: Color,
) {
    // A null detail shows an empty word name rather than skipping the intro, and the heading comes
    // from moreType.title.
    WordDetailMoreIntro(moreType.title, detail?.wordName ?: "", bodyFont, titleFont, textColor)
}

// One chip per definition; the chip whose id matches the current selection is shown as selected.
@Composable
fun FlowRowScope.definitionChips(
    definitions: List<ExamSpecificDefinition>,
    selectedId: String?,
    font: FontFamily,
    color: Color,
    onSelect: (ExamSpecificDefinition) -> Unit,
) {
    // Selection is by id equality, so a null selectedId leaves every definition with a non-null id
    // unselected.
    for (definition in definitions) {
        DefinitionItem(definition, definition.id == selectedId, font, color, onSelect)
    }
}

package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.Res
import resources.Subtraction_Add
import theme.AppColors
import theme.ThemeColors
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.WordCollocation
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer

@Composable
fun CollocationsSection(
    items: List<WordCollocation>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    textColor: Color,
    dividerColor: Color,
    accentColor: Color = AppColors.accent,
    borderColor: Color,
    modifier: Modifier = Modifier,
    onItemClick: (WordCollocation) -> Unit,
    extra: Any,
    onItemLongClick: (WordCollocation) -> Unit
) {
    val colorScheme = WordDetailStyles.buildColorScheme(textColor)

    // Starts as true, so the section first opens showing at most three collocations. The switch's
    // checked state follows this flag.
    var showAll by remember { mutableStateOf(true) }
    // When showAll is true, only the first three items are listed, otherwise every item. With 5
    // items, true gives 3 rows and false gives 5. take(3) on a shorter list returns the whole
    // list.
    val displayItems = if (showAll) items.take(3) else items
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionHeader(
                icon = Res.drawable.Subtraction_Add,
                title = "\u642d\u914d",
                fontFamily = chineseFont,
                color1 = textColor
            )

            // 开关控制
            if (items.size > 3) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label follows the same flag as the switch. It reads "前3条" while the list
                    // is cut to three and "全部" while every item is shown.
                    Text(
                        text = if (showAll) "前3条" else "全部",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = chineseFont,
                        color = colorScheme.secondary
                    )
                    Switch(
                        checked = showAll,
                        onCheckedChange = { showAll = it },
                        modifier = Modifier.scale(0.65f),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = AppColors.highlight.copy(alpha = 0.5f),
                            checkedTrackColor = AppColors.highlight.copy(alpha = 0.2f),
                            uncheckedThumbColor = Color(0xFFEADDAF),
                            uncheckedTrackColor = Color(0xFFFFFAEF)
                        )
                    )
                }
            }
        }

        spacer(6, Modifier)

        // With an empty list, only the header and the spacer are drawn, with no rounded card.
        if (displayItems.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clipRoundedCornersWith(12f)
                    .background(backgroundColor)
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.Start
            ) {
                displayItems.forEachIndexed { index, collocation ->
                    CollocationItem(
                        phrase = collocation.phrase,
                        meaning = collocation.meaning,
                        englishFont = englishFont,
                        chineseFont = chineseFont,
                        accentColor = accentColor,
                        textColor = textColor,
                        backgroundColor = backgroundColor,
                        onItemClick = onItemClick,
                        onItemLongClick = onItemLongClick
                    )

                    // 分隔线（除了最后一个）
                    if (index < displayItems.size - 1) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(dividerColor.copy(alpha = 0.15f))
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun DefinitionItem(
    definition: ExamSpecificDefinition,
    isMatched: Boolean,
    chineseFont: FontFamily,
    textColor: Color,
    onSelect: (ExamSpecificDefinition) -> Unit
) {
    val colorScheme = WordDetailStyles.buildColorScheme(textColor)
    val mainColor = ThemeColors.fromColorScheme(MaterialTheme.colorScheme)
    // A matched definition draws at 0.96 alpha and an unmatched one at 0.82, on top of the
    // SemiBold weight that also marks the match.
    val textColorFinal = colorScheme.primary.copy(alpha = if (isMatched) 0.96f else 0.82f)
    // The layout holder is keyed on id and text. A different definition starts from null instead
    // of reusing the previous text's layout. It stays null until onTextLayout first reports.
    val textLayoutResult = remember(definition.id, definition.definition) {
        mutableStateOf<TextLayoutResult?>(null)
    }
    Text(
        text = definition.definition,
        fontSize = WordDetailStyles.bodyTextSize,
        fontWeight = if (isMatched) FontWeight.SemiBold else WordDetailStyles.regularFontWeight,
        fontFamily = chineseFont,
        lineHeight = WordDetailStyles.headingTextSize,
        color = textColorFinal,
        modifier = Modifier
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) { onSelect(definition) }
            .drawBehind(remember(isMatched, mainColor, textColorFinal, textLayoutResult) { DashedUnderlineDrawer(isMatched, mainColor, textColorFinal, textLayoutResult) })
            .padding(bottom = 2.dp),  // 底部留空间
        onTextLayout = { textLayoutResult.value = it }
    )
}

package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.catalog.app.data.local.db.roundedBackground
import braneno.catalog.app.data.local.db.roundedCorners
import braneno.fu.app.domain.model.ExamSpecificDefinition

// A synonym with its focus, difference and example texts; tapping the word reports it to onClick.
@Composable
fun SynonymItem(
    word: String,
    focus: String,
    difference: String,
    example: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    baseColor: Color,
    onClick: (String) -> Unit
) {
    // The word's colour comes from the scheme built from backgroundColor; the labels and texts use
    // the shared hint and muted colours instead.
    val scheme = buildColorScheme(backgroundColor)

    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
        // No indication is passed, so tapping the word gives no ripple or pressed highlight; the
        // source is remembered so it survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        Text(
            text = word,
            modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) { onClick(word) },
            color = scheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishFont
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Label and text are top-aligned so the label stays beside the first line when the
            // text wraps.
            Text(
                text = "侧重",
                color = hintColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont
            )
            // weight(1f) lets the text take all width left after the label and wrap there, so long
            // text never pushes the label out of the row.
            Text(
                text = focus,
                modifier = Modifier.weight(1f),
                color = mutedColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont,
                lineHeight = 18.sp
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "区别",
                color = hintColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont
            )
            Text(
                text = difference,
                modifier = Modifier.weight(1f),
                color = mutedColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont,
                lineHeight = 18.sp
            )
        }
        // The example row sits on a faint 3% tint of backgroundColor with its own padding, setting
        // it apart from the focus and difference rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .roundedBackground(
                    radiusDp = 6f,
                    color = backgroundColor.copy(alpha = 0.03f)
                )
                .padding(horizontal = 8.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "例",
                color = hintColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont
            )
            Text(
                text = example,
                modifier = Modifier.weight(1f),
                color = mutedColor,
                fontSize = 12.sp,
                fontStyle = FontStyle.Italic,
                fontFamily = englishFont,
                lineHeight = 16.sp
            )
        }
        // The result of this call is discarded; baseColor does not affect the synonym's colours,
        // which come from backgroundColor.
        baseColor.hashCode()
    }
}

// Definitions grouped by their trimmed part of speech, one row per group.
@Composable
fun WordDefinitionsSection(
    definitions: List<ExamSpecificDefinition>,
    title: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    baseColor: Color,
    onClick: (String) -> Unit,
    modifier: Modifier
) {
    // groupBy keeps first-seen order, so groups appear in the order their part of speech first
    // occurs; trimming merges " n." and "n." into one group.
    val groupedDefinitions = definitions.groupBy { it.partOfSpeech.trim() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .roundedCorners(18)
            .background(color = backgroundColor)
            .padding(horizontal = 16.dp, vertical = 13.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        groupedDefinitions.forEach { (partOfSpeech, groupDefinitions) ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (partOfSpeech.isNotBlank()) {
                    // The label is a single unwrapped line between 52dp and 86dp wide; longer text
                    // is not clipped (Visible overflow) and can draw past that width into the gap
                    // before the definitions.
                    Text(
                        text = partOfSpeech,
                        modifier = Modifier.widthIn(min = 52.dp, max = 86.dp),
                        color = buildColorScheme(baseColor).primary.copy(alpha = 0.72f),
                        fontSize = bodyTextSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = englishFont,
                        textAlign = TextAlign.End,
                        lineHeight = headingTextSize,
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        maxLines = 1
                    )
                } else {
                    // A blank part of speech still reserves the 52dp minimum label width, so its
                    // definitions line up with those of labelled groups.
                    Spacer(modifier = Modifier.width(52.dp))
                }
                // Definitions of one group wrap onto further lines inside the remaining width, 8dp
                // apart across and 4dp apart down.
                FlowRow(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    groupDefinitions.forEach { definition ->
                        questStageSource(
                            stage = definition,
                            title = title,
                            chineseFont = chineseFont,
                            baseColor = baseColor,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }
}

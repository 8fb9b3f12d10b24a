/*
 * Draws one past-exam card in a lazy list: the exam sentence with tappable words, its translation,
 * and a line of exam types built by formatExamTypes. Every card shares cardHeightDp. Each card
 * records its laid-out height there and applies the stored value as its minimum height, so cards
 * drawn with the same stored value come out at least that tall. For example, if the first card
 * measures 120dp, the stored value becomes 120dp. A second card whose content needs 90dp is then
 * stretched to 120dp and writes nothing back. A third card needing 150dp writes 150dp, which later
 * cards use as their minimum.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.fu.app.domain.model.WordPastExamExample

/**
 * A cardHeightDp of zero or less means no card has been measured yet, so the card wraps its
 * content. The density argument converts the measured pixel height into dp.
 */
@Composable
internal fun LazyItemScope.PastExamItemContent(
    index: Int,
    exams: List<WordPastExamExample>,
    cardColor: Color,
    density: Density,
    cardHeightDp: MutableState<Dp>,
    headerFontFamily: FontFamily,
    textPrimaryColor: Color,
    textSecondaryColor: Color,
    bodyFontFamily: FontFamily,
    onRichTextClick: (String) -> Unit,
    isWordClickable: (String) -> Boolean,
) {
    // The index must lie within exams, because the lookup throws for any index outside the list.
    val exam = exams[index]
    // Order matters here. The shadow is drawn unclipped before the corner clip so it stays visible
    // outside the rounded shape. The background follows the clip, so its corners are rounded. The
    // size is read before padding, so the stored height includes the 14dp by 13dp padding.
    Column(
        modifier = Modifier
            .fillParentMaxWidth()
            .then(
                if (cardHeightDp.value > 0.dp) Modifier.heightIn(min = cardHeightDp.value)
                else Modifier.wrapContentHeight(),
            )
            .shadow(elevation = 1.dp, shape = RoundedCornerShape(16.dp), clip = false)
            .clipRoundedCornersWith(16f)
            .background(cardColor)
            .onGloballyPositioned { coords ->
                val heightDp = with(density) { coords.size.height.toDp() }
                // The state is written only on change, because an unconditional write would
                // invalidate readers after every layout pass even when the height is unchanged.
                if (cardHeightDp.value != heightDp) cardHeightDp.value = heightDp
            }
            .padding(14.dp, 13.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Taps on lookup-able words of the sentence go to onRichTextClick.
        RichClickableText(
            text = exam.sentence,
            fontSize = 14.5.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = headerFontFamily,
            color = textPrimaryColor,
            accentColor = textSecondaryColor,
            highlightColor = cardColor,
            accentFontFamily = bodyFontFamily,
            onWordClick = onRichTextClick,
            isWordClickable = isWordClickable,
            lineHeight = 22.sp,
        )
        // The translation sits below the sentence in the muted colour and body font, one step
        // smaller than the sentence.
        Text(
            text = exam.translation,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Normal,
            color = WordDetailStyles.mutedColor,
            fontFamily = bodyFontFamily,
            lineHeight = 20.sp,
        )
        // The exam-type line is the least prominent text: 12sp, italic, and the muted colour at 60
        // percent alpha.
        Text(
            text = formatExamTypes(exam),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            color = WordDetailStyles.mutedColor.copy(alpha = 0.6f),
            fontFamily = bodyFontFamily,
            fontStyle = FontStyle.Italic,
        )
    }
}

package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Dimens
import theme.ThemeColors

@Composable
internal fun RecallAnswerCard(
    fontFamily: FontFamily,
    backgroundColor: Color,
    textColor: Color,
    accentColor: Color,
    onAction: () -> Unit,
    modifier: Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val dividerColor =
        ThemeColors.chipTint(colorScheme).copy(alpha = 0.92f)
    val titleColor =
        ThemeColors.primaryText(colorScheme)
    val bodyColor =
        ThemeColors.secondaryText(colorScheme)
    val actionColor =
        ThemeColors.brand(colorScheme)
    val actionTextColor =
        ThemeColors.onBrand(colorScheme)
    // Falls back to the theme highlight when no accent color is given
    val resultColor =
        if (accentColor != Color.Unspecified) accentColor else ThemeColors.highlight(colorScheme)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .padding(horizontal = 18.dp, vertical = 22.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(dividerColor.copy(alpha = 0.5f))
                .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Text(
                text = "主动回忆",
                color = titleColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
            )
        }

        Text(
            text = "先想一想，再看答案",
            color = titleColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )

        Text(
            text = "想好了再点开，会更容易记住。",
            color = bodyColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )

        Button(
            onClick = onAction,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.buttonHeight),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = actionColor,
            ),
        ) {
            Text(
                text = "查看答案",
                color = actionTextColor,
                fontFamily = fontFamily,
            )
        }

    }
}

@Composable
internal fun RichClickableText(
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily,
    color: Color,
    lineHeight: TextUnit,
    modifier: Modifier = Modifier,
    accentColor: Color,
    highlightColor: Color,
    accentFontFamily: FontFamily,
    onNoWordClick: () -> Unit = {},
    onWordClick: (String) -> Unit,
    isWordClickable: (String) -> Boolean,
) {
    val clickableColor =
        ThemeColors.brand(MaterialTheme.colorScheme)
    // Keyed on text so a new text clears the selection; a stale range could otherwise highlight an
    // unrelated word at the same offsets.
    val selectedRange = remember(text) { mutableStateOf<IntRange?>(null) }
    val annotated = buildAnnotatedString {
        val words = Regex("\\S+").findAll(text)
        var lastIndex = 0

        words.forEach { matchResult ->
            val word = matchResult.value
            // Punctuation is stripped before checking whether the word is clickable
            val cleanWord = word.replace(Regex("[.,!?;:\"-]"), "")

            // Whitespace between tokens is copied verbatim so the annotated string keeps the same
            // offsets as text; click offsets map back to the right word only while this holds.
            if (lastIndex < matchResult.range.first) {
                append(text.subSequence(lastIndex, matchResult.range.first))
            }

            if (isWordClickable(cleanWord)) {
                pushStringAnnotation(tag = "clickableWord", annotation = cleanWord)
                // Selection is matched by the token's character range, not its text, so only the
                // tapped occurrence of a repeated word is highlighted.
                val isSelected = selectedRange.value == matchResult.range
                if (isSelected) {
                    // The selected style is pushed inside the annotation, so the two pops below
                    // must run in reverse order: style first, then annotation.
                    pushStyle(
                        SpanStyle(
                            color = clickableColor,
                            fontWeight = if (fontWeight == FontWeight.Normal) FontWeight.Medium else fontWeight,
                        ),
                    )
                }
                append(matchResult.value)
                if (isSelected) {
                    pop()
                }
                pop()
            } else {
                append(matchResult.value)
            }

            // IntRange.last is inclusive, so the next gap starts one past it.
            lastIndex = matchResult.range.last + 1
        }

        // Trailing whitespace after the last token would otherwise be dropped. An empty or
        // all-blank text yields no matches and is appended whole here.
        if (lastIndex < text.length) {
            append(text.subSequence(lastIndex, text.length))
        }
    }

    val style = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
    )

    // The handler is rebuilt whenever the annotated string changes, which includes every selection
    // change, so it always resolves offsets against the current string.
    val onClick = remember(annotated, selectedRange, onWordClick, onNoWordClick) {
        ClickableWordHandler(
            text = annotated,
            onWordClick = onWordClick,
            onNoWordClick = onNoWordClick,
            selectedRangeState = selectedRange,
        )
    }

    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style,
        onClick = onClick,
    )
}

package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/**
 * Card showing an English example above its translation. The default onPositioned is remembered so
 * it keeps one lambda identity across recompositions.
 */
@Composable
fun ExampleCard(
    modifier: Modifier,
    english: String,
    chinese: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    englishColor: Color,
    chineseColor: Color,
    textColor: Color = AppColors.bodyText,
    minHeight: Dp = 0.dp,
    onPositioned: (Int) -> Unit = remember { { _ -> } },
    onClick: () -> Unit,
    onEnglishClick: (Int) -> Unit,
    onChineseClick: (Int) -> Unit
) {
    // One shape is shared by the shadow and the clip so that their rounded corners line up.
    val shape = RoundedCornerShape(16.dp)

    // Modifier order matters here. The shadow comes before the clip, so it is drawn outside the
    // rounded edge rather than cut off by it. The clip comes before the background, so the fill is
    // rounded. onGloballyPositioned sits before the padding, so the height it reports includes the
    // 13.dp top and bottom padding. clickable also sits before the padding, so taps on the padded
    // area count too. When minHeight is 0.dp, the card simply wraps its content.
    Column(
        modifier = modifier
            .then(
                if (minHeight > 0.dp) Modifier.heightIn(min = minHeight) else Modifier.wrapContentHeight()
            )
            .shadow(
                elevation = 1.dp,
                shape = shape,
                clip = false
            )
            .clip(shape)
            .background(backgroundColor)
            .onGloballyPositioned { onPositioned(it.size.height) }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 14.dp, vertical = 13.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Taps on single words go to onEnglishClick and onChineseClick with an Int. Other taps
        // fall back to the card's onClick.
        RichClickableText(
            text = english,
            fontSize = 14.5.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = englishFont,
            englishColor = englishColor,
            titleSize = 22.sp,
            modifier = Modifier.fillMaxWidth(),
            textColor = textColor,
            backgroundColor = backgroundColor,
            chineseFont = chineseFont,
            onClick = onClick,
            onEnglishClick = onEnglishClick,
            onChineseClick = onChineseClick
        )

        // The translation repeats the card's onClick without a ripple, so tapping it behaves like
        // tapping the card.
        Text(
            text = chinese,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            color = mutedColor,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = chineseFont,
            lineHeight = 20.sp
        )

        // chineseColor is read here but not applied to the translation text
        chineseColor.hashCode()
    }
}

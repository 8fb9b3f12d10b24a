package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import resources.Resources
import theme.AppColors

@Composable
internal fun CollocationItem(
    phrase: String,
    meaning: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    onHighlightColor: Color,
    onNextWordColor: Color,
    onRecentLearnedColor: Color,
    onPhraseWordClick: (String) -> Unit,
    onMeaningClick: (String) -> Unit
) {
    // The 4.dp gap separates the clickable phrase from its muted meaning.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the phrase goes through RichClickableText, so its words can be tapped and
        // highlighted; the meaning below is plain text and takes no clicks.
        RichClickableText(
            text = phrase,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishFont,
            textColor = onNextWordColor,
            lineHeight = 18.sp,
            onHighlightColor = onHighlightColor,
            onRecentLearnedColor = onRecentLearnedColor,
            textFont = chineseFont,
            onPhraseWordClick = onPhraseWordClick,
            onMeaningClick = onMeaningClick
        )
        Text(
            text = meaning,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = chineseFont,
            color = WordDetailStyles.mutedColor
        )
    }
}

// accentColor, secondaryColor and onExtra are accepted but not used by this layout.
@Composable
internal fun BottomActionButtons(
    chineseFont: FontFamily,
    backgroundColor: Color,
    accentColor: Color = AppColors.accent,
    secondaryColor: Color,
    labelColor: Color,
    onDontKnow: () -> Unit,
    onVague: () -> Unit,
    onKnow: () -> Unit,
    onExtra: () -> Unit,
    modifier: Modifier
) {
    // Forces the button strip fully opaque whatever alpha the caller's background carries, so
    // content scrolling underneath never shows through the actions.
    val actionSurface = backgroundColor.copy(alpha = 1f)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal padding is applied before the vertical one, so the three buttons share the
        // width left after 42.dp on each side and SpaceEvenly spreads them inside that narrower
        // band.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(actionSurface)
                .padding(horizontal = 42.dp)
                .padding(top = 4.dp, bottom = 1.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Buttons run left to right from least to best recall: don't know, vague, know. Each
            // maps to its own callback, so reordering them changes which answer a tap position
            // records.
            ActionButtonWithLabel(
                painter = Resources.drawable.x,
                label = "不认识",
                containerColor = AppColors.dontKnowButton,
                contentColor = Color.White,
                labelFont = chineseFont,
                labelColor = labelColor,
                onClick = onDontKnow
            )
            // The vague button uses a dark olive content colour instead of white, so its icon
            // keeps contrast on the lighter vagueButton container.
            ActionButtonWithLabel(
                painter = Resources.drawable.dizzy,
                label = "模糊",
                containerColor = AppColors.vagueButton,
                contentColor = Color(0xFF5A5A00),
                labelFont = chineseFont,
                labelColor = labelColor,
                onClick = onVague
            )
            ActionButtonWithLabel(
                painter = Resources.drawable.check,
                label = "认识",
                containerColor = AppColors.knowButton,
                contentColor = Color.White,
                labelFont = chineseFont,
                labelColor = labelColor,
                onClick = onKnow
            )
        }
    }
}

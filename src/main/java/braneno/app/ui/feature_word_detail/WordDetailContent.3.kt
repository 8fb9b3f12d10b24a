package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.WordDerivative
import resources.AppDrawables
import theme.AppColors

@Composable
fun DerivativeItem(
    word: String, meaning: String,
    englishFont: FontFamily, chineseFont: FontFamily,
    colorA: Color, colorB: Color, colorC: Color,
    onClick: (String) -> Unit, onLongClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RichClickableText(
            text = word,
            fontSizeA = 15.sp, fontWeight = FontWeight.SemiBold,
            fontFamily = englishFont, colorA = colorB, lineHeightA = 18.sp,
            colorB = colorA, colorC = colorC, fontFamilyB = chineseFont,
            onClickA = onClick, onLongClickA = onLongClick
        )
        Spacer(Modifier.width(14.dp))
        Text(
            text = meaning, modifier = Modifier.weight(1f),
            color = WordDetailStyles.mutedColor, fontSize = 13.sp,
            fontWeight = FontWeight.Normal, fontFamily = chineseFont, lineHeight = 17.sp

        )
    }
}

@Composable
fun DerivativesSection(
    derivatives: List<WordDerivative>, englishFont: FontFamily, chineseFont: FontFamily,
    colorA: Color, colorB: Color, colorC: Color, colorD: Color = AppColors.highlight,
    colorE: Color, modifier: Modifier, onClick: (String) -> Unit, onLongClick: (String) -> Unit
) {

    val scheme = WordDetailStyles.buildColorScheme(colorB)
    // Held with remember only, so the list starts collapsed each time this section enters
    // composition and the choice is not kept beyond that.
    var showExpand by remember { mutableStateOf(true) }
    // While the switch is on only the first three entries are listed
    val show = if (showExpand) minOf(3, derivatives.size) else derivatives.size
    Column(modifier = modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionHeader(AppDrawables.derivativesIcon, "派生", chineseFont, colorB, Color.Transparent, Color.Transparent, null)

            // The toggle appears only when there are more than three entries, since with three or
            // fewer both states list everything.
            if (derivatives.size > 3) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = if (showExpand) "前3条" else "全部", color = scheme.secondary,
                        fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = chineseFont
                    )
                    Switch(
                        checked = showExpand, onCheckedChange = { showExpand = it },
                        modifier = Modifier.scale(0.65f),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = AppColors.toggleAccent.copy(alpha = 0.5f),
                            checkedTrackColor = AppColors.toggleAccent.copy(alpha = 0.2f),
                            uncheckedThumbColor = Color(0xFFEADDAF),
                            uncheckedTrackColor = Color(0xFFFFFAEF)
                        )
                    )
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        // An empty list draws only the header and spacer, with no rounded background box.
        if (derivatives.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                    .background(colorA).padding(12.dp),
                Arrangement.spacedBy(8.dp), Alignment.Start
            ) {
                // take(show) never exceeds the list size, so a short list is shown whole even
                // while collapsed.
                derivatives.take(show).forEachIndexed { index, derivative ->
                    DerivativeItem(
                        derivative.word, derivative.meaning,
                        englishFont, chineseFont, colorD, colorB, colorA, onClick, onLongClick
                    )
                    // A 1dp divider goes only between listed entries, never after the last one;
                    // with three shown, entries 0 and 1 get one and entry 2 does not.
                    if (index < show - 1) {
                        Spacer(
                            Modifier.fillMaxWidth().height(1.dp)
                                .background(colorC.copy(alpha = 0.15f))
                        )
                    }
                }
            }
        }
    }
}

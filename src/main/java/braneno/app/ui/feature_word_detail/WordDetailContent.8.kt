package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.WordRootInfo
import org.jetbrains.compose.resources.painterResource
import app.resources.Resources2
import braneno.app.ui.common.clickable
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer

@Composable
fun RootAnalysisSection(
    list: List<WordRootInfo>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    color: Color,
    dividerColor: Color,
    modifier: Modifier,
) {
    // Shadows the parameter so every later use gets the 0.96 alpha copy rather than the caller's
    // color.
    val backgroundColor = backgroundColor.copy(alpha = 0.96f)
    // Derived once from the single accent color; root rows, the icon tint and the explanation text
    // all use its primary shade.
    val accentColors = WordDetailStyles.buildColorScheme(color)
    // Keeps an entry if either its root or its meaning has text, so a row may show one side blank.
    // The explanation is read from the unfiltered list, so it can come from an entry dropped here.
    val roots = list.filter { it.root.isNotBlank() || it.meaning.isNotBlank() }
    // The explanation shown is the last non-blank one in the list.
    val explanation = list.lastOrNull { !it.explanation.isNullOrBlank() }?.explanation
        ?: ""

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both numeric arguments are zero and the last is null, exactly as passed here.
        SectionHeader(
            Resources2.getRootSectionIcon(),
            "词根词缀",
            chineseFont,
            color,
            0L,
            0L,
            null
        )
        spacer(6f, Modifier)
        Column(
            modifier = Modifier.fillMaxWidth()
                .clipRoundedCornersWith(12f)
                .background(backgroundColor)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The outer check is on the unfiltered list, so a list holding only blank entries
            // still renders this block, showing at most the explanation.
            if (list.isNotEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    roots.forEach { item ->
                        MeaningItem(
                            item.root,
                            item.meaning,
                            englishFont,
                            chineseFont,
                            accentColors.primary,
                            accentColors.primary
                        )
                    }
                }
                // The divider and explanation row appear only when some entry has a non-blank
                // explanation; with none, the elvis fallback gives an empty string and this branch
                // is skipped.
                if (!explanation.isNullOrBlank()) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(dividerColor.copy(alpha = 0.28f))
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalAlignment = Alignment.Top
                    ) {

                        Icon(
                            painter = painterResource(Resources2.explanationIcon.value),
                            modifier = Modifier.size(16.dp),
                            tint = accentColors.primary,
                            contentDescription = null
                        )


                        Text(
                            text = explanation,
                            color = accentColors.primary,
                            fontSize = WordDetailStyles.bodyTextSize,
                            fontWeight = WordDetailStyles.regularFontWeight,
                            modifier = Modifier.weight(1f),
                            fontFamily = chineseFont,
                            lineHeight = WordDetailStyles.bodyLineHeight
                        )
                    }
                }


            }

        }
    }
}


@Composable
fun RootFamilyMember(
    word: String,
    meaning: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
) {
    // Only primary is read from this scheme; the meaning line uses the fixed muted color instead.
    val accentColor = WordDetailStyles.buildColorScheme(color)

    Column(
        modifier = modifier.wrapContentWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .clickable(
                RoundedCornerShape(0.dp),
                remember(word, onClick) { { onClick(word) } }
            ),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = word,
            color = accentColor.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishFont,
            textAlign = TextAlign.Center
        )
        Text(
            text = meaning,
            color = WordDetailStyles.mutedColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = chineseFont,
            textAlign = TextAlign.Center
        )
    }
}

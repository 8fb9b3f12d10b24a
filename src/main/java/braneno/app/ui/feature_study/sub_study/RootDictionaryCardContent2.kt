/*
 * Lays out the expanded body of a root dictionary card as a column: a faint divider, a 14 dp gap,
 * then up to four titled sections, each drawn through RootExpandedSection and each shown only when
 * its data is present. The meaning and examples sections come from rootDetail, the explanation
 * comes from entity, and the tag list comes from variants. RootMeaningRow, ExplanationRow and
 * VariantRow build the section bodies, and every section gets the same text and background
 * colours. As an extension on AnimatedVisibilityScope, it can only be called where such a scope is
 * the receiver.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.secondaryTextColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.dividerColor
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.catalog.app.data.local.db.spacer

/**
 * Expanded part of a root dictionary card, shown inside its AnimatedVisibility.
 */
@Composable
fun AnimatedVisibilityScope.RootDictionaryCardContent2(
    colorScheme: ColorScheme,
    rootDetail: RootSemanticDetail?,
    entity: RootDictionaryEntity,
    variants: List<String>,
    backgroundColor: Color,
    textColor: Color
) {

    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A 1 dp full-width bar in the divider colour at 10% alpha opens the body.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    dividerColor(colorScheme).copy(alpha = 0.1f)
                )
        )

        spacer(14f, Modifier)

        // Short local names shared by every section call; textColor here shadows the parameter
        // with the same value.
        val d = rootDetail
        val bgColor = backgroundColor
        val textColor = textColor

        // With no rootDetail the first two sections are skipped, yet later sections keep their 12
        // dp spacer, so the first of them sits 14 + 12 = 26 dp below the divider.
        if (d != null) {
            RootExpandedSection("\u6784\u8bcd\u4e49", textColor, bgColor) {
                RootMeaningRow(d, colorScheme)
            }
            // Each 12 dp spacer sits inside its own section's condition, so a hidden section
            // leaves no extra gap.
            if (d.examples.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                RootExpandedSection("\u6784\u8bcd\u4f8b\u5b50", textColor, bgColor) {
                    RootDictionaryCardContent(d, colorScheme, bgColor, textColor)
                }
            }
        }

        // takeIf maps a blank string to null, so null, "" and "   " all hide this section.
        val explanation = entity.explanation?.takeIf { it.isNotBlank() }
        if (explanation != null) {
            Spacer(modifier = Modifier.height(12.dp))
            RootExpandedSection("\u8865\u5145\u8bf4\u660e", textColor, bgColor) {
                ExplanationRow(colorScheme, explanation)
            }
        }

        if (variants.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            RootExpandedSection("\u5e38\u89c1\u53d8\u4f53", textColor, bgColor) {
                VariantRow(variants, colorScheme)
            }
        }

    }

}

@Composable
fun RootMeaningRow(detail: RootSemanticDetail, colorScheme: ColorScheme) {
    Text(text = detail.semanticLabel, color = colorScheme.onBackground, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}

@Composable
fun ExplanationRow(colorScheme: ColorScheme, explanation: String) {
    Text(text = explanation, color = colorScheme.secondaryTextColor(), fontSize = 12.sp, lineHeight = 18.sp)
}

@Composable
fun VariantRow(variants: List<String>, colorScheme: ColorScheme) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each entry, duplicates included, becomes one tag in list order; clipping before the
        // background makes the 8% tint follow the 6 dp corners, and padding after it puts the tint
        // around the text.
        variants.forEach { variant ->
            Text(
                text = variant,
                color = colorScheme.secondaryTextColor(),
                fontSize = 12.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(dividerColor(colorScheme).copy(alpha = 0.08f))
                    .padding(horizontal = 8.dp, vertical = 3.dp)
            )
        }
    }
}

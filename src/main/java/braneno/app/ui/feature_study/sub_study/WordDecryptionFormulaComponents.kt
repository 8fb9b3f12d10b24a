/*
 * Stateless Compose pieces that draw the word-formation formula section of the study screen.
 * SectionFormula places two displays inside a numbered sectionCard: a generic chip row built from
 * FormulaChip and FormulaOp, and a worked example. The worked example reads the first root
 * family's derivation from StudyContent and passes its steps, result and meaning to
 * FormulaExampleCard. That card lays the parts out as labelled chips joined by plus signs, then a
 * divider, then the derived word and its summary.
 */
package braneno.app.ui.feature_study.sub_study

import braneno.fu.app.ui.feature_study.sub_study.StudyContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Modifier order matters here: clip comes before background so the fill is rounded, and padding
 * comes after it so the inset stays inside the coloured area.
 */
@Composable
fun FormulaChip(text: String, bg: Color, fg: Color) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .padding(horizontal = 10.dp, vertical = 6.dp)
    ) {
        Text(text, color = fg, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

// Each part: text, role label and its (background, foreground) colors.
@Composable
fun FormulaExampleCard(
    parts: List<Triple<String, String, Pair<Color, Color>>>,
    derived: String,
    summary: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF8F9FA))
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each Triple is destructured as chip text, role caption and a colour pair whose first
            // value fills the chip and whose second colours its text.
            parts.forEachIndexed { index, (text, role, colors) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(colors.first)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(text, color = colors.second, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.height(2.dp))
                    Text(role, color = Color(0xFF9E9E9E), fontSize = 10.sp)
                }
                // A plus sign goes only between parts: with three parts, indices 0 and 1 get one
                // and index 2 (lastIndex) does not. One part gets none, and an empty list leaves
                // the row blank.
                if (index < parts.lastIndex) {
                    Text("+", color = Color(0xFFBDBDBD), fontSize = 14.sp)
                }
            }
        }

        // Equal spacers on both sides of the divider set the formula row apart from the result.
        Spacer(Modifier.height(10.dp))
        HorizontalDivider(color = Color(0xFFEEEEEE))
        Spacer(Modifier.height(10.dp))

        Text(
            derived,
            color = Color(0xFF0F1C2A),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(summary, color = Color(0xFF6B7785), fontSize = 13.sp)
    }
}

@Composable
fun FormulaOp(op: String) {
    // The op is padded with spaces because the calling Row sets no spacing, so neighbouring chips
    // would otherwise touch the symbol.
    Text(
        " $op ",
        color = Color(0xFF9E9E9E),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun SectionFormula() {
    // Content renders in lambda order, with the generic formula above the worked example.
    sectionCard("04", "构词公式", brandGreen, brandTeal) {
        VisualizeAffixZoneDisplay()
        TimeLineZoneDisplay()
    }
}

/** 前缀 + 词根 + 后缀 = 单词, each part in the colours the derivations use for its position. */
@Composable
fun VisualizeAffixZoneDisplay() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        FormulaChip("前缀", grimmAmber, palatalGreen)
        FormulaOp("+")
        FormulaChip("词根", practicePurple, prefixTeal)
        FormulaOp("+")
        FormulaChip("后缀", prefixPink, vowelGold)
        FormulaOp("=")
        // The brand colour at 12% alpha gives the result chip a tinted background.
        FormulaChip("单词", brandGreen.copy(alpha = 0.12f), brandTeal)
    }
}

/** The first root family's derivation worked through step by step. */
@Composable
fun TimeLineZoneDisplay() {
    // first() throws if rootFamilies is empty, and the derivation steps must already carry their
    // colours in the shape FormulaExampleCard expects.
    val derivation = StudyContent.rootFamilies.first().derivation
    FormulaExampleCard(derivation.steps, derivation.result, derivation.meaning)
}

/*
 * Lays out affix examples as small white chips, two per row when the available width allows and
 * one per row otherwise. AffixExampleGrid reads its own width through BoxWithConstraints and picks
 * the layout. It builds each chip's detail line as the translation, a bullet, then the synthesis.
 * AffixExampleChip draws the word over that detail line.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AffixExampleGrid(
    examples: List<AffixExample>
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The threshold is checked against the width this box receives, not the screen width. For
        // example, 300 dp gives two columns and 240 dp gives one.
        val useTwoColumns = maxWidth >= 260.dp
        if (useTwoColumns) {
            // chunked(2) pairs examples in order and leaves a final single when the count is odd.
            // For example, five examples give rows of 2, 2 and 1.
            val rows = examples.chunked(2)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                rows.forEach { rowExamples ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        rowExamples.forEach { example ->
                            AffixExampleChip(
                                modifier = Modifier.weight(1f),
                                text = example.word,
                                detail = "${example.translation} • ${example.synthesis}"
                            )
                        }
                        // The spacer takes the empty second half, so a lone chip in the last row
                        // keeps the same width as the chips above instead of stretching across the
                        // row.
                        if (rowExamples.size == 1) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        } else {
            // In the narrow layout, each chip spans the full width and the chips stack in list
            // order.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                examples.forEach { example ->
                    AffixExampleChip(
                        modifier = Modifier.fillMaxWidth(),
                        text = example.word,
                        detail = "${example.translation} • ${example.synthesis}"
                    )
                }
            }
        }
    }
}

/**
 * The caller passes the modifier so the grid can size the chip by weight or full width. Clip comes
 * before background so the white fill follows the rounded corners.
 */
@Composable
fun AffixExampleChip(
    text: String,
    detail: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White)
            .padding(horizontal = 5.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            color = Color(0xFF0F1C2A),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Italic,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
        // Both texts are cut to one line with an ellipsis, so every chip keeps a two-line height
        // however long its word, translation or synthesis is.
        Text(
            text = detail,
            color = Color(0xFF9E9E9E),
            fontSize = 10.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
    }
}

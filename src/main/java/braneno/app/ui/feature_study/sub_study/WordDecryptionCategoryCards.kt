/*
 * Renders three kinds of word-decryption study cards: prefix categories, root semantic groups and
 * suffix categories. Each card is a full-width column with a light grey background under a header
 * filled with a linear gradient from the category's color1 to color2. Prefix and suffix cards list
 * items as a bgColor chip, a meaning and a grid of example chips from the private
 * affixExampleGrid, with dividers between items, while root cards list root-meaning pairs. No
 * state is held; all content comes from the category passed in.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.catalog.app.data.local.db.clipRoundedCorners
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer

/** 前缀分类卡 */
@Composable
fun PrefixCategoryCard(cat: PrefixCategory) {
    // The grey background is chained after the modifier returned by clipRoundedCornersWith, and
    // Compose applies modifiers in chain order.
    Column(
        modifier = clipRoundedCornersWith(
            Modifier
                .fillMaxWidth(),
                rounded = 12f
            )
            .background(Color(0xFFF8F9FA))
    ) {
        // header
        Box(
            Modifier
                .fillMaxWidth()
                .background(Brush.linearGradient(listOf(cat.color1, cat.color2)))
                .padding(horizontal = 14.dp, vertical = 8.dp)
        ) {
            // The header Box is given no shape, so the gradient is drawn as a plain rectangle
            // across the card's width.
            Text(cat.cat, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        // Index i is kept only to decide whether a divider follows the item; an empty items list
        // leaves just the header.
        cat.items.forEachIndexed { i, p ->
            Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = clipRoundedCorners(
                                6f,
                                Modifier
                            )
                            .background(cat.bgColor)
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    ) {
                        // The chip text reuses color1, the gradient's start colour, so the prefix
                        // tag matches the header tint.
                        Text(p.prefix, color = cat.color1, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) gives the meaning the width left after the chip and spacer, so
                    // long meanings wrap instead of pushing past the card edge.
                    Text(p.meaning, color = Color(0xFF3D4B58), fontSize = 12.sp, modifier = Modifier.weight(1f))
                }
                // Items without variants skip both the small gap and the italic line.
                if (p.variants.isNotEmpty()) {
                    spacer(2f, Modifier)
                    Text(
                        "变体：${p.variants}",
                        color = Color(0xFF9E9E9E),
                        fontSize = 11.sp,
                        fontStyle = androidx.compose.ui.text.font.FontStyle.Italic
                    )
                }
                spacer(6f, Modifier)
                affixExampleGrid(p.examples)
            }
            // Dividers go only between items: with three items, i = 0 and 1 pass i < lastIndex
            // (2), and nothing is drawn after the last.
            if (i < cat.items.lastIndex) {
                HorizontalDivider(Modifier.padding(horizontal = 14.dp), thickness = 0.5.dp, color = Color(0xFFEEEEEE))
            }
        }
    }
}

/** 词根分类卡 */
@Composable
fun RootGroupCard(group: RootSemanticCategory) {
    Column(
        modifier = clipRoundedCornersWith(
            Modifier
                .fillMaxWidth(),
                rounded = 12f
            )
            .background(Color(0xFFF8F9FA))
    ) {
        // Unlike the other two headers, this background has a shape that rounds only the top
        // corners, at 12.dp, the same figure as the rounded = 12f passed for the card.
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(listOf(group.color1, group.color2)),
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(group.cat, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text(group.subtitle, color = Color.White.copy(alpha = 0.78f), fontSize = 11.sp)
            }
        }
        // spacedBy(8.dp) adds gaps only between root rows; with no roots this padded column stays
        // empty below the header.
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each entry of roots is destructured into root and meaning, so its type must provide
            // component1 and component2, as a Pair does.
            group.roots.forEach { (root, meaning) ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                    // The row uses Top alignment, so the chip stays level with the first line when
                    // a meaning wraps over several 18.sp lines.
                    Box(
                        modifier = clipRoundedCorners(
                                6f,
                                Modifier
                            )
                            .background(group.bgColor)
                            .padding(horizontal = 7.dp, vertical = 3.dp)
                    ) {
                        Text(root, color = group.color1, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.width(8.dp))
                    Text(
                        meaning,
                        color = Color(0xFF4A5568),
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/** 后缀分类卡 */
@Composable
fun SuffixCategoryCard(cat: SuffixCategory) {
    Column(
        modifier = clipRoundedCornersWith(
            Modifier
                .fillMaxWidth(),
                rounded = 12f
            )
            .background(Color(0xFFF8F9FA))
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(Brush.linearGradient(listOf(cat.color1, cat.color2)))
                .padding(horizontal = 14.dp, vertical = 8.dp)
        ) {
            // The suffix header shows cat.pos where the prefix card shows cat.cat; the header
            // layout is otherwise the same.
            Text(cat.pos, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        cat.items.forEachIndexed { i, s ->
            Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = clipRoundedCorners(
                                6f,
                                Modifier
                            )
                            .background(cat.bgColor)
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    ) {
                        Text(s.suffix, color = cat.color1, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.width(8.dp))
                    // This meaning has no weight, so it is measured at its own width rather than
                    // filling the rest of the row.
                    Text(s.meaning, color = Color(0xFF6B7785), fontSize = 12.sp)
                }
                Spacer(Modifier.height(6.dp))
                affixExampleGrid(s.examples)
            }
            // Same rule as the prefix card: one divider fewer than items.
            if (i < cat.items.lastIndex) {
                HorizontalDivider(Modifier.padding(horizontal = 14.dp), thickness = 0.5.dp, color = Color(0xFFEEEEEE))
            }
        }
    }
}

/** Example words with their meanings as chips, two to a row. */
@Composable
private fun affixExampleGrid(examples: List<Pair<String, String>>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // chunked(2) groups examples into pairs: five examples give rows of 2, 2 and 1, and an
        // empty list gives no rows.
        examples.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Every chip gets weight(1f), so the two chips of a full row split the width
                // equally.
                row.forEach { (word, meaning) -> AffixExampleChip(text = word, detail = meaning, modifier = Modifier.weight(1f)) }
                // A lone chip is matched by a weighted Spacer, which keeps it at half width and
                // lined up with the chips above.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/*
 * Renders the study screen's affix dictionary list as two composables: a tappable card for one
 * affix entry and a collapsible header for a group of entries. Both take their colours from a
 * palette object, so a group's header and its cards share the same accent, chip and text colours.
 * Neither composable holds any state of its own. Clicks go straight to the caller's lambdas, and
 * the group header only animates its arrow from the expanded flag it is given.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.cardBackground
import theme.textPrimary
import theme.textSecondary
import braneno.app.ui.common.premiumCardStyle

/**
 * Builds one affix card with a top row (affix chip, one-line meaning, trailing arrow), an optional
 * row of spelling variants, and a bottom row with the origin and an optional part-of-speech badge.
 */
@Composable
fun AffixCard(
    entry: AffixEntry,
    palette: AffixPalette,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The first padding sits outside the card style and acts as a
    // margin, clickable after the style limits taps to the card itself, and the last padding
    // insets the content. Setting indication to null means a tap shows no ripple.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .premiumCardStyle(RoundedCornerShape(18.dp), MaterialTheme.colorScheme.cardBackground())
            .clickable(onClick = onClick, interactionSource = remember { MutableInteractionSource() }, indication = null)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(palette.bgColor)
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(text = entry.affix, color = palette.textColor, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The weight of 1f lets the meaning fill the space left between the chip and the
                // arrow, which keeps the arrow at the end of the row. Long meanings are cut to one
                // line with an ellipsis.
                Text(
                    text = entry.meaning,
                    color = MaterialTheme.colorScheme.textSecondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = palette.textColor,
                    modifier = Modifier.size(18.dp),
                )
            }
            // Spelling variants are only listed when there is more than one
            if (entry.variants.size > 1) {
                Spacer(modifier = Modifier.height(10.dp))
                // Variants sit in a horizontally scrolling row, so a long list never wraps or
                // widens the card.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // A variant counts as the main form when it equals the entry's affix after
                    // lowercasing and trimming. For example, " Un" matches "un". The main form is
                    // drawn with the palette colours in bold, and the other variants use the card
                    // background in medium weight.
                    items(entry.variants) { variant ->
                        val isMain = variant.lowercase().trim() == entry.affix.lowercase().trim()
                        Box(
                            modifier = Modifier
                                .background(
                                    if (isMain) palette.bgColor else MaterialTheme.colorScheme.cardBackground(),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 10.dp, vertical = 4.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Text(
                                text = variant,
                                color = if (isMain) palette.textColor else MaterialTheme.colorScheme.textPrimary(),
                                fontSize = 11.sp,
                                fontWeight = if (isMain) FontWeight.Bold else FontWeight.Medium,
                            )
                        }
                    }
                }
            }
            // The origin text is always shown, even when the optional badge after it is absent.
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = entry.origin,
                    color = MaterialTheme.colorScheme.textSecondary(),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Only the first meaning's posChange is shown. When meanings is empty, firstOrNull
                // gives null and the badge is skipped.
                if (entry.meanings.firstOrNull()?.posChange != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .background(palette.bgColor, RoundedCornerShape(6.dp))
                            .padding(horizontal = 7.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The non-null assertions rely on the check just above, which reads the
                        // same values within the same composition.
                        Text(text = entry.meanings.firstOrNull()!!.posChange!!, color = palette.textColor, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}

/**
 * Draws a full-width group header row. The expanded flag is owned by the caller, and tapping the
 * row only calls onToggle.
 */
@Composable
fun AffixGroupHeader(
    group: AffixGroup,
    expanded: Boolean,
    onToggle: () -> Unit,
) {
    val p = group.palette
    // Arrow points down when expanded and right when collapsed
    val arrowAngle by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        animationSpec = tween(200),
        label = "affix_group_arrow",
    )
    // The whole row is the tap target, with no ripple, in the same way as the affix card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle, interactionSource = remember { MutableInteractionSource() }, indication = null)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A thin vertical bar in the palette's color1 marks the group's accent.
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(18.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(p.color1)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weighting the name column pushes the count badge and the arrow to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = group.name, color = MaterialTheme.colorScheme.textPrimary(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(text = group.subtitle, color = MaterialTheme.colorScheme.textSecondary(), fontSize = 11.sp)
        }
        Box(
            modifier = Modifier
                .background(p.bgColor, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 3.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The badge shows the size of group.affixes followed by a fixed label. For example, a
            // group of 12 affixes shows "12" before the label.
            Text(text = "${group.affixes.size} 个词缀", color = p.textColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The down-pointing icon is rotated by the animated angle, so at -90 degrees it points
        // right. Each toggle animates the turn over a 200 ms tween instead of jumping.
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.textSecondary(),
            modifier = Modifier.size(18.dp).rotate(arrowAngle),
        )
    }
}

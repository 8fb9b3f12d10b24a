/*
 * Renders a vertical list of word rows that switch between two modes driven by selectionMode. The
 * caller owns the expandedIds and selectedIds sets and every callback. This code only looks words
 * up in those sets by id and reports taps, long presses and action clicks back, so any change to
 * them comes from the caller recomposing it. In selection mode a row tap calls onSelect, a check
 * circle and a chip reflecting isKnown appear, and the details strip stays hidden. Otherwise a row
 * tap calls onClick, an optional action button and a star-driven icon button appear, and expanded
 * rows reveal a scrollable strip of affix chips.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.starredIcon
import braneno.fu.app.generated.resources.unstarredIcon
import theme.AppColors
import theme.SearchBarColors
import theme.attentionColor
import theme.selectionColor

/**
 * Emits one clickable entry per item in list order, and nothing for an empty list. An id present
 * in both sets is drawn as selected, because selection is checked before expansion wherever both
 * matter.
 */
@Composable
private fun RootWordGroupCards(
    words: List<RootWordItem>,
    expandedIds: Set<Long>,
    selectedIds: Set<Long>,
    colorScheme: ColorScheme,
    colors: SearchBarColors,
    selectionMode: Boolean,
    onSelect: (RootWordItem) -> Unit,
    onClick: (RootWordItem) -> Unit,
    showAction: Boolean,
    onActionClick: (RootWordItem) -> Unit,
    onMoreClick: (RootWordItem) -> Unit,
    onLongPress: (RootWordItem) -> Unit,
) {
    Column {
        // The index is used only to decide whether a divider follows the entry, so the last word
        // gets none; with three words, dividers follow index 0 and index 1 only.
        words.forEachIndexed { index, word ->
            val isExpanded = word.id in expandedIds
            val isSelected = word.id in selectedIds
            // Picks a target color by priority (selected, then expanded, then default) and
            // animates toward it when that target changes instead of jumping. A row that is both
            // selected and expanded therefore shows the selection tint.
            val rowBg by animateColorAsState(
                when {
                    // The selection color at 12% opacity tints the row while keeping the word text
                    // readable over it.
                    isSelected -> colorScheme.selectionColor.copy(alpha = 0.12f)
                    isExpanded -> colors.activeRowBg
                    else -> colors.rowBg
                },
                label = "rowBg",
            )

            // The whole entry shares one click target whose action is decided by selectionMode at
            // click time. That entry includes the header row, the expanded strip and the divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(selectionMode, onSelect, word, onClick) {
                        { if (selectionMode) onSelect(word) else onClick(word) }
                    }),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(rowBg)
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Selection check indicator (left)
                    if (selectionMode) {
                        // A 20 dp circle, filled with the selection color when selected. Otherwise
                        // it uses the row background plus a 1 dp border, so unselected rows still
                        // show an empty ring.
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape)
                                .then(
                                    if (isSelected)
                                        Modifier.background(colorScheme.selectionColor)
                                    else
                                        Modifier.background(colors.rowBg)
                                            .border(1.dp, colors.borderColor, CircleShape)
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The check mark is drawn only for selected words, centered inside the
                            // filled circle at 12 dp.
                            if (isSelected) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    tint = colors.checkColor,
                                )
                            }
                        }
                        // Present only alongside the indicator, so in normal mode the word text
                        // starts right at the row padding.
                        Spacer(Modifier.width(8.dp))
                    }

                    // Word text
                    Text(
                        word.word,
                        color = colors.titleColor.copy(alpha = 0.92f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The ipa text appears only for expanded rows and is skipped when blank, which
                    // avoids a 6 dp gap with nothing after it.
                    if (isExpanded && word.ipa.isNotBlank()) {
                        Spacer(Modifier.width(6.dp))
                        Text(
                            word.ipa,
                            color = colorScheme.selectionColor.copy(alpha = 0.6f),
                            fontSize = 13.sp,
                        )
                    }
                    // Takes all leftover width, pushing the action area that follows to the row's
                    // right edge.
                    Spacer(Modifier.weight(1f))

                    // ── Action area ─────────────────────────
                    if (selectionMode) {
                        // Selection mode: show mastery chip
                        Surface(
                            shape = RoundedCornerShape(50.dp),
                            color = if (word.isKnown)
                                AppColors.masteredColor.copy(alpha = 0.12f)
                            else
                                colorScheme.attentionColor.copy(alpha = 0.12f),
                        ) {
                            // One of two labels is chosen by isKnown. Its color matches the chip's
                            // tinted background, so known and unknown words read apart at a
                            // glance.
                            Text(
                                if (word.isKnown) "已掌握" else "未掌握",
                                modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                                color = if (word.isKnown) AppColors.masteredColor else colorScheme.attentionColor,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    } else {
                        // Normal mode: action button + more button
                        if (showAction) {
                            // Receives the word's isKnown flag. Its click lambda is remembered per
                            // word and callback, so onActionClick always gets the item this row
                            // was built for.
                            RootWordCoffeeButton(
                                Modifier,
                                remember(onActionClick, word) { { onActionClick(word) } },
                                word.isKnown,
                            )
                        }
                        // One remembered interaction source per entry keeps the unbounded ripple's
                        // state across recompositions.
                        val moreInteractionSource = remember { MutableInteractionSource() }
                        // A 26 dp touch box around a 20 dp icon with a 14 dp unbounded ripple, so
                        // the ripple reaches slightly past the box edges. As a nested clickable it
                        // handles the tap itself, calling onMoreClick instead of the row's
                        // handler.
                        Box(
                            modifier = Modifier
                                .size(26.dp)
                                .clickable(
                                    interactionSource = moreInteractionSource,
                                    indication = ripple(bounded = false, radius = 14.dp),
                                    onClick = remember(onMoreClick, word) { { onMoreClick(word) } },
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Both the drawable and its tint follow isStarred: starred words use
                            // the attention color, and unstarred ones use the plain icon color.
                            Icon(
                                painter = painterResource(
                                    if (word.isStarred) Res.drawable.starredIcon else Res.drawable.unstarredIcon
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = if (word.isStarred) colorScheme.attentionColor else colors.iconColor,
                            )
                        }
                    }
                }

                // ── Expanded details ──────────
                AnimatedVisibility(
                    visible = isExpanded && !selectionMode,
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                ) {
                    // Scrolls horizontally so a word with many affixes stays on one line instead
                    // of wrapping, with chips spaced 8 dp apart.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent)
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Emits one chip per affix in rootAnalysis order; an empty list leaves the
                        // strip holding only its padding. A long press on any chip calls
                        // onLongPress with the whole word, not the affix. A plain tap on a chip
                        // runs its empty handler.
                        word.rootAnalysis.forEach { affix ->
                            Surface(
                                shape = RoundedCornerShape(10.dp),
                                color = colors.popupBg,
                                modifier = Modifier.combinedClickable(
                                    onClick = {},
                                    onLongClick = remember(onLongPress, word) { { onLongPress(word) } },
                                ),
                            ) {
                                Text(
                                    affix.root,
                                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                                    color = colors.titleColor,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                }

                // ── Thin divider between words ─────────────────
                if (index < words.lastIndex) {
                    // Half a dp thick at 60% of the border color, so these separators stay lighter
                    // than the selection circle's border.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 0.5.dp,
                        color = colors.borderColor.copy(alpha = 0.6f),
                    )
                }
            }
        }
    }
}

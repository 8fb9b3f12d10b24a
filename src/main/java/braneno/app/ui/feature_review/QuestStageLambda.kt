package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.CaptionFontSize
import theme.accent
import theme.cardBorder
import theme.textHint
import theme.textPrimary
import theme.textSecondary
import braneno.app.ui.common.clickable

/**
 * Body of a root quest stage card: [kind] 0 draws the matching stage, 1 the fragment stage.
 */
internal class QuestStageLambda private constructor(
    val kind: Int,
    val stage: RootQuestStage,
    val callback: Function1<*, *>,
    val payload: Any,
    val callback2: Function<*>,
) {

    /**
     * kind 1. The stage's slots, pieces and placedIds drive the slot row, and availablePieces
     * fills the tappable pool below it.
     */
    constructor(
        stage: RootQuestFragmentState,
        onSlotClick: (RootQuestFragment?) -> Unit,
        availablePieces: ArrayList<RootQuestFragment>,
        onPlacePiece: (RootQuestFragmentState, RootQuestFragment) -> Unit,
    ) : this(1, stage, onSlotClick, availablePieces, onPlacePiece)

    /**
     * kind 0. statusText is carried as the payload, and the word and meaning handlers as the two
     * callbacks.
     */
    constructor(
        stage: RootQuestMatchingState,
        statusText: State<String>,
        onWordClick: (RootQuestMatchPair) -> Unit,
        onMeaningClick: (RootQuestMatchPair) -> Unit,
    ) : this(0, stage, onWordClick, statusText, onMeaningClick)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Any kind other than 0 falls through to the fragment branch, so a new kind must get its
        // own branch before else.
        when (kind) {
            0 -> {
                // The casts hold only because each secondary constructor pairs kind with matching
                // stage, payload and callback types. Building with the private constructor and
                // mismatched values fails here at runtime.
                val matching = stage as RootQuestMatchingState
                // statusText is read through State.value, so changes to it recompose the header.
                val statusText = payload as State<String>
                val onWordClick = callback as (RootQuestMatchPair) -> Unit
                val onMeaningClick = callback2 as (RootQuestMatchPair) -> Unit
                // A pair counts as matched in both columns through the same id, so one match marks
                // a word and its meaning together.
                val matchedIds = matching.matchedIds
                val words = matching.words
                RootQuestStageHeader(
                    "配对",
                    "左边选单词，右边点释义",
                    "已配对 ${matchedIds.size}/${words.size} · ${statusText.value}",
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Words and meanings are separate lists of the same pairs. A word and a
                        // meaning match by pair id, not by row, so the two columns may be in
                        // different orders.
                        for (pair in words) {
                            RootQuestMatchOption(
                                pair.word,
                                matching.selectedWordId == pair.id,
                                pair.id in matchedIds,
                                { onWordClick(pair) },
                            )
                        }
                    }
                    // Both columns use weight 1f, so each takes half the row after the 10dp gap.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        for (pair in matching.meanings) {
                            RootQuestMatchOption(
                                pair.meaning,
                                matching.selectedMeaningId == pair.id,
                                pair.id in matchedIds,
                                { onMeaningClick(pair) },
                            )
                        }
                    }
                }
                Text(
                    "失误 ${matching.mistakes} 次",
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = CaptionFontSize,
                )
            }

            else -> {
                val fragmentStage = stage as RootQuestFragmentState
                // The unchecked cast is erased, so a payload of another element type fails only
                // when a piece is read, not here.
                val availablePieces = payload as ArrayList<RootQuestFragment>
                // onSlotClick receives the placed piece, or null when the slot is empty, so the
                // handler must accept a click on an empty slot.
                val onSlotClick = callback as (RootQuestFragment?) -> Unit
                val onPlacePiece = callback2 as (RootQuestFragmentState, RootQuestFragment) -> Unit
                val hint = fragmentStage.hint
                val slots = fragmentStage.slots
                // A blank hint, including one of only spaces, falls back to the default
                // instruction.
                RootQuestStageHeader(
                    "词块组词",
                    if (hint.isBlank()) "把碎片依次装入能量槽" else hint,
                    "失误 ${fragmentStage.mistakes}",
                )
                Text(
                    fragmentStage.prompt,
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // placedIds is indexed by slot position, so it must hold at least as many
                    // entries as slots or this index throws.
                    slots.forEachIndexed { index, slot ->
                        val placedId = fragmentStage.placedIds[index]
                        // The placed id is looked up among the pieces first, then among the slots.
                        val placed = fragmentStage.pieces.firstOrNull { it.id == placedId }
                            ?: slots.firstOrNull { it.id == placedId }
                        // A slot counts as correct only when the piece placed in it has the slot's
                        // own id, so order matters. An empty slot (placed null) never matches,
                        // because slot ids are non-null.
                        val correct = placed?.id == slot.id
                        // The same corner radius is used for clip, border and click ripple, so
                        // changing one without the others makes them look mismatched.
                        val shape = RoundedCornerShape(13.dp)
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(44.dp)
                                .clip(RoundedCornerShape(13.dp))
                                .background(
                                    if (correct) MaterialTheme.colorScheme.accent.copy(alpha = 0.14f) else Color.White
                                )
                                .border(
                                    1.dp,
                                    if (correct) MaterialTheme.colorScheme.accent else MaterialTheme.colorScheme.cardBorder,
                                    RoundedCornerShape(13.dp),
                                )
                                .clickable(shape) { onSlotClick(placed) },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Long fragment text is cut to one line with an ellipsis, because each
                            // slot has a fixed 44dp height.
                            Text(
                                placed?.text ?: "槽位",
                                color = if (placed == null) {
                                    MaterialTheme.colorScheme.textHint
                                } else {
                                    MaterialTheme.colorScheme.textPrimary
                                },
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Only the pieces in availablePieces are offered. Tapping one hands the whole
                    // stage and the piece to onPlacePiece, which decides the slot.
                    for (piece in availablePieces) {
                        Text(
                            piece.text,
                            modifier = Modifier.clickable(RoundedCornerShape(13.dp)) {
                                onPlacePiece(fragmentStage, piece)
                            },
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
    }

}

/*
 * Draws the body of a root quest stage card as either a word-to-meaning matching stage or a
 * fragment-building stage. The private primary constructor stores the stage session, a payload and
 * two callbacks in loosely typed fields, and the two public constructors fix [kind] and the slot
 * each argument goes into. Calling the instance with a ColumnScope reads [kind] and casts each
 * field back to the type its constructor put there. Taps are only forwarded to the callbacks, so
 * the caller owns all changes to the session state shown here.
 */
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
    val stage: MiniGameSession,
    val callback: Function1<*, *>,
    val payload: Any,
    val callback2: Function<*>,
) {

    /**
     * kind 1. The stage's slot ids and tokens drive the slot row, and availablePieces
     * fills the tappable pool below it.
     */
    constructor(
        stage: FragmentBuildSession,
        onSlotClick: (RootFragmentToken?) -> Unit,
        availablePieces: ArrayList<RootFragmentToken>,
        onPlacePiece: (FragmentBuildSession, RootFragmentToken) -> Unit,
    ) : this(1, stage, onSlotClick, availablePieces, onPlacePiece)

    /**
     * Kind 0. statusText goes into payload, onWordClick into callback and onMeaningClick into
     * callback2; invoke casts them back in exactly this slot order, so reordering the arguments
     * passed to this(...) would make those casts fail at runtime.
     */
    constructor(
        stage: MatchingSession,
        statusText: State<String>,
        onWordClick: (RootMatchPair) -> Unit,
        onMeaningClick: (RootMatchPair) -> Unit,
    ) : this(0, stage, onWordClick, statusText, onMeaningClick)

    /**
     * The unchecked casts below hold only because each public constructor pairs its kind with
     * matching field types; as an operator, the instance is called like a function with the column
     * scope.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only 0 selects matching; any other kind falls through to the fragment stage.
        when (kind) {
            0 -> {
                val matching = stage as MatchingSession
                val statusText = payload as State<String>
                val onWordClick = callback as (RootMatchPair) -> Unit
                val onMeaningClick = callback2 as (RootMatchPair) -> Unit
                val matchedIds = matching.matchedIds
                val words = matching.pairs
                // The progress line counts matched ids over all pairs, e.g. 2 matched of 6 pairs
                // reads 2/6, then appends statusText.value; reading the State here recomposes the
                // card when that text changes.
                RootQuestStageHeader(
                    "配对",
                    "左边选单词，右边点释义",
                    "已配对 ${matchedIds.size}/${words.size} · ${statusText.value}",
                )
                // Both columns use weight(1f), so words and meanings split the row width equally.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Words keep the session's pair order; an option is selected when
                        // selectedWordId equals its wordId and marked done when that wordId is in
                        // matchedIds.
                        for (pair in words) {
                            RootQuestMatchOption(
                                pair.word,
                                matching.selectedWordId == pair.wordId,
                                pair.wordId in matchedIds,
                                { onWordClick(pair) },
                            )
                        }
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Meanings come from shuffledMeanings, so their order differs from the
                        // words, but each is still keyed by its pair's wordId, which is what both
                        // selection and matched state compare against.
                        for (pair in matching.shuffledMeanings) {
                            RootQuestMatchOption(
                                pair.meaning,
                                matching.selectedMeaningId == pair.wordId,
                                pair.wordId in matchedIds,
                                { onMeaningClick(pair) },
                            )
                        }
                    }
                }
                Text(
                    "失误 ${matching.wrongAttempts} 次",
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = CaptionFontSize,
                )
            }

            else -> {
                // Kind 1 slot order: payload holds the pool of pieces, callback receives slot taps
                // and callback2 receives piece placements.
                val fragmentStage = stage as FragmentBuildSession
                val availablePieces = payload as ArrayList<RootFragmentToken>
                val onSlotClick = callback as (RootFragmentToken?) -> Unit
                val onPlacePiece = callback2 as (FragmentBuildSession, RootFragmentToken) -> Unit
                // A blank clue falls back to the default instruction text in the header.
                val hint = fragmentStage.clue
                val slots = fragmentStage.slotTokenIds
                RootQuestStageHeader(
                    "词块组词",
                    if (hint.isBlank()) "把碎片依次装入能量槽" else hint,
                    "失误 ${fragmentStage.wrongAttempts}",
                )
                // A null translation renders as empty text rather than being skipped.
                Text(
                    fragmentStage.translation.orEmpty(),
                    color = MaterialTheme.colorScheme.textSecondary,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each slot holds a token id; the placed token is found by that id in the
                    // stage's availableTokens, so a slot whose id matches no token there is drawn
                    // as empty.
                    slots.forEachIndexed { index, placedId ->
                        val placed = fragmentStage.availableTokens.firstOrNull { it.id == placedId }
                        // A slot counts as correct only when the piece placed in it is the word's
                        // piece at that position, so order matters; an empty slot never matches.
                        val correct = placed != null && placed.text == fragmentStage.correctTokens.getOrNull(index)
                        val shape = RoundedCornerShape(13.dp)
                        // Slots share the row width equally; a correct slot gets an accent tint
                        // and accent border, otherwise a white fill and the card border colour.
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
                            // An empty slot shows placeholder text in the hint colour; a filled
                            // one shows the piece text on a single line, cut off with an ellipsis.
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
                // FlowRow wraps the pieces onto further lines when they do not fit in one row.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The pool is drawn from the payload list, not from the stage's
                    // availableTokens, so which pieces appear here is decided by the caller.
                    for (piece in availablePieces) {
                        Text(
                            piece.text,
                            modifier = Modifier.clickable(RoundedCornerShape(13.dp)) {
                                // Both the stage and the tapped piece go to the caller, which
                                // decides whether and where the piece is placed; nothing in this
                                // class changes the session.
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

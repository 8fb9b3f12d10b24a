/*
 * Renders the body of one root-quest mini-game card, and the integer stage picks the game: 0 is
 * spelling, 1 is bird release, 2 is fragment building, and any other value is the word tree. The
 * constructor slots payload, detail and callback are untyped. Each stage branch casts them to the
 * session, current item and handler types it expects, so the caller must pass values that match
 * the stage. Each click handler is built inside remember and keyed on the values it captures, so
 * the same handler instance is reused across recompositions until one of those values changes.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.ThemeColors
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.roundedBorder
import braneno.app.ui.common.SwitchLambda

// 按 stage 渲染词根任务各小游戏卡片的内容。
class RootQuestStageContent(
    private val payload: Any?,
    private val detail: Any?,
    private val callback: Function<*>,
    private val stage: Int,
) {
    @Composable
    operator fun invoke(scope: Any?) {
        // The caller's scope is cast to match the layout this content is emitted into: stage 2
        // expects a flow-row scope, and every other stage expects a column scope.
        when (stage) {
            0 -> SpellingStageContent(scope as ColumnScope)
            1 -> BirdReleaseStageContent(scope as ColumnScope)
            2 -> FragmentStageContent(scope as FlowRowScope)
            else -> WordTreeStageContent(scope as ColumnScope)
        }
    }

    @Composable
    private fun SpellingStageContent(scope: ColumnScope) {
        // For spelling, payload is the session, detail is the clear handler, and callback receives
        // the tapped letter.
        val session = payload as SpellingSession
        val onClear = detail as () -> Unit
        val onLetter = callback as (Any?) -> Unit
        RootQuestStageHeader(
            "拼写",
            session.translation.ifBlank { "按正确顺序点亮字母" },
            "失误 " + session.wrongAttempts,
        )
        Text(
            text = session.clue,
            color = ThemeColors.mutedTextColor(MaterialTheme.colorScheme),
            fontSize = 12.sp,
            lineHeight = 16.sp,
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            SpellingLetterSlots(session)
        }
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            // A letter tile is enabled only while its letter is unused, and its handler is
            // remembered per letter and per letter callback.
            session.letters.forEach { letter ->
                RootQuestTileButton(
                    label = letter.letter.toString(),
                    enabled = !letter.used,
                    onClick = (remember(letter, onLetter) { ReviewStateAction(6, letter, onLetter) })::invoke,
                )
            }
        }
        RootQuestSecondaryButton("清空重来", onClick = onClear)
    }

    @Composable
    private fun BirdReleaseStageContent(scope: ColumnScope) {
        // Here payload is the current round, which is null once every round is finished, and
        // detail carries the totals and the freed words.
        val round = payload as BirdRound?
        val session = detail as BirdReleaseSession
        val onCandidate = callback as (Any?) -> Unit
        // The progress text counts freed words against rounds; for example, 2 freed of 5 rounds
        // with 1 miss shows 释放 2/5 · 失误 1.
        RootQuestStageHeader(
            "词卡释放",
            round?.definition ?: "所有词卡已经释放",
            "释放 ${session.freedWords.size}/${session.rounds.size} · 失误 ${session.wrongAttempts}",
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Only the first four freed words are drawn as pills, although the header counts all
            // of them.
            session.freedWords.take(4).forEach { word ->
                RootQuestPill(word, typeColor(session.type))
            }
        }
        // With no round, no candidate cards appear, so only the header and pills remain.
        round?.let {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                it.candidates.forEach { candidate ->
                    RootQuestBirdCard(
                        candidate,
                        (remember(onCandidate, candidate) { ReviewStateAction(4, onCandidate, candidate) })::invoke,
                    )
                }
            }
        }
    }

    @Composable
    private fun FragmentStageContent(scope: FlowRowScope) {
        // Payload is an untyped list, and every element must be a fragment token because each one
        // is cast below.
        val tokens = payload as ArrayList<*>
        val session = detail as FragmentBuildSession
        val onToken = callback as (Any?, Any?) -> Unit
        tokens.forEach { token ->
            val item = token as RootFragmentToken
            // A highlighted token takes the theme highlight colour in place of the session's type
            // colour.
            val color =
                if (item.highlight) {
                    ThemeColors.highlightColor(MaterialTheme.colorScheme)
                } else {
                    typeColor(session.type)
                }
            // A token is passed as enabled only while its id is absent from the session's slot
            // ids, so a token that has already been placed is shown disabled.
            RootQuestTokenChip(
                item.text,
                color,
                item.id !in session.slotTokenIds,
                (remember(session, onToken, item) { CallbackAction(1, session, onToken, item) })::invoke,
            )
        }
    }

    @Composable
    private fun WordTreeStageContent(scope: ColumnScope) {
        // Payload is the leaf still to be matched, or null once every leaf is matched; the header
        // then shows the completion text.
        val targetLeaf = payload as WordTreeItem?
        val session = detail as WordTreeSession
        val onLeaf = callback as (Any?) -> Unit
        RootQuestStageHeader(
            "词义树",
            targetLeaf?.definition ?: "词义已经全部挂回枝头",
            "复苏 ${session.matchedWordIds.size}/${session.treeWords.size} · 失误 ${session.wrongAttempts}",
        )
        // The box is clipped and bordered with the same 24 dp radius, so the gradient background
        // stays inside the rounded outline.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 260.dp)
                    .clipRoundedCornersWith(24.dp)
                    .background(Brush.verticalGradient(listOf(Color(0xFFF5FBF0), Color(0xFFEAF6E8))))
                    .roundedBorder(24.dp, 1.dp, ThemeColors.outlineColor(MaterialTheme.colorScheme))
                    .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The canvas is emitted before the column, so its drawing sits beneath the leaf rows;
            // its draw lambda is remembered once for the composition.
            Canvas(modifier = Modifier.fillMaxSize(), onDraw = remember { SwitchLambda(11) } as DrawScope.() -> Unit)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                session.treeWords.forEach { leaf ->
                    val restored = session.matchedWordIds.contains(leaf.wordId.toString())
                    // A leaf is clickable only when it is not yet restored and a target is
                    // pending; for example, an unrestored leaf with a null target is passed false.
                    RootQuestTreeLeaf(
                        leaf.word,
                        restored,
                        !restored && targetLeaf != null,
                        (remember(onLeaf, leaf) { ReviewStateAction(3, onLeaf, leaf) })::invoke,
                    )
                }
            }
        }
    }
}

/*
 * Draws the quest map's root panel and the full-screen mini game, passing every tap on to
 * RootReviewGameViewModel calls or to the callbacks it is given. RootPopupHub lays out the
 * selected root's header, stats and game cards, and RootMiniGameCard shows either a lock text or a
 * row of three stars. Most small tappable pieces (options, letter keys, token chips, tree leaves,
 * bird cards) go through RootQuestChoice. That helper greys the text and ignores taps when
 * disabled, and each caller only picks the background colour and the enabled flag.
 * RootQuestMiniGameFullScreen shows the result view once a session is finished; otherwise it shows
 * the body for the session's type, and typeColor gives each game its accent.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.ads.app.platform.rememberWordSpeaker
import braneno.app.ui.common.clickable
import braneno.fu.app.ui.feature_review.ComposableContentLambda
import braneno.fu.app.ui.feature_review.stopListeningAfterDelay
import braneno.fu.app.ui.feature_review.updateOverallDefenseRemaining
import theme.AppTheme
import theme.textPrimary
import theme.textSecondary

// The root panel (its mini-game cards) and the full-screen mini game over the quest map.

@Composable
internal fun RootPopupHub(state: RootReviewGameUiState, onDismiss: () -> Unit, onOpen: (RootMiniGameType) -> Unit) {
    // Without a selected root the hub draws nothing at all.
    val node = state.selectedRoot ?: return
    Text(node.root, color = MaterialTheme.colorScheme.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    if (node.meaning.isNotBlank()) Text(node.meaning, color = MaterialTheme.colorScheme.textSecondary, fontSize = 13.sp)
    // The stats row is told how many game types exist, and the lambda it returns is invoked inside
    // this FlowRow's scope.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { RootPopupStatsRow(node, RootMiniGameType.ordered.size)(this) }
    FlowRow(verticalArrangement = Arrangement.spacedBy(10.dp), content = rootPopupHubCards(state, onOpen))
    RootQuestSecondaryButton("关闭", onClick = onDismiss)
}

@Composable
internal fun RootMiniGameCard(type: RootMiniGameType, progress: MiniGameProgress, lockText: String, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.clickable(RoundedCornerShape(16.dp), onClick).background(Color.White, RoundedCornerShape(16.dp)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("${type.stageIndex}. ${type.title} · ${type.subtitle}", color = MaterialTheme.colorScheme.textPrimary, fontWeight = FontWeight.SemiBold)
        // A non-blank lock text replaces the stars. Otherwise 2 stars render as "★★☆": filled
        // stars for progress.stars and empty ones for the rest of three.
        Text(lockText.ifBlank { "★".repeat(progress.stars) + "☆".repeat(3 - progress.stars.coerceIn(0, 3)) }, color = MaterialTheme.colorScheme.textSecondary, fontSize = 12.sp)
        FlowRow(content = rootMiniGameCardChips(type, progress))
    }
}

@Composable
internal fun RootInfoChip(text: String) {
    // A 999 dp corner radius rounds both ends fully, giving a pill shape.
    Text(text, fontSize = 11.sp, color = MaterialTheme.colorScheme.textSecondary, modifier = Modifier.background(Color(0xFFEFF3FA), RoundedCornerShape(999.dp)).padding(horizontal = 8.dp, vertical = 4.dp))
}

@Composable
internal fun RootQuestLetterKey(label: String, used: Boolean, highlight: Boolean, onClick: () -> Unit) {
    // A used key is disabled, and a key inside the root gets a warm background.
    RootQuestChoice(label, if (highlight) Color(0xFFFFF1C9) else Color.White, !used, onClick)
}

@Composable
private fun RootQuestChoice(text: String, color: Color, enabled: Boolean, onClick: () -> Unit) {
    // The clickable modifier stays attached even when disabled, but the handler calls onClick only
    // when enabled, so a disabled choice still shows press feedback but does nothing.
    Text(
        text,
        color = if (enabled) MaterialTheme.colorScheme.textPrimary else MaterialTheme.colorScheme.textSecondary,
        modifier = Modifier.clickable(RoundedCornerShape(12.dp)) { if (enabled) onClick() }.background(color, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 10.dp),
    )
}

@Composable
internal fun RootQuestOption(text: String, selected: Boolean, correct: Boolean, wrong: Boolean, onClick: () -> Unit) = RootQuestChoice(
    text,
    when {
        // Correct is checked before wrong, and both before selected, so a revealed right answer
        // stays green even if it was the option picked. These options are always enabled.
        correct -> Color(0xFFDFF3E4)
        wrong -> Color(0xFFFBE0DE)
        selected -> Color(0xFFDDE7FF)
        else -> Color.White
    },
    true,
    onClick,
)

/** The word under attack; [progress] runs from 0 (far) to 1 (at the wall). */
@Composable
internal fun RootQuestEnemyWord(word: String, clue: String, progress: Float) {
    // progress is clamped and scaled to 0 to 120 dp of start padding, so 0.5 indents the word 60
    // dp.
    Column(Modifier.fillMaxWidth().padding(start = (progress.coerceIn(0f, 1f) * 120).dp)) {
        Text(word, color = MaterialTheme.colorScheme.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(clue, color = MaterialTheme.colorScheme.textSecondary, fontSize = 12.sp)
    }
}

@Composable
internal fun RootQuestWordCore(word: String, phonetic: String, worldColor: Color) {
    // The card is tinted with the world colour at 10% alpha behind text drawn in the full colour.
    Column(Modifier.fillMaxWidth().background(worldColor.copy(alpha = 0.1f), RoundedCornerShape(18.dp)).padding(16.dp)) {
        Text(word, color = worldColor, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        if (phonetic.isNotBlank()) Text(phonetic, color = MaterialTheme.colorScheme.textSecondary, fontSize = 13.sp)
    }
}

/**
 * Matched wins over selected, and a matched option is disabled so it cannot be picked again.
 */
@Composable
internal fun RootQuestMatchOption(text: String, selected: Boolean, matched: Boolean, onClick: () -> Unit) =
    RootQuestChoice(text, if (matched) Color(0xFFDFF3E4) else if (selected) Color(0xFFDDE7FF) else Color.White, !matched, onClick)

/**
 * An empty slot shows a placeholder underscore. The tap does nothing, and filled only decides
 * whether the text is greyed.
 */
@Composable
internal fun SpellingLetterSlot(label: String, filled: Boolean) = RootQuestChoice(label.ifEmpty { "＿" }, Color(0xFFEFF3FA), filled) {}

@Composable
internal fun RootQuestTileButton(label: String, enabled: Boolean, onClick: () -> Unit) = RootQuestChoice(label, Color.White, enabled, onClick)

@Composable
internal fun RootQuestPill(text: String, color: Color) {
    // The pill's background is its own text colour at 12% alpha.
    Text(text, fontSize = 11.sp, color = color, modifier = Modifier.background(color.copy(alpha = 0.12f), RoundedCornerShape(999.dp)).padding(horizontal = 8.dp, vertical = 4.dp))
}

/**
 * Bird cards are always enabled.
 */
@Composable
internal fun RootQuestBirdCard(candidate: BirdCandidate, onClick: () -> Unit) = RootQuestChoice(candidate.word, Color.White, true, onClick)

/**
 * The chip background is the given colour at 16% alpha, whether or not the chip is enabled.
 */
@Composable
internal fun RootQuestTokenChip(text: String, color: Color, enabled: Boolean, onClick: () -> Unit) = RootQuestChoice(text, color.copy(alpha = 0.16f), enabled, onClick)

/**
 * Restored leaves turn green, but whether they react to taps depends only on enabled.
 */
@Composable
internal fun RootQuestTreeLeaf(label: String, restored: Boolean, enabled: Boolean, onClick: () -> Unit) =
    RootQuestChoice(label, if (restored) Color(0xFFDFF3E4) else Color.White, enabled, onClick)

/** One mini game over the whole screen; a finished game shows its stars and hands the result on. */
@Composable
internal fun RootQuestMiniGameFullScreen(session: MiniGameSession, model: RootReviewGameViewModel) {
    // The whole game scrolls vertically, so tall games stay reachable on small screens.
    Column(
        modifier = Modifier.fillMaxSize().background(AppTheme.ThemeColors.backgroundOf(MaterialTheme.colorScheme)).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        RootQuestStageCard(typeColor(session.type)) {
            val result = session.result
            // The result view needs both a finished session and a result; a finished session with
            // a null result falls through to the game body.
            if (session.isFinished && result != null) {
                RootQuestStageHeader(session.type.title, result.summary, result.scoreLabel)
                // Only "完成" passes the result to the model.
                RootQuestPrimaryButton("完成", typeColor(session.type), onClick = { model.applyMiniGameResult(result) })
                RootQuestSecondaryButton("再玩一次", onClick = { ReviewActionCallback(model, 4).invoke() })
                // Returning here also skips the exit button at the end, so a finished game offers
                // only finish and replay.
                return@RootQuestStageCard
            }
            when (session) {
                is ListeningSession -> {
                    val speaker = rememberWordSpeaker()
                    // The playing flag is local to this listening screen. The effect restarts each
                    // time the flag changes and calls stopListeningAfterDelay on it.
                    val isPlaying = remember { mutableStateOf(false) }
                    LaunchedEffect(isPlaying.value) { stopListeningAfterDelay(isPlaying) }
                    val onOption: (Int) -> Unit = { model.answerMultipleChoice(it) }
                    // The speak callback casts its argument to WordMasteryTestQuestion, and
                    // currentIndex must be within rounds.
                    RootQuestContentLambda(session, session.rounds[session.currentIndex], { speaker.speak((it as WordMasteryTestQuestion).word) }, isPlaying, { model.nextQuestion() }, onOption, 1)(this)
                }
                is DefenseSession -> {
                    // The countdown starts at the session's total duration and is keyed on the
                    // session, so each new session value restarts the producer.
                    val remaining = produceState(session.totalDurationMs, session) { updateOverallDefenseRemaining(session) }
                    val onNext: () -> Unit = { model.nextQuestion() }
                    ComposableContentLambda(session, session.waves[session.currentIndex], onNext, remaining, { index: Int -> model.answerMultipleChoice(index) }, 0)(this)
                }
                is MatchingSession -> QuestStageLambda(session, remember { mutableStateOf("") }, { model.selectMatchWord(it.wordId) }, { model.selectMatchMeaning(it.wordId) })(this)
                is FragmentBuildSession -> QuestStageLambda(
                    session,
                    { token -> session.slotTokenIds.indexOf(token?.id).takeIf { token != null && it >= 0 }?.let(model::removeSpellToken) },
                    ArrayList(session.availableTokens.filter { it.id !in session.slotTokenIds }),
                    { _, token -> model.selectSpellToken(token.id) },
                )(this)
                is SpellingSession -> {
                    // Letter ids arrive as Any? and are cast to Int, so the content must pass
                    // integer ids.
                    RootQuestStageContent(session, { model.clearSpelling() }, { id: Any? -> model.pressSpellLetter(id as Int) }, 0)(this)
                    // Submitting is a separate button below the letters.
                    RootQuestPrimaryButton("提交", typeColor(session.type), onClick = { model.submitSpell() })
                }
                is WordTreeSession -> RootQuestStageContent(session.currentItem, session, { id: Any? -> model.connectTreeWord(id as Long) }, 3)(this)
                is BirdReleaseSession -> RootQuestStageContent(session.rounds.getOrNull(session.currentIndex), session, { id: Any? -> model.releaseBird(id as Long) }, 1)(this)
            }
            // Exit is drawn only for a game still in progress.
            RootQuestSecondaryButton("退出", onClick = { ReviewActionCallback(model, 3).invoke() })
        }
    }
}

/** The accent of a mini game, by its stage on the map. */
internal fun typeColor(type: RootMiniGameType): Color = when (type.stageIndex % 4) {
    // Stages whose index leaves 1, 2 or 3 after dividing by 4 get blue, teal or green, and
    // multiples of 4 get orange; stage 5 shares stage 1's blue.
    1 -> Color(0xFF4F6FEA)
    2 -> Color(0xFF2BA8B9)
    3 -> Color(0xFF35B57D)
    else -> Color(0xFFE88A3A)
}

/*
 * Renders two quiz screens, a word mastery test and a duel against an opponent, on a shared page
 * scaffold. Each route collects its view model's state, loads once, and lets ReviewTestPage choose
 * between a spinner, an error message and the scrolling content. Inside the content, a finished
 * result takes precedence over the current question. Questions are drawn by ReviewTestQuestion,
 * which reports the tapped option index and shows a next button once the current question has an
 * answer.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import theme.AppTheme
import theme.textPrimary
import theme.textSecondary
import braneno.app.ui.common.PageTopBarWithBack
import braneno.app.ui.common.clickable

/** 单词测试：从背过的单词里抽题，点选即判定，最后给出等级评估。 */
@Composable
fun WordMasteryTestRoute(
    onBack: () -> Unit,
    onOpenTestHub: (() -> Unit)?,
    viewModel: WordMasteryTestViewModel = koinViewModel(),
) {
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Keyed on the view model, so loading runs once and not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.load(false) }
    ReviewTestPage("单词测试", onBack, state.isLoading, state.errorMessage) {
        val result = state.result
        // getOrNull makes an index past the end, or an empty list, yield null, so neither branch
        // draws instead of the lookup throwing.
        val question = state.questions.getOrNull(state.currentIndex)
        if (result != null) {
            // The subtitle shows the score followed by correct over total; for example, 8 right
            // out of 10 renders （8/10）.
            ReviewTestHeadline("${result.assessment.grade} · ${result.assessment.title}", "得分 ${result.score}（${result.correctCount}/${result.totalCount}）")
            ReviewTestBody(result.assessment.summary)
            // Each active item is listed as its word followed by its correct meaning.
            result.activeItems.forEach { item ->
                ReviewTestBody("${item.word}：${item.correctMeaning}")
            }
            ReviewTestActions(viewModel::restart, onOpenTestHub)
        } else if (question != null) {
            state.infoMessage?.let { ReviewTestBody(it) }
            ReviewTestQuestion(
                progress = "${state.currentIndex + 1}/${state.questions.size}",
                question = question,
                selected = state.submittedOptionIndices.getOrNull(state.currentIndex),
                onSelect = viewModel::selectOption,
                onNext = viewModel::moveToNext,
            )
        }
    }
}

/** 巅峰对决：与按战绩定级的对手同题比拼，结算后记入本词书的胜负场次。 */
@Composable
fun BattleDuelRoute(
    onBack: () -> Unit,
    onOpenTestHub: (() -> Unit)?,
    viewModel: BattleDuelViewModel = koinViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) { viewModel.load() }
    ReviewTestPage("巅峰对决", onBack, state.isLoading, state.errorMessage) {
        // The score line and record stay above both the question and the final result.
        ReviewTestHeadline(
            "我 ${state.playerScore} : ${state.opponentScore} ${state.opponentName}",
            "对手段位 ${state.opponentRating} · 战绩 ${state.winCount}胜${state.loseCount}负",
        )
        val result = state.result
        val question = state.questions.getOrNull(state.currentIndex)
        if (result != null) {
            ReviewTestHeadline(
                if (result.isWin) "胜利" else "惜败",
                "答对 ${result.correctCount}/${result.totalCount} · 段位 ${if (result.ratingDelta >= 0) "+" else ""}${result.ratingDelta}",
            )
            ReviewTestActions(viewModel::restart, onOpenTestHub)
        } else if (question != null) {
            ReviewTestQuestion(
                progress = "${state.currentIndex + 1}/${state.questions.size}",
                question = question,
                selected = state.selectedOptionIndices.getOrNull(state.currentIndex),
                onSelect = viewModel::selectOption,
                onNext = viewModel::moveToNext,
            )
        }
    }
}

@Composable
private fun ReviewTestPage(
    title: String,
    onBack: () -> Unit,
    isLoading: Boolean,
    errorMessage: String?,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.ThemeColors.backgroundOf(MaterialTheme.colorScheme)),
    ) {
        PageTopBarWithBack(title = title, onBackClick = onBack, titleColor = MaterialTheme.colorScheme.textPrimary)
        // Loading wins over an error, and an error replaces the content entirely.
        when {
            isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            errorMessage != null -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) { ReviewTestBody(errorMessage) }
            else -> Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) { content() }
        }
    }
}

@Composable
private fun ReviewTestQuestion(
    progress: String,
    question: WordMasteryTestQuestion,
    selected: Int?,
    onSelect: (Int) -> Unit,
    onNext: () -> Unit,
) {
    // The subtitle joins the phonetic and the progress with two spaces.
    ReviewTestHeadline(question.word, "${question.phonetic}  $progress")
    question.options.forEachIndexed { index, option ->
        // Once answered, the correct option turns green and a wrong pick red.
        val color = when {
            selected == null -> MaterialTheme.colorScheme.surface
            // The correct-index branch comes first, so a right pick is green. For example, with
            // correct option 2 and pick 0, option 2 is green, option 0 red and the rest use the
            // surface colour.
            index == question.correctOptionIndex -> Color(0xFF4CAF50).copy(alpha = 0.3f)
            index == selected -> Color(0xFFE53935).copy(alpha = 0.3f)
            else -> MaterialTheme.colorScheme.surface
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(RoundedCornerShape(12.dp)) { onSelect(index) }
                .background(color, RoundedCornerShape(12.dp))
                .padding(14.dp),
        ) { ReviewTestBody(option) }
    }
    // The next button appears only after this question has an answer.
    if (selected != null) {
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text("下一题") }
    }
}

@Composable
private fun ReviewTestActions(onRestart: () -> Unit, onOpenTestHub: (() -> Unit)?) {
    Button(onClick = onRestart, modifier = Modifier.fillMaxWidth()) { Text("再来一次") }
    // The second button appears only when a hub callback is given.
    onOpenTestHub?.let { Button(onClick = it, modifier = Modifier.fillMaxWidth()) { Text("更多测试") } }
}

@Composable
private fun ReviewTestHeadline(title: String, subtitle: String) {
    Text(title, color = MaterialTheme.colorScheme.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    Text(subtitle, color = MaterialTheme.colorScheme.textSecondary, fontSize = 14.sp)
}

/**
 * Shared text style for options, summaries and error messages.
 */
@Composable
private fun ReviewTestBody(text: String) {
    Text(text, color = MaterialTheme.colorScheme.textPrimary, fontSize = 15.sp)
}

/*
 * Implements one composable content function shared by several screens. A private primary
 * constructor holds six untyped slots, each secondary constructor fills them in its own order, and
 * invoke casts the slots back and draws the UI for that kind. The order in which a constructor
 * writes the slots must match the casts in the invoke branch for that kind, or invoke throws
 * ClassCastException during composition. All slots are read-only, so interaction state lives in
 * the Compose state objects or the session passed in, and changes to them reach the UI through
 * recomposition.
 */
package braneno.fu.app.ui.feature_review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import db.formatDecimal
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.heart
import theme.ButtonPrimary
import theme.Dimens
import theme.errorAccent
import theme.mutedContainer
import theme.secondaryText
import braneno.app.ui.feature_review.DefenseSession
import braneno.app.ui.feature_review.RootQuestEnemyWord
import braneno.app.ui.feature_review.RootQuestOption
import braneno.app.ui.feature_review.RootQuestPrimaryButton
import braneno.app.ui.feature_review.RootQuestStageHeader
import braneno.app.ui.feature_review.typeColor
import braneno.app.ui.feature_study.sub_study.AffixGroup
import braneno.app.ui.feature_study.sub_study.AffixGroupEntries
import braneno.app.ui.feature_wordring.WordRingItemSheet
import braneno.app.ui.feature_wordring.WordRingUiState
import braneno.app.ui.main.BookOption
import braneno.app.ui.main.BookOptionCard
import braneno.app.ui.main.OnboardingConfirmLabel
import braneno.app.ui.main.OnboardingPageLoadingOverlay
import braneno.app.ui.main.OnboardingUiState
import braneno.app.ui.main.OnboardingViewModel

/**
 * Shared content lambda for several screens; [kind] selects which content is drawn:
 * 0 = root quest defense stage, 1 = affix group list item, 2 = word ring bottom dialog,
 * 3 = onboarding book selection.
 */
class ComposableContentLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val detail: Any?,
    val dependency: Any?,
    val state: Any?,
    val handler: Any?
) : @Composable (Any) -> Unit {

    /**
     * Onboarding constructor that fixes kind to 3. The books go in subject, the selected id in
     * detail, the view model in dependency, the UI state in state and the submitting flag in
     * handler, which are the slots the else branch of invoke reads back.
     */
    constructor(
        state: State<*>,
        books: ArrayList<BookOption>,
        selectedBook: MutableState<String?>,
        viewModel: OnboardingViewModel,
        submitting: MutableState<Boolean>
    ) : this(3, books, selectedBook, viewModel, state, submitting)

    /**
     * General constructor with kind passed last and stored as given. The caller must pick a kind
     * whose branch in invoke casts each slot to the type supplied here, for example a
     * DefenseSession in subject for kind 0.
     */
    constructor(
        subject: Any?,
        detail: Any?,
        dependency: Any?,
        state: State<*>,
        handler: Function1<*, *>,
        kind: Int
    ) : this(kind, subject, detail, dependency, state, handler)

    /**
     * Word ring constructor that fixes kind to 2. The slots are stored out of argument order:
     * onAction goes in dependency, onDismiss in state and onItemSelected in handler, which is the
     * order branch 2 of invoke expects.
     */
    constructor(
        uiState: WordRingUiState,
        selectedItem: String,
        onItemSelected: Function1<*, *>,
        onAction: Function1<*, *>,
        onDismiss: Function1<*, *>
    ) : this(2, uiState, selectedItem, onAction, onDismiss, onItemSelected)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any) {
        // The argument p1 is used only by the else branch, which needs it as a box scope. Branches
        // 0, 1 and 2 ignore it. Any kind other than 0, 1 or 2 falls through to the onboarding
        // branch.
        when (kind) {
            0 -> {
                val defenseState = subject as DefenseSession
                val question = detail as RootMiniGameQuestion
                val onNext = dependency as () -> Unit
                val remainingMillis = state as State<Number>
                val onOptionSelected = handler as (Int) -> Unit
                val waveIndex = defenseState.currentIndex
                val revealed = defenseState.answered
                val selectedIndex = defenseState.selectedIndex
                val lives = defenseState.health
                val waves = defenseState.waves
                RootQuestStageHeader(
                    "\u8bcd\u4e49\u9632\u7ebf",
                    "\u654c\u8bcd\u538b\u8fd1\u524d\u9009\u51fa\u6b63\u786e\u91ca\u4e49",
                    "\u6ce2\u6b21 ${waveIndex + 1}/${waves.size} \u00b7 \u8fde\u51fb ${defenseState.combo}"
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Always draws three hearts and colours the first "lives" of them with the
                    // accent. For example, lives = 2 gives two accent hearts and one muted heart,
                    // and any lives of 3 or more fills all three.
                    for (i in 0 until 3) {
                        Icon(
                            painterResource(Res.drawable.heart),
                            null,
                            Modifier.size(20.dp),
                            if (i < lives) MaterialTheme.colorScheme.errorAccent()
                            else MaterialTheme.colorScheme.mutedContainer()
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // Dividing a Long by a Float gives a Float, so 12345 ms becomes 12.345
                    // seconds. A negative remainder is shown as 0.
                    val seconds = remainingMillis.value.toLong() / 1000.0f
                    Text(
                        text = "\u5269\u4f59 ${formatDecimal(if (seconds < 0.0f) 0.0f else seconds)}s",
                        color = MaterialTheme.colorScheme.secondaryText(),
                        fontSize = Dimens.textSmall
                    )
                }
                // The third argument rises from 0 to 1 as the timer runs down from 45000 ms. For
                // example, 9000 ms left gives 1 - 0.2 = 0.8. Values above 45000 clamp to 0 and
                // negative values clamp to 1.
                RootQuestEnemyWord(
                    question.word,
                    question.clue,
                    1.0f - (remainingMillis.value.toLong().toFloat() / 45000L).coerceIn(0.0f, 1.0f)
                )
                // After the answer is revealed, a wrong pick marks two options: the chosen one as
                // wrong and the correct one as correct. Before the reveal, only the selection is
                // shown.
                question.options.forEachIndexed { index, option ->
                    val isSelected = selectedIndex != null && selectedIndex == index
                    val isCorrect = revealed && index == question.correctOptionIndex
                    val isWrong = revealed && selectedIndex != null && selectedIndex == index &&
                        index != question.correctOptionIndex
                    RootQuestOption(option, isSelected, isCorrect, isWrong) {
                        // Clicks after the session is answered are ignored, so a wave takes one
                        // choice only.
                        if (!defenseState.answered) onOptionSelected(index)
                    }
                }
                // The continue button appears only between the reveal and the end of the session.
                // The second label is used once the last wave is reached or no lives remain.
                if (revealed && !defenseState.isFinished) {
                    RootQuestPrimaryButton(
                        if (defenseState.currentIndex != waves.lastIndex && lives > 0) "\u8fce\u63a5\u4e0b\u4e00\u6ce2"
                        else "\u7ed3\u7b97\u672c\u5173",
                        typeColor(defenseState.type),
                        onClick = onNext
                    )
                }
            }
            1 -> {
                val columnScope = subject as ColumnScope
                val expandedGroups = detail as SnapshotStateMap<Any?, Boolean>
                val group = dependency as AffixGroup
                val query = state as MutableState<String>
                val onAffixClick = handler as (Any?) -> Unit
                // The ColumnScope receiver is needed because the AnimatedVisibility overload used
                // here is an extension on ColumnScope.
                with(columnScope) {
                    // An explicit entry in expandedGroups for the group name wins. With no entry,
                    // the group opens whenever the query is non-blank. For example, no entry with
                    // the query "ab" shows the entries, while an entry of false hides them even
                    // during a search.
                    AnimatedVisibility(
                        visible = expandedGroups[group.name] ?: !query.value.isBlank(),
                        enter = expandVertically(tween(220)) + fadeIn(),
                        exit = shrinkVertically(tween(220)) + fadeOut()
                    ) {
                        AffixGroupEntries(group, onAffixClick)
                    }
                }
            }
            2 -> {
                val uiState = subject as WordRingUiState
                val selectedItem = detail as String
                val onItemSelected = handler as (Any?) -> Unit
                val onAction = dependency as (Any?) -> Unit
                val onDismiss = state as (Any?) -> Unit
                // Item selection is passed through unchanged. The action callback is wrapped so
                // that onAction runs first and onDismiss then gets the same value.
                WordRingItemSheet(
                    uiState.roots,
                    uiState.selectedRoot,
                    selectedItem,
                    onItemSelected,
                    { value: Any? ->
                        onAction(value)
                        onDismiss(value)
                    }
                )
            }
            else -> {
                val uiState = state as State<OnboardingUiState>
                val books = subject as ArrayList<BookOption>
                val selectedBook = detail as MutableState<String?>
                val viewModel = dependency as OnboardingViewModel
                val submitting = handler as MutableState<Boolean>
                // The cast fails unless the caller supplies a BoxWithConstraintsScope. That scope
                // is needed below to align the button column to the bottom.
                val scope = p1 as BoxWithConstraintsScope
                // The list fills the box and the button column is drawn over its bottom. The 110
                // dp bottom padding lets the last card scroll clear of that area.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 110.dp)
                ) {
                    // A card counts as selected when its id equals the stored id, and tapping a
                    // card replaces the stored id.
                    items(books) { book ->
                        BookOptionCard(book, selectedBook.value == book.id) { selectedBook.value = book.id }
                    }
                }
                // The gradient runs from fully transparent at the top to opaque at 30% of the
                // height, so cards fade out behind the button.
                Column(
                    modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                0.0f to Color(0xFFFFF7E6).copy(alpha = 0.0f),
                                0.3f to Color(0xFFFFF7E6)
                            )
                        )
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp, bottom = 36.dp)
                ) {
                    // The button sits at 97% size while nothing is selected and springs to full
                    // size once a book is chosen.
                    val buttonScale by animateFloatAsState(
                        if (selectedBook.value != null) 1.0f else 0.97f,
                        spring(stiffness = 1500.0f),
                        label = "btn"
                    )
                    // The click resolves the stored id against the list, so an id that is not in
                    // books does nothing. Setting submitting before calling the view model
                    // disables the button and shows the overlay. Nothing here resets the flag. The
                    // button is enabled only when a book is selected, no submission is pending and
                    // the UI state is not loading.
                    Button(
                        onClick = {
                            val book = books.firstOrNull { it.id == selectedBook.value }
                            if (book != null) {
                                submitting.value = true
                                viewModel.onBookSelected(book.id, book.name, book.wordCount)
                            }
                        },
                        modifier = Modifier.fillMaxWidth().height(Dimens.buttonHeight).scale(buttonScale),
                        enabled = selectedBook.value != null && !submitting.value && !uiState.value.isLoading,
                        shape = RoundedCornerShape(Dimens.cornerLarge),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ButtonPrimary,
                            disabledContainerColor = MaterialTheme.colorScheme.mutedContainer()
                        )
                    ) {
                        OnboardingConfirmLabel(selectedBook.value)
                    }
                }
                // Drawn last, so the overlay covers both the list and the button while submitting
                // is true.
                if (submitting.value) {
                    OnboardingPageLoadingOverlay()
                }
            }
        }
    }
}

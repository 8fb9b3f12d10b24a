package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation2.SplitLocals.LocalSplitInfo
import org.koin.compose.viewmodel.koinViewModel
import braneno.ads.app.platform.rememberEnergySoundPlayer
import braneno.ads.app.platform.rememberWordSpeaker

@Composable
fun WordDetailScreen(
    modifier: Modifier = Modifier,
    word: String,
    wordId: Long?,
    viewModel: WordDetailViewModel = koinViewModel(),
    onBack: () -> Unit,
    onOpenWordDetailMore: (WordDetailMoreType, Long) -> Unit
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val wordSpeaker = rememberWordSpeaker()
    val soundPlayer = rememberEnergySoundPlayer()
    val showCompletionDialog = remember { mutableStateOf(false) }
    val navigator = LocalSplitInfo.current

    // Audio actions of the view model are played by the speaker, which falls back to TTS.
    LaunchedEffect(viewModel) {
        collectWordDetailEvents(viewModel, wordSpeaker, uiState)
    }

    // The group-complete sound is queued before the completion dialog opens.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect(GroupCompleteCollector(soundPlayer, showCompletionDialog))
    }

    // Keyed on the player, so a replaced player instance is released too, not only when the screen
    // leaves composition.
    DisposableEffect(soundPlayer) {
        onDispose { soundPlayer.release() }
    }

    // Keyed on the mode and wordId, so the plan loads again only when the route changes, not on
    // every recomposition.
    LaunchedEffect(word, wordId) {
        viewModel.load(word, wordId)
    }

    WordDetailContent(
        modifier = modifier,
        uiState = uiState.value,
        onBack = onBack,
        onPlayAudio = viewModel::playCurrentWordAudio,
        onPlayExampleSentence = { url -> viewModel.playAudio(url, uiState.value.word?.wordName.orEmpty()) },
        onLookupWord = viewModel::lookupWord,
        isLookupCandidate = viewModel::isLookupCandidate,
        onSaveNotes = viewModel::saveCurrentNotes,
        onGoPreviousWord = viewModel::goPreviousWord,
        onToggleStar = viewModel::toggleCurrentStar,
        onMarkAsEasy = viewModel::toggleMarkAsEasy,
        onToggleAutoPlay = viewModel::toggleAutoPlay,
        onSelectDefinition = viewModel::selectDefinition,
        onSelectFontStyle = viewModel::selectFontStyle,
        onCycleFontSizeLevel = viewModel::cycleFontSizeLevel,
        onSelectBgColor = viewModel::selectBgColor,
        onMarkAsUnknown = { viewModel.updateProgress(20, 0) },
        onMarkAsFuzzy = { viewModel.updateProgress(50, 2) },
        onMarkAsKnown = { viewModel.updateProgress(80, 4) },
        onClearLookup = viewModel::clearLookupResult,
        // 详情 opens the word's lookup page; the root family's links open the ring and the tree.
        onOpenLookupPage = { wordName -> ActionButtonScaleLayer(navigator, 4)(wordName) },
        onOpenWordRing = remember(navigator) { WordDetailCallback(navigator, 0) },
        onOpenRootTree = remember(navigator) { WordDetailCallback(navigator, 1) },
        onPlayWordAudio = { url, wordName -> viewModel.playAudio(url, wordName) },
        onOpenWordDetailMore = onOpenWordDetailMore,
        onSelectExample = viewModel::playExampleSentenceAudio,
        onToggleLookupStar = viewModel::toggleLookupStar
    )

    if (showCompletionDialog.value) {
        // Confirming closes the dialog and also leaves the screen.
        WordDetailCompletionDialog(
            onConfirm = {
                showCompletionDialog.value = false
                onBack()
            }
        )
    }
}

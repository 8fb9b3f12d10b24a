package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import navigation.LocalSplitInfo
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
    onOpenWord: (word: String, wordId: Long?) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val wordSpeaker = rememberWordSpeaker()
    val soundPlayer = rememberEnergySoundPlayer()
    val wordNavigator = LocalSplitInfo.current
    var showCelebrationDialog by remember { mutableStateOf(false) }

    // collectLatest drops an unfinished speak call when a newer request arrives. The locale is
    // read from uiState when each request is handled, and is null until the word detail has
    // loaded.
    LaunchedEffect(viewModel) {
        viewModel.speakRequests.collectLatest { text ->
            wordSpeaker.speak(text = text, locale = uiState.wordDetail?.locale)
        }
    }

    // Shows the completion dialog once the energy level is full.
    LaunchedEffect(viewModel) {
        // Every emission below full also resets the player's energy and hides the dialog, so it
        // closes again if energy drops after reaching full.
        viewModel.energyLevel.collect { energy ->
            if (energy >= 1.0f) {
                showCelebrationDialog = true
            } else {
                soundPlayer.resetEnergy()
                showCelebrationDialog = false
            }
        }
    }

    // Keyed on the player, so a replaced player instance is released too, not only when the screen
    // leaves composition.
    DisposableEffect(soundPlayer) {
        onDispose { soundPlayer.release() }
    }

    // Keyed on word and wordId, so initialization runs again only when the requested word changes,
    // not on every recomposition.
    LaunchedEffect(word, wordId) {
        viewModel.initialize(initialWord = word, initialWordId = wordId)
    }

    WordDetailContent(
        modifier = modifier,
        uiState = uiState,
        onBack = onBack,
        onSpeak = viewModel::onSpeak,
        onSaveWord = viewModel::onSaveWord,
        onDismissSignInPrompt = viewModel::onDismissSignInPrompt,
        onContinueAsGuest = viewModel::onContinueAsGuest,
        onRetryPlayback = viewModel::onRetryPlayback,
        onStopPlayback = viewModel::onStopPlayback,
        onSetEnrichmentTab = viewModel::onSetEnrichmentTab,
        onSetEnrichmentPreviewMode = viewModel::onSetEnrichmentPreviewMode,
        onSetEnrichmentMusicAudioOnly = viewModel::onSetEnrichmentMusicAudioOnly,
        onSetEnrichmentMusicYearRange = viewModel::onSetEnrichmentMusicYearRange,
        onSetEnrichmentFilmWatchMode = viewModel::onSetEnrichmentFilmWatchMode,
        onSetEnrichmentBookSearchMode = viewModel::onSetEnrichmentBookSearchMode,
        onSetEnrichmentLanguageFilter = viewModel::onSetEnrichmentLanguageFilter,
        onToggleEnrichmentSignalBreakdown = viewModel::onToggleEnrichmentSignalBreakdown,
        onClearAdjacentWords = viewModel::onClearAdjacentWords,
        onSetEnrichmentPlaylistSort = viewModel::onSetEnrichmentPlaylistSort,
        onOpenInNewPane = wordNavigator::onNavigateToWordInNewPane,
        onOpenWordInPane = wordNavigator::onNavigateToWordInPane,
        onOpenWordInOtherPane = wordNavigator::onNavigateToWordInOtherPane,
        onOpenWord = onOpenWord,
        onWordLongClick = viewModel::onWordLongClick,
        onApplyHelpPlacement = viewModel::onApplyHelpPlacement
    )

    if (showCelebrationDialog) {
        // Dismissing closes the dialog and also leaves the screen.
        WordDetailCompletionDialog(
            onDismiss = {
                showCelebrationDialog = false
                onBack()
            }
        )
    }
}

/*
 * Renders the word detail screen from one WordDetailUiState snapshot and a set of callbacks, with
 * no logic of its own beyond choosing what to show. Loading and error states each show a
 * placeholder and return early; otherwise the chosen palette and font index produce the colors and
 * font families that the rest of the screen uses. A Box stacks four layers: a full-size
 * background, a LazyColumn of feed content, a top bar, and optional bottom answer buttons, a
 * center animation overlay and a lookup dialog. Every user action goes out through a callback, and
 * the only state kept locally is scroll position, whether the answer is revealed, and which center
 * animation is playing.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.model.WordSupplementaryInfo
import theme.AppColors
import theme.FontFamilyProvider
import theme.PaletteHolder
import braneno.ads.app.platform.UiSoundEffect
import braneno.ads.app.platform.rememberEnergySoundPlayer
import braneno.app.ui.common.VocabularyTopBar
import braneno.app.ui.common.rememberStatusBarHeight

/**
 * Holds every screen input as a property so that one object carries the state and all callbacks,
 * and the composable invoke operator draws it.
 */
class WordDetailContentLambda(
    val uiState: WordDetailUiState,
    val modifier: Modifier,
    val onBackClick: () -> Unit,
    val density: Density,
    val onPlayAudio: () -> Unit,
    val onSelectDefinition: (String) -> Unit,
    val onPlayExampleSentence: (String) -> Unit,
    val onLookupWord: (String) -> Unit,
    val isLookupCandidate: (String) -> Boolean,
    val onSelectExample: (Int) -> Unit,
    val onOpenWordDetailMore: (WordDetailMoreType, Long) -> Unit,
    val onSaveNotes: (String) -> Unit,
    val onOpenWordRing: (String, Int) -> Unit,
    val onOpenRootTree: (String, Int) -> Unit,
    val onPlayWordAudio: (String, String) -> Unit,
    val onGoPreviousWord: () -> Unit,
    val onToggleStar: () -> Unit,
    val onMarkAsEasy: () -> Unit,
    val onToggleAutoPlay: () -> Unit,
    val onSelectFontStyle: (Int) -> Unit,
    val onCycleFontSizeLevel: () -> Unit,
    val onSelectBgColor: (Int) -> Unit,
    val onMarkAsUnknown: () -> Unit,
    val onMarkAsFuzzy: () -> Unit,
    val onMarkAsKnown: () -> Unit,
    val onClearLookup: () -> Unit,
    val onToggleLookupStar: () -> Unit,
    val onOpenLookupPage: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Copies the fields used below out of uiState once, so every branch of this composition
        // reads the same values.
        val word = uiState.word
        val error = uiState.error
        val totalCount = uiState.totalCount
        val displayIndex = uiState.displayIndex
        val mode = uiState.mode
        val isLoading = uiState.isLoading
        val autoPlayEnabled = uiState.autoPlayEnabled
        val bgColorIndex = uiState.bgColorIndex
        val isPlayingAudio = uiState.isPlayingAudio
        val lookupResult = uiState.lookupResult
        val fontStyleIndex = uiState.fontStyleIndex
        val wordView = word
        val soundPlayer = rememberEnergySoundPlayer()
        // A null word counts as not starred; a null masteryScore becomes 0, so it counts as not
        // mastered, and a score of 100 or more counts as mastered.
        val isStarred = wordView?.isCollected == true
            val isMastered = (wordView?.masteryScore ?: 0) >= 100

        // Parsing is keyed on mode, so the mode flags below only change when the mode string
        // changes.
        val detailMode = remember(mode) {
            WordDetailMode.parseMode(mode)
        }
        val isStudyMode = detailMode.requiresAnswerReveal
            val allowCardActions = detailMode.allowsTaskActions
            // Answer actions are blocked while a submission is in flight, after the session
            // finishes, or before a word is loaded.
            val canInteract = !uiState.isAnswerSubmitting && !uiState.isFinished && wordView != null
            // Has no key, so a pending center animation is not cleared when the word changes.
            val showCenterAction = remember { mutableStateOf<WordDetailCenterActionAnimation?>(null) }

        // Loading and error each return before anything below is composed, with loading checked
        // first. The loading message is picked per parsed mode, and the when covers each of the
        // seven modes.
        if (isLoading) {
            WordDetailLoadingContent(
                message = when (WordDetailMode.parseMode(mode)) {
                    WordDetailMode.STUDY -> "正在进入学习页面..."
                    WordDetailMode.REVIEW -> "正在进入复习页面..."
                    WordDetailMode.HIGH_RISK -> "正在进入顽固词复习..."
                    WordDetailMode.BASIC -> "正在进入基础词学习..."
                    WordDetailMode.FAVORITES -> "正在进入收藏单词学习..."
                    WordDetailMode.EXTENSION -> "正在进入扩展词学习..."
                    WordDetailMode.BROWSE -> "正在打开单词详情..."
                },
                modifier = modifier
            )
            return
        }
        if (error != null) {
            WordDetailErrorContent(
                error = error,
                onBack = onBackClick,
                modifier = modifier
            )
            return
        }
        // getOrElse falls back to the first family when the index is out of range. For example,
        // fontStyleIndex 7 with three families gives the first family.
        val fontFamilies = FontFamilyProvider.fontFamilies
        val displayFontFamilies = FontFamilyProvider.boldFontFamilies
        val readingFontFamily = fontFamilies.getOrElse(fontStyleIndex) { fontFamilies.first() }
        val displayFontFamily = displayFontFamilies.getOrElse(fontStyleIndex) { displayFontFamilies.first() }

            val palettes = remember {
                PaletteHolder.palettes
            }
            val paletteSize = palettes.size
        // An out-of-range stored index falls back to the first palette
        val effectivePaletteIndex = if (paletteSize <= 0) {
            0
        } else {
            (bgColorIndex.takeIf { it in 0 until paletteSize } ?: 0).coerceIn(
                minimumValue = 0,
                maximumValue = paletteSize - 1
            )
        }
        // Clamps the index to the list's last index before it is used to read the palette. For
        // example, a stored index of 5 with four palettes falls back to 0 above and stays 0 here,
        // while a stored index of 2 stays 2.
        val stableColorIndex = effectivePaletteIndex.coerceIn(
            minimumValue = 0,
            maximumValue = palettes.lastIndex
        )
        val palette = palettes[stableColorIndex]
        // The derived colors are remembered on the palette index, so they are only recomputed when
        // the palette changes. topEnd is topStart with 15% white laid over it.
        val topStart = remember(stableColorIndex) { palette.accent.copy(alpha = 0.95f) }
        val topEnd = remember(stableColorIndex, topStart) { Color.White.copy(alpha = 0.15f).compositeOver(topStart) }
        val bottomWhite = remember(stableColorIndex) { AppColors.background }
        val bottomWhiteStrong = remember(stableColorIndex) { bottomWhite.copy(alpha = 0.75f) }
        val bottomWhiteButton = remember(stableColorIndex) { bottomWhite.copy(alpha = 0.85f) }
        val cardWhite = remember(stableColorIndex) { AppColors.background.copy(alpha = 0.06f) }
        // Its return value is not used here.
        rememberStatusBarHeight()
        val wordId = wordView?.wordId ?: 0L
        val listState = rememberLazyListState()
        // The reveal state resets to "shown" outside study mode and "hidden" in study mode
        // whenever the word id or mode changes. showAnswer also needs canInteract, so it can be
        // false even when the answer is revealed.
        val answerRevealed = remember(wordId, detailMode) { mutableStateOf(!isStudyMode) }
        val showAnswer = canInteract && (!isStudyMode || answerRevealed.value)

        // Each new word id scrolls the feed back to its first item.
        LaunchedEffect(wordId) {
            listState.scrollToItem(0)
        }

        // Preloading is turned off for VIP users.
        WordDetailFeedAdPreload(
            enabled = !uiState.isVip,
            adUnitIds = listOf("YOUR_AD_SLOT_ID_1", "YOUR_AD_SLOT_ID_2", "YOUR_AD_SLOT_ID_3")
        )

        // Enlarges text only, by 5%, and leaves the pixel density as it is. A fontScale of 1.0
        // becomes 1.05, and 1.2 becomes 1.26.
        val scaledDensity = remember(density.density, density.fontScale) {
            Density(
                density = density.density,
                fontScale = density.fontScale * 1.05f
            )
        }

        val bodyFontWeight = WordDetailStyles.regularFontWeight
        // The top bar shows a 1-based position, so displayIndex 0 displays as 1. The progress
        // value passed to the bar is fixed at full.
        val wordProgress = displayIndex + 1
        val progress = 1f

        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Every color stop is topStart, so the whole screen gets one flat fill in the
            // palette's accent color.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colorStops = *arrayOf(
                                0f to topStart,
                                0.7f to topStart,
                                1f to topStart
                            )
                        )
                    )
            )

            // The list sits under the top bar and bottom buttons, which are drawn later in the
            // same Box. Its content lambda is rebuilt only when one of the listed keys changes,
            // and because uiState is one of those keys, any state change rebuilds it.
            LazyColumn(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                state = listState,
                contentPadding = PaddingValues(
                    top = 90.dp,
                    bottom = 96.dp
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = remember(
                    wordView, displayFontFamily, readingFontFamily, bottomWhite, bottomWhiteStrong, autoPlayEnabled,
                    onPlayAudio, scaledDensity, isStudyMode, answerRevealed, topEnd, cardWhite, uiState,
                    onSelectDefinition, wordId, onPlayExampleSentence, onLookupWord, isLookupCandidate, onSelectExample, onOpenWordDetailMore,
                    onSaveNotes, bottomWhiteButton, onOpenWordRing, onOpenRootTree, onPlayWordAudio
                ) {
                    // Receives the mutable reveal state object rather than its current value.
                    WordDetailFeedContent(
                        requiresAnswerReveal = isStudyMode,
                        uiState = uiState,
                        wordId = wordId,
                        word = wordView,
                        displayFontFamily = displayFontFamily,
                        readingFontFamily = readingFontFamily,
                        bottomWhite = bottomWhite,
                        bottomWhiteStrong = bottomWhiteStrong,
                        autoPlayEnabled = autoPlayEnabled,
                        onPlayAudio = onPlayAudio,
                        density = scaledDensity,
                        topEnd = topEnd,
                        cardWhite = cardWhite,
                        answerRevealed = answerRevealed,
                        onSelectDefinition = onSelectDefinition,
                        onPlayExampleSentence = onPlayExampleSentence,
                        onLookupWord = onLookupWord,
                        isLookupCandidate = isLookupCandidate,
                        onSelectExample = onSelectExample,
                        onOpenWordDetailMore = onOpenWordDetailMore,
                        onSaveNotes = onSaveNotes,
                        bottomWhiteButton = bottomWhiteButton,
                        onOpenWordRing = onOpenWordRing,
                        onOpenRootTree = onOpenRootTree,
                        onPlayWordAudio = onPlayWordAudio
                    )
                }
            )

            // Star and easy clicks may set showCenterAction before calling back. The font button
            // moves to the next font style index, wrapping around: index 2 of three fonts gives 0.
            // The delete slot moves to the next palette in the same way: index 3 of four palettes
            // gives 0, and it does nothing when there are no palettes.
            VocabularyTopBar(
                index = wordProgress,
                total = totalCount,
                color = topStart,
                progress = progress,
                onBackClick = onBackClick,
                onUndoClick = onGoPreviousWord,
                onStarClick = remember(isStarred, onToggleStar) {
                    {
                        // Only starring plays the star animation; unstarring just toggles.
                        if (!isStarred) showCenterAction.value = WordDetailCenterActionAnimation.STAR
                        // Reads the starred value captured when the lambda was last remembered,
                        // which is why isStarred is one of its keys.
                        onToggleStar()
                    }
                },
                isStarred = isStarred,
                onMakeEasyClick = remember(showAnswer, isMastered, onMarkAsEasy) {
                    {
                        // Marking easy needs the answer shown; only a word not yet mastered plays the animation.
                        if (showAnswer) {
                            // The animation plays only when the word is not yet mastered, but
                            // onMarkAsEasy is called either way while showAnswer is true.
                            if (!isMastered) showCenterAction.value = WordDetailCenterActionAnimation.COFFEE
                            onMarkAsEasy()
                        }
                    }
                },
                isMastered = isMastered,
                altIcon = autoPlayEnabled,
                onTitleClick = onToggleAutoPlay,
                onActionClick = remember(onSelectFontStyle, fontStyleIndex, fontFamilies) {
                    { onSelectFontStyle((fontStyleIndex + 1) % fontFamilies.size) }
                },
                onItemClick = onCycleFontSizeLevel,
                title = "切换字体大小",
                onDelete = remember(onSelectBgColor, effectivePaletteIndex, paletteSize) {
                    { if (paletteSize > 0) onSelectBgColor((effectivePaletteIndex + 1) % paletteSize) }
                },
                showPrevious = allowCardActions,
                showMarkToggle = allowCardActions,
                fontFamily = readingFontFamily,
                modifier = Modifier.align(Alignment.TopStart)
            )

            // The buttons appear only in modes that allow task actions, and in study mode only
            // after the answer is revealed. Each handler also checks showAnswer, so taps are
            // ignored while a submission is in flight or after the session finishes. The sound is
            // queued before the callback runs.
            if (allowCardActions && (!isStudyMode || answerRevealed.value)) {
                BottomActionButtons(
                    chineseFont = readingFontFamily,
                    backgroundColor = topStart,
                    accentColor = Color.Transparent,
                    secondaryColor = bottomWhiteButton,
                    labelColor = bottomWhite,
                    onDontKnow = remember(showAnswer, onMarkAsUnknown, soundPlayer) {
                        { if (showAnswer) { soundPlayer.queueEffect(UiSoundEffect.WordUnknown); onMarkAsUnknown() } }
                    },
                    onVague = remember(showAnswer, onMarkAsFuzzy, soundPlayer) {
                        { if (showAnswer) { soundPlayer.queueEffect(UiSoundEffect.WordFuzzy); onMarkAsFuzzy() } }
                    },
                    onKnow = remember(showAnswer, onMarkAsKnown, soundPlayer) {
                        { if (showAnswer) { soundPlayer.queueEffect(UiSoundEffect.WordKnown); onMarkAsKnown() } }
                    },
                    onExtra = onGoPreviousWord,
                    modifier = Modifier.align(Alignment.BottomStart)
                )
            }

            // Stays visible until the overlay calls onFinish, which clears the action. That lambda
            // is remembered once because it only writes to the same state object.
            if (showCenterAction.value != null) {
                WordDetailCenterActionOverlay(
                    action = showCenterAction.value!!,
                    modifier = Modifier.align(Alignment.Center),
                    onFinish = remember { { showCenterAction.value = null } }
                )
            }
            // Shown whenever uiState carries a lookup result, and dismissing it goes through
            // onClearLookup. The collected flag is false when wordContent is null.
            lookupResult?.let { result ->
                WordLookupDialog(
                    wordName = result.wordName,
                    meaning = result.displayText(),
                    englishFont = displayFontFamily,
                    chineseFont = readingFontFamily,
                    backgroundColor = topEnd,
                    textColor = bottomWhite,
                    onDismiss = onClearLookup,
                    phonetic = result.phonetic,
                    example = null,
                    isCollected = result.wordContent?.isCollected == true,
                    onCollectChange = { onToggleLookupStar() },
                    onNavigateToDetail = { onOpenLookupPage(result.wordName) }
                )
            }

        }
    }

}

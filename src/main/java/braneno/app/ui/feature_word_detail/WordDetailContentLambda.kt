package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.j_2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.t
import androidx.compose.material3.ga_2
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
import braneno.ads.app.platform.rememberEnergySoundPlayer
import braneno.app.data.local.db.dao.ConnectionAction
import braneno.app.domain.usecase.WordLookupPayload
import braneno.app.ui.common.VocabularyTopBar
import braneno.app.ui.common.rememberStatusBarHeight
import braneno.app.ui.feature_vocabulary.ClickAction

class WordDetailContentLambda(
    val uiState: WordDetailUiState,
    val modifier: Modifier,
    val onBackClick: () -> Unit,
    val density: Density,
    val onEditClick: () -> Unit,
    val onAnswerSelected: (String) -> Unit,
    val onSkipClick: (WordSupplementaryInfo?) -> Unit,
    val onHintClick: (WordSupplementaryInfo?) -> Unit,
    val onNextClick: (WordSupplementaryInfo?) -> Unit,
    val onRatingChanged: (WordSupplementaryInfo?, Int) -> Unit,
    val onAudioClick: (String?) -> Unit,
    val onSwipe: (WordSupplementaryInfo?, SwipeDirection) -> Unit,
    val onSubmit: (WordSupplementaryInfo?, String) -> Unit,
    val onShareClick: () -> Unit,
    val onFavoriteClick: () -> Unit,
    val onDetailClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onFontSizeChanged: (Int) -> Unit,
    val onDismissClick: () -> Unit,
    val onSearchChanged: (Int) -> Unit,
    val onPrevClick: () -> Unit,
    val onReviewClick: () -> Unit,
    val onStudyClick: () -> Unit,
    val onAddClick: () -> Unit,
    val onTapWord: (String, String?) -> Unit,
    val onLookupChanged: (WordLookupPayload) -> Unit,
) {
    @Composable
    operator fun invoke() {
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
        // A null word or a null collected flag both count as not starred.
        val isStarred = wordView?.isCollected == true
            // A word counts as mastered at a score of 100 or more. A missing word or a missing
            // score is treated as 0.
            val isMastered = (wordView?.masteryScore ?: 0) >= 100

        // Parsing is redone only when the raw mode value changes.
        val detailMode = remember(mode) {
            WordDetailMode.parseMode(mode)
        }
        val isStudyMode = detailMode.requiresAnswerReveal
            val allowCardActions = detailMode.allowsTaskActions
            // A null word disables interaction even when nothing is submitting.
            val canInteract = !uiState.isAnswerSubmitting && !uiState.isFinished && wordView != null
            val showCenterAction = remember { mutableStateOf<WordDetailCenterActionAnimation?>(null) }

        // Loading is checked before error, so a pending load hides any earlier error message. Each
        // branch returns early and composes nothing else.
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
                message = error,
                modifier = modifier,
                onBackClick = onBackClick
            )
            return
        }
        val fontFamilies = FontFamilyProvider.fontFamilies
        val displayFontFamilies = FontFamilyProvider.boldFontFamilies
        // An out-of-range font style index falls back to the first family in each list.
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
        val stableColorIndex = effectivePaletteIndex.coerceIn(
            minimumValue = 0,
            maximumValue = palettes.lastIndex
        )
        val palette = palettes[stableColorIndex]
        // Colors derived from the palette are recomputed only when the effective palette index
        // changes.
        val topStart = remember(stableColorIndex) { palette.accent.copy(alpha = 0.95f) }
        // Compositing 15% white over the accent produces an opaque, lighter version of the accent.
        val topEnd = remember(stableColorIndex, topStart) { Color.White.copy(alpha = 0.15f).compositeOver(topStart) }
        val bottomWhite = remember(stableColorIndex) { AppColors.background }
        val bottomWhiteStrong = remember(stableColorIndex) { bottomWhite.copy(alpha = 0.75f) }
        val bottomWhiteButton = remember(stableColorIndex) { bottomWhite.copy(alpha = 0.85f) }
        val cardWhite = remember(stableColorIndex) { AppColors.background.copy(alpha = 0.06f) }
        rememberStatusBarHeight()
        // With no word the id is 0L, so every "no word" state shares one key for the reveal flag
        // and the scroll reset.
        val wordId = wordView?.wordId ?: 0L
        val listState = rememberLazyListState()
        // Keyed on wordId and detailMode, so moving to another word or mode resets the reveal
        // flag. It starts revealed outside study mode and hidden inside it.
        val answerRevealed = remember(wordId, detailMode) { mutableStateOf(!isStudyMode) }
        // The answer shows only while interaction is possible: there is a word, no submission is
        // pending and the session is not finished. Study mode also needs an explicit reveal.
        val showAnswer = canInteract && (!isStudyMode || answerRevealed.value)

        // Jumps back to the top of the list each time the shown word changes.
        LaunchedEffect(wordId) {
            listState.scrollToItem(0)
        }

        WordDetailFeedAdPreload(
            preloadEnabledByVip = !uiState.isVip,
            adSlotIds = listOf("YOUR_AD_SLOT_ID_1", "YOUR_AD_SLOT_ID_2", "YOUR_AD_SLOT_ID_3")
        )

        // Enlarges text by 5% over the incoming font scale, for example 1.0 becomes 1.05 and 1.2
        // becomes 1.26. The result is rebuilt only when density or font scale changes.
        val scaledDensity = remember(density.density, density.fontScale) {
            Density(
                density = density.density,
                fontScale = density.fontScale * 1.05f
            )
        }

        val bodyFontWeight = WordDetailStyles.regularFontWeight
        // displayIndex is zero-based and the top bar counts from one, so index 0 is shown as 1 of
        // totalCount.
        val wordProgress = displayIndex + 1
        val progress = 1f

        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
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
                    onEditClick, scaledDensity, isStudyMode, answerRevealed, topEnd, cardWhite, uiState,
                    onAnswerSelected, wordId, onSkipClick, onHintClick, onNextClick, onRatingChanged,
                    onAudioClick, bottomWhiteButton, onSwipe, onSubmit
                ) {
                    ActionButtonUpdater(
                        requiresAnswerReveal = isStudyMode,
                        uiState = uiState,
                        wordId = wordId,
                        word = wordView,
                        displayFontFamily = displayFontFamily,
                        readingFontFamily = readingFontFamily,
                        bottomWhite = bottomWhite,
                        bottomWhiteStrong = bottomWhiteStrong,
                        autoPlayEnabled = autoPlayEnabled,
                        onEditClick = onEditClick,
                        density = scaledDensity,
                        topEnd = topEnd,
                        cardWhite = cardWhite,
                        answerRevealed = answerRevealed,
                        onAnswerSelected = onAnswerSelected,
                        onSkipClick = onSkipClick,
                        onHintClick = onHintClick,
                        onNextClick = onNextClick,
                        onRatingChanged = onRatingChanged,
                        onAudioClick = onAudioClick,
                        bottomWhiteButton = bottomWhiteButton,
                        onSwipe = onSwipe,
                        onSubmit = onSubmit
                    )
                }
            )

            VocabularyTopBar(
                displayNumber = wordProgress,
                totalNumber = totalCount,
                topEnd = topStart,
                progress = progress,
                onBackClick = onBackClick,
                onShareClick = onShareClick,
                onFavoriteClick = remember(isStarred, onFavoriteClick) {
                    ga_2(isStarred, onFavoriteClick, showCenterAction, 4)
                },
                isStarred = isStarred,
                onClickAction3 = remember(showAnswer, isMastered, onDetailClick) {
                    ClickAction(showAnswer, isMastered, onDetailClick, showCenterAction, 1)
                },
                isMastered = isMastered,
                isPlayingAudio = isPlayingAudio,
                onCloseClick = onCloseClick,
                onClickAction5 = remember(onFontSizeChanged, fontStyleIndex, fontFamilies) {
                    kotlin.text.m_2(onFontSizeChanged, fontStyleIndex, fontFamilies, 5)
                },
                onClickAction6 = onDismissClick,
                contentDescription = "切换字体大小",
                onClickAction7 = remember(onSearchChanged, effectivePaletteIndex, paletteSize) {
                    t(onSearchChanged, effectivePaletteIndex, paletteSize, 3)
                },
                showQuickJump = allowCardActions,
                showFontButton = allowCardActions,
                fontFamily = readingFontFamily,
                modifier = Modifier.align(Alignment.TopStart)
            )

            // The bottom buttons need the same reveal condition as the answer, but not
            // canInteract. They can stay visible while a submission is pending.
            if (allowCardActions && (!isStudyMode || answerRevealed.value)) {
                BottomActionButtons(
                    fontFamily = readingFontFamily,
                    studyActionLabel = topStart,
                    secondaryTextColor = Color.Transparent,
                    strongTextColor = bottomWhiteButton,
                    skipTextColor = bottomWhite,
                    onPrevClick = remember(showAnswer, onPrevClick, soundPlayer) {
                        DailyPlanUseCaseManager(showAnswer, onPrevClick, soundPlayer, 0)
                    },
                    onReviewClick = remember(showAnswer, onReviewClick, soundPlayer) {
                        DailyPlanUseCaseManager(showAnswer, onReviewClick, soundPlayer, 1)
                    },
                    onStudyClick = remember(showAnswer, onStudyClick, soundPlayer) {
                        DailyPlanUseCaseManager(showAnswer, onStudyClick, soundPlayer, 2)
                    },
                    onMoreClick = onShareClick,
                    modifier = Modifier.align(Alignment.BottomStart)
                )
            }

            // The overlay stays composed until its dismiss callback sets the state back to null.
            if (showCenterAction.value != null) {
                WordDetailCenterActionOverlay(
                    animation = showCenterAction.value!!,
                    onDismiss = remember {
                        WordDetailDismissLambda(0, showCenterAction)
                    },
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // The lookup dialog exists only while a lookup result is present. Its callbacks are
            // rebuilt for each new result.
            lookupResult?.let { result ->
                WordLookupDialog(
                    word = result.wordName,
                    displayText = result.displayText(),
                    displayFontFamily = displayFontFamily,
                    fontFamily = readingFontFamily,
                    strongTextColor = topEnd,
                    bodyTextColor = bottomWhite,
                    secondaryTextColor = Color.Transparent,
                    onAddClick = onAddClick,
                    phonetic = result.phonetic,
                    audioUrl = result.audioUrl,
                    autoPlayEnabled = autoPlayEnabled,
                    onTapWord = remember(onTapWord, result) {
                        ConnectionAction(22, onTapWord, result)
                    },
                    onDismiss = remember(onAddClick, onLookupChanged, result) {
                        j_2(13, onAddClick, onLookupChanged, result)
                    }
                )
            }

        }
    }

}

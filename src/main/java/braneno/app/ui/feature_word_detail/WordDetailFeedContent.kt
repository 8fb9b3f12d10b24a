package braneno.app.ui.feature_word_detail

import app.model.WordDetailFeedAdConfig
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import braneno.app.ui.feature_profile.ProfileComposeLambda

/**
 * Builds the word detail list as a LazyListScope extension, so it can be handed directly to a
 * LazyColumn content slot.
 */
class WordDetailFeedContent(
    private val isReady: Boolean,
    private val state: WordDetailUiState,
    private val wordId: Long,
    private val adConfig: WordDetailFeedAdConfig,
    private val bodyFontFamily: androidx.compose.ui.text.font.FontFamily,
    private val titleFontFamily: androidx.compose.ui.text.font.FontFamily,
    private val titleColor: GlassInkColor,
    private val subtitleColor: GlassInkColor,
    private val showExtras: Boolean,
    private val onRetry: () -> Unit,
    private val density: Density,
    private val lineSpacing: LineSpacingLevel,
    private val letterSpacing: LetterSpacingLevel,
    private val expandedState: MutableState<Boolean>,
    private val onExampleClick: (Example) -> Unit,
    private val onCollocationClick: (Collocation) -> Unit,
    private val onPastExamClick: (PastExam) -> Unit,
    private val onSectionClick: (android.net.Uri?) -> Unit,
    private val examHeader: (List<WordRelation>, String) -> Unit,
    private val onWordFavorite: (Word) -> Unit,
    private val bottomPadding: Long,
    private val onPlayAudio: (String?, List<String>) -> Unit,
    private val onShare: (Word, String?) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * The header and first content item are always emitted; everything after them appears only
     * while loading or when the section is expanded.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { WordDetailHeaderItem(adConfig, bodyFontFamily, titleFontFamily, titleColor, subtitleColor, showExtras, onRetry) }
        scope.item {
            WordDetailContentItem(
                density = density,
                adConfig = adConfig,
                isReady = isReady,
                titleFontFamily = titleFontFamily,
                lineSpacing = lineSpacing,
                subtitleColor = subtitleColor,
                letterSpacing = letterSpacing,
                expandedState = expandedState,
                state = state,
                bodyFontFamily = bodyFontFamily,
                titleColor = titleColor,
                onExampleClick = onExampleClick
            )
        }
        // When isReady is false the full body is shown regardless of expandedState, so a collapsed
        // state only hides content once the word is ready.
        if (!isReady || expandedState.value) {
            scope.item { WordDetailDensityLambda(density, adConfig, bodyFontFamily, titleFontFamily, lineSpacing, titleColor, letterSpacing) }
            // Feed ads are keyed by word and only shown to non-VIP users.
            if (!state.isVip) {
                // The key includes wordId so a slot shown for one word is not reused for another
                // word's ad when the list is rebuilt.
                scope.item(key = "word_detail_feed_ad_after_examples_$wordId") {
                    // adSequence is 2 here, 3 after collocations and 1 after past exams, so the
                    // numbers do not follow the on-screen order of the three slots.
                    ProfileComposeLambda(wordId = wordId, adSequence = 2)
                }
            }
            scope.item { WordDetailContentLambda3(density, state, bodyFontFamily, titleFontFamily, lineSpacing, titleColor, letterSpacing, onCollocationClick, onPastExamClick, wordId, onSectionClick, adConfig, examHeader) }
            scope.item { WordDetailContentSection(density, adConfig, onWordFavorite, bodyFontFamily, titleFontFamily, lineSpacing, titleColor, letterSpacing, bottomPadding) }
            scope.item { MnemonicsAndNotesSection(density, adConfig, bodyFontFamily, titleFontFamily, lineSpacing, titleColor, letterSpacing, bottomPadding, onPastExamClick, onSectionClick) }
            scope.item { WordDetailItemContent(density, adConfig, bodyFontFamily, titleFontFamily, lineSpacing, titleColor, letterSpacing, bottomPadding, onPastExamClick, wordId, onSectionClick) }
            if (!state.isVip) {
                // Each ad slot needs its own key suffix; two items in one LazyListScope with the
                // same key would collide.
                scope.item(key = "word_detail_feed_ad_after_collocations_$wordId") {
                    ProfileComposeLambda(wordId = wordId, adSequence = 3)
                }
            }
            scope.item { WordDetailContentSection(density, adConfig, bodyFontFamily, titleFontFamily, lineSpacing, titleColor, letterSpacing, bottomPadding, onPastExamClick) }
            scope.item { WordDetailLazyItem(density, state, adConfig, bodyFontFamily, titleFontFamily, lineSpacing, titleColor, letterSpacing, bottomPadding, onPastExamClick, onPlayAudio, onShare) }
            // This call passes the same arguments in a different order from the one above, so the
            // two WordDetailLazyItem calls resolve to different overloads.
            scope.item { WordDetailLazyItem(density, state, bodyFontFamily, titleFontFamily, lineSpacing, titleColor, letterSpacing, onPastExamClick, wordId, onSectionClick, adConfig, examHeader) }
            if (!state.isVip) {
                scope.item(key = "word_detail_feed_ad_after_past_exams_$wordId") {
                    ProfileComposeLambda(wordId = wordId, adSequence = 1)
                }
            }
        }
    }
}

/*
 * Builds the word detail list as a LazyListScope receiver: the header and main content items are
 * always emitted, and every other section only when no reveal is required or the answer has been
 * revealed. Within that body the sections come in a fixed order, with three keyed ad slots between
 * them for non-VIP users. Callbacks and colours are forwarded unchanged to the section
 * composables, and since word may be null, the sections built here substitute empty lists or skip
 * their action when it is.
 */
package braneno.app.ui.feature_word_detail

import app.model.WordRootFamily
import app.model.WordSupplementaryInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import braneno.app.ui.feature_profile.ProfileComposeLambda

/**
 * Holds every value the sections need so the instance can be passed wherever a LazyListScope
 * builder is expected; answerRevealed is read while the items are built, so the gate follows its
 * value each time the list content is rebuilt.
 */
class WordDetailFeedContent(
    private val requiresAnswerReveal: Boolean,
    private val uiState: WordDetailUiState,
    private val wordId: Long,
    private val word: WordSupplementaryInfo?,
    private val displayFontFamily: FontFamily,
    private val readingFontFamily: FontFamily,
    private val bottomWhite: Color,
    private val bottomWhiteStrong: Color,
    private val autoPlayEnabled: Boolean,
    private val onPlayAudio: () -> Unit,
    private val density: Density,
    private val topEnd: Color,
    private val cardWhite: Color,
    private val answerRevealed: MutableState<Boolean>,
    private val onSelectDefinition: (String) -> Unit,
    private val onPlayExampleSentence: (String) -> Unit,
    private val onLookupWord: (String) -> Unit,
    private val isLookupCandidate: (String) -> Boolean,
    private val onSelectExample: (Int) -> Unit,
    private val onOpenWordDetailMore: (WordDetailMoreType, Long) -> Unit,
    private val onSaveNotes: (String) -> Unit,
    private val bottomWhiteButton: Color,
    private val onOpenWordRing: (String, Int) -> Unit,
    private val onOpenRootTree: (String, Int) -> Unit,
    private val onPlayWordAudio: (String, String) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each scope.item call appends one lazy item; unkeyed items are identified by position, so
     * adding or removing the ad items when isVip changes shifts the positions of the items after
     * them.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { WordDetailHeaderItem(word, displayFontFamily, readingFontFamily, bottomWhite, bottomWhiteStrong, autoPlayEnabled, onPlayAudio) }
        scope.item {
            WordDetailContentItem(
                density, word, requiresAnswerReveal, readingFontFamily, topEnd, bottomWhiteStrong, cardWhite,
                answerRevealed, uiState, displayFontFamily, bottomWhite, onSelectDefinition
            )
        }
        // When requiresAnswerReveal is false the full body is shown regardless of answerRevealed, so a collapsed
        // state only hides content once the word is ready.
        if (!requiresAnswerReveal || answerRevealed.value) {
            // Builds the section object and immediately invokes it with the item scope as its
            // argument.
            scope.item { WordDetailDensityLambda(density, word, displayFontFamily, readingFontFamily, topEnd, bottomWhite, cardWhite)(this) }
            // Feed ads are keyed by word and only shown to non-VIP users.
            if (!uiState.isVip) {
                // The key embeds wordId, so moving to another word gives a new key and the ad item
                // is treated as a fresh item instead of keeping the previous one's state; for
                // wordId 42 the key ends in _42.
                scope.item(key = "word_detail_feed_ad_after_examples_$wordId") {
                    ProfileComposeLambda(wordId, 2)(this)
                }
            }
            scope.item { WordDetailContentLambda3(density, uiState, displayFontFamily, readingFontFamily, topEnd, bottomWhite, cardWhite, onPlayExampleSentence, onLookupWord, isLookupCandidate, wordId, onSelectExample, word, onOpenWordDetailMore)(this) }
            scope.item {
                // LocalDensity is overridden with the passed density so this section lays out with
                // it instead of the ambient one; the later sections repeat the wrapper for the
                // same reason.
                CompositionLocalProvider(LocalDensity provides density) {
                    MnemonicsAndNotesSection(
                        word?.mnemonics, word?.userNotes, onSaveNotes, displayFontFamily, readingFontFamily, topEnd, bottomWhite, cardWhite,
                        noteEditorColor = bottomWhiteButton, modifier = Modifier.padding(horizontal = 18.dp)
                    )
                }
            }
            scope.item {
                CompositionLocalProvider(LocalDensity provides density) {
                    SynonymAnalysisSection(
                        word?.synonyms ?: emptyList(), displayFontFamily, readingFontFamily, cardWhite, bottomWhiteButton, bottomWhite,
                        primaryTextColor = topEnd, secondaryTextColor = bottomWhite, onSynonymClick = onLookupWord,
                        modifier = Modifier.padding(horizontal = 18.dp)
                    )
                }
            }
            // Unlike the wrapped sections, this one gets density as a constructor argument and its
            // Content() composable is called directly.
            scope.item { WordDetailItemContent(density, word, displayFontFamily, readingFontFamily, topEnd, bottomWhite, cardWhite, bottomWhiteButton, onLookupWord, isLookupCandidate).run { Content() } }
            if (!uiState.isVip) {
                scope.item(key = "word_detail_feed_ad_after_collocations_$wordId") {
                    ProfileComposeLambda(wordId, 3)(this)
                }
            }
            scope.item {
                CompositionLocalProvider(LocalDensity provides density) {
                    WordDetailSectionContent(word, displayFontFamily, readingFontFamily, topEnd, bottomWhite, cardWhite, bottomWhiteButton, onLookupWord, isLookupCandidate)
                }
            }
            scope.item {
                CompositionLocalProvider(LocalDensity provides density) {
                    // The session's root family when one is loaded, else the word's own.
                    val families = uiState.dynamicRootFamilies.map { WordRootFamily(it.word, it.definition) }.ifEmpty { word?.rootFamilies.orEmpty() }
                    // A loaded primary root yields a one-element list, e.g. "spect" gives
                    // ["spect"]; otherwise the word's main roots are used, or an empty list when
                    // word is null.
                    val roots = uiState.activePrimaryRoot?.let { listOf(it) } ?: word?.mainRoots.orEmpty()
                    // Only the first root feeds the wheel and tree clicks, so with an empty roots
                    // list both clicks do nothing.
                    RootFamilySection(
                        families, roots, displayFontFamily, readingFontFamily, cardWhite, topEnd, bottomWhite,
                        accentColor = bottomWhiteButton, extraColor = bottomWhite, modifier = Modifier.padding(horizontal = 18.dp),
                        onWordClick = onLookupWord,
                        // The wheel and the tree open on that root at the session's word level.
                        onWheelClick = { roots.firstOrNull()?.let { onOpenWordRing(it, uiState.activeWordLevel) } },
                        onTreeClick = { roots.firstOrNull()?.let { onOpenRootTree(it, uiState.activeWordLevel) } }
                    )
                }
            }
            scope.item {
                CompositionLocalProvider(LocalDensity provides density) {
                    PastExamsSection(
                        word?.pastExamExamples ?: emptyList(), displayFontFamily, readingFontFamily, topEnd, bottomWhite, cardWhite,
                        modifier = Modifier, onWordClick = onLookupWord, scrollResetKey = wordId, isWordClickable = isLookupCandidate,
                        // "All" opens the past-exams page of the word; with no word it does nothing.
                        onMoreClick = { word?.let { onOpenWordDetailMore(WordDetailMoreType.PAST_EXAMS, it.wordId) } },
                    )
                }
            }
            // This slot closes the body, so for non-VIP users the list ends with an ad and for VIP
            // users it ends with past exams.
            if (!uiState.isVip) {
                scope.item(key = "word_detail_feed_ad_after_past_exams_$wordId") {
                    ProfileComposeLambda(wordId, 1)(this)
                }
            }
        }
    }
}

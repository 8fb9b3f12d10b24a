/*
 * Builds the content lambdas for word detail items in a lazy list. Each factory returns a
 * composable with a LazyItemScope receiver that, when composed, overrides LocalDensity with the
 * given density. It then builds a WordDetailSectionLambda2 from the state, word detail, fonts and
 * colors and invokes it with the current composer. The two factories differ in which callbacks
 * fill the section's onEdit and content slots.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import app.model.WordSupplementaryInfo

/**
 * Holds no members of its own; callers reach the factories through its companion object.
 */
internal interface WordDetailLazyItem {
    companion object {
        /**
         * Routes onWheelClick into onEdit and onTreeClick into content. Both take a word and an
         * Int, so swapping the two arguments would still compile.
         */
        internal fun processorCardItem(
            density: Density,
            state: WordDetailUiState,
            wordDetail: WordSupplementaryInfo,
            headingFont: FontFamily,
            bodyFont: FontFamily,
            titleColor: Color,
            bodyColor: Color,
            accentColor: Color,
            labelColor: Color,
            onWordClick: (String) -> Unit,
            onWheelClick: (String, Int) -> Unit,
            onTreeClick: (String, Int) -> Unit
        ): @Composable LazyItemScope.() -> Unit {
            return {
                // Dimensions inside the section are converted with the passed density rather than
                // the density in scope where the list composes this item.
                CompositionLocalProvider(LocalDensity provides density) {
                    // Colors reach the section as Long. Color.value is a packed ULong and toLong
                    // keeps its bits, so the section receives the same packed value. headingFont
                    // goes to fontFamily and bodyFont to titleFontFamily.
                    WordDetailSectionLambda2(
                        state = state,
                        word = wordDetail,
                        fontFamily = headingFont,
                        titleFontFamily = bodyFont,
                        textColor = titleColor.value.toLong(),
                        accentColor = accentColor.value.toLong(),
                        iconColor = bodyColor.value.toLong(),
                        hintColor = labelColor.value.toLong(),
                        onWordClick = onWordClick,
                        onEdit = onWheelClick,
                        content = onTreeClick,
                    ).invoke(currentComposer, 0)
                }
            }
        }

        /**
         * Unlike processorCardItem, this one takes the word check and the more-page opener. Named arguments
         * keep the reordered parameters matched.
         */
        internal fun collapsedSectionItem(
            density: Density,
            state: WordDetailUiState,
            headingFont: FontFamily,
            bodyFont: FontFamily,
            titleColor: Color,
            bodyColor: Color,
            accentColor: Color,
            onWordClick: (String) -> Unit,
            labelColor: Color,
            isWordClickable: (String) -> Boolean,
            wordDetail: WordSupplementaryInfo,
            onOpenMore: (WordDetailMoreType, Long) -> Unit
        ): @Composable LazyItemScope.() -> Unit {
            return {
                CompositionLocalProvider(LocalDensity provides density) {
                    // Here content receives the (String) -> Boolean check and onEdit receives the
                    // (WordDetailMoreType, Long) opener. The same section slots therefore carry
                    // different callback types in the two factories.
                    WordDetailSectionLambda2(
                        state = state,
                        fontFamily = headingFont,
                        titleFontFamily = bodyFont,
                        textColor = titleColor.value.toLong(),
                        accentColor = accentColor.value.toLong(),
                        iconColor = bodyColor.value.toLong(),
                        onWordClick = onWordClick,
                        hintColor = labelColor.value.toLong(),
                        content = isWordClickable,
                        word = wordDetail,
                        onEdit = onOpenMore,
                    ).invoke(currentComposer, 0)
                }
            }
        }
    }
}

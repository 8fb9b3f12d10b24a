package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import braneno.app.ui.common.AudioWavePlaybackButton

@Composable
fun WordDetailContent(
    modifier: Modifier,
    uiState: WordDetailUiState,
    onBack: () -> Unit,
    onPlayAudio: () -> Unit,
    onPlayExampleSentence: (String) -> Unit,
    onLookupWord: (String) -> Unit,
    onSaveNotes: (String) -> Unit,
    onGoPreviousWord: () -> Unit,
    onToggleStar: () -> Unit,
    onMarkAsEasy: () -> Unit,
    onToggleAutoPlay: () -> Unit,
    onSelectDefinition: (String) -> Unit,
    onSelectFontStyle: (String) -> Unit,
    onCycleFontSizeLevel: () -> Unit,
    onSelectBgColor: (String) -> Unit,
    onMarkAsUnknown: () -> Unit,
    onMarkAsFuzzy: () -> Unit,
    onMarkAsKnown: () -> Unit,
    onClearLookup: () -> Unit,
    onOpenLookupPage: (String) -> Unit,
    onOpenRootFamily: (String, String) -> Unit,
    onRatingChanged: (String, String) -> Unit,
    onTapWord: (String, String) -> Unit,
    onFavoriteClick: (String) -> Unit,
    onLookupChanged: (String, String) -> Unit
) {
    val originalDensity = LocalDensity.current
    val fontDensityMultiplier = remember(uiState.fontSizeLevel) {
        // Levels outside 0..2 are clamped first, so a stale or corrupt level falls back to the
        // nearest valid size instead of hitting the default branch; e.g. level 5 becomes 2 and
        // gives 1.2f.
        when (uiState.fontSizeLevel.coerceIn(0, 2)) { 1 -> 1.1f; 2 -> 1.2f; else -> 1.0f }
    }
    // Only fontScale is multiplied, so sp text grows while dp sizes keep their size; e.g. a system
    // fontScale of 1.15 at level 2 becomes 1.38.
    val adjustedDensity = remember(originalDensity.density, originalDensity.fontScale, fontDensityMultiplier) {
        Density(density = originalDensity.density, fontScale = originalDensity.fontScale * fontDensityMultiplier)
    }
    // Everything below reads the scaled density through LocalDensity, and the same instance is
    // also passed explicitly so callees can measure with it.
    CompositionLocalProvider(LocalDensity provides adjustedDensity) {
        WordDetailContentLambda(
            uiState, modifier, onBack, adjustedDensity,
            onPlayAudio, onSelectDefinition, onPlayExampleSentence, onLookupWord,
            onFavoriteClick, onTapWord, onSaveNotes, onOpenRootFamily,
            onRatingChanged, onGoPreviousWord, onToggleStar, onMarkAsEasy,
            onToggleAutoPlay, onSelectFontStyle, onCycleFontSizeLevel, onSelectBgColor,
            onMarkAsUnknown, onMarkAsFuzzy, onMarkAsKnown, onClearLookup,
            onLookupChanged, onOpenLookupPage
        )
    }
}

@Composable
fun WordHeaderSection(
    word: String,
    meaning: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    wordColor: Long,
    meaningColor: Long,
    isPlaying: Boolean,
    onPlayClick: () -> Unit,
    modifier: Modifier
) {
    val wordScheme = WordDetailStyles.buildColorScheme(wordColor)
    val dimmedScheme = WordDetailStyles.buildColorScheme(meaningColor)
    // Keyed on word, so moving to another word resets the flag and drops any pending timeout.
    var hasInteracted by remember(word) { mutableStateOf(false) }
    // Each tap restarts the 3.5 s window only when the flag changes; a second tap while it is
    // already true does not extend it.
    LaunchedEffect(hasInteracted, word) {
        if (hasInteracted) {
            delay(3500)
            hasInteracted = false
        }
    }
    // Keeps the wave animation showing right after a tap, before isPlaying has turned true, and
    // for at most 3.5 s after it if playback never starts.
    val autoPlayVisible = isPlaying || hasInteracted
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = word, color = wordScheme.primary,
            fontSize = 38.sp, fontWeight = FontWeight.SemiBold, fontFamily = englishFont,
            letterSpacing = 0.sp, lineHeight = 44.sp
        )
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Uses englishFont as well; chineseFont is not applied to the meaning.
            Text(
                text = meaning, color = dimmedScheme.secondary,
                fontSize = 15.sp, fontWeight = FontWeight.Normal, fontFamily = englishFont, lineHeight = 22.sp
            )
            AudioWavePlaybackButton(
                isPlaying = autoPlayVisible,
                onToggle = {
                    hasInteracted = true
                    onPlayClick()
                },
                size = 24.dp, buttonSize = 32.dp,
                iconColor = wordScheme.primary, iconActiveColor = wordScheme.primary
            )
        }
    }
}

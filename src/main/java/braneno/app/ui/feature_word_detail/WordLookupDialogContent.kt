/*
 * Draws the body of a word lookup dialog as a rounded card. It shows the word, an optional
 * phonetic line, an optional audio button for the example sentence, a title text and a centred
 * Close button. Tapping the audio button sets the shared expandedState to true and then passes the
 * example to onExpandChange, so the caller already sees the expanded flag when the callback runs.
 * Both the × glyph and the Close button call onDismiss.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Dimens
import theme.ThemeColors
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.app.ui.common.AudioWavePlaybackButton
import braneno.app.ui.common.clickable

@Composable
fun wordLookupDialogBody(
    backgroundColor: Color,
    palette: TextTones,
    title: String,
    titleFont: FontFamily,
    onDismiss: () -> Unit,
    word: String,
    wordFont: FontFamily,
    phonetic: String,
    example: String?,
    ttsEnabled: Boolean,
    expandedState: MutableState<Boolean>,
    onExpandChange: (String) -> Unit,
    onPlayClick: () -> Unit,
) {
    // Modifier order matters here. The 32dp horizontal padding sits outside the clipped
    // background, and the 20dp padding sits inside it. For example, on a 360dp-wide screen the
    // card is 296dp wide and its content 256dp. Moving background before the outer padding would
    // paint the margin too.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .clipRoundedCornersWith(24.dp)
                .background(backgroundColor)
                .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives this column all the width left after the × glyph, so long words
            // wrap instead of pushing the close glyph off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = word,
                    color = palette.primary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = wordFont,
                    letterSpacing = 0.sp,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A blank phonetic adds no child, so the 8dp gap only appears when both
                    // phonetic and audio button are present.
                    if (phonetic.isNotBlank()) {
                        Text(
                            text = phonetic,
                            color = palette.secondary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = wordFont,
                        )
                    }
                    // A null or blank example hides the audio button entirely. Inside this branch
                    // example is smart-cast to a non-null String.
                    if (!example.isNullOrBlank()) {
                        // Keying remember on expandedState, onExpandChange and example keeps the
                        // same click lambda across recompositions until one of them changes.
                        val onAudioClick =
                            remember(expandedState, onExpandChange, example) {
                                {
                                    expandedState.value = true
                                    onExpandChange(example)
                                }
                            }
                        // The button is drawn with the same primary colour in its active and
                        // inactive states, and ttsEnabled only controls whether it can be pressed.
                        AudioWavePlaybackButton(
                            enabled = ttsEnabled,
                            onClick = onAudioClick,
                            iconSize = 20.dp,
                            buttonSize = 28.dp,
                            activeColor = palette.primary,
                            inactiveColor = palette.primary,
                        )
                    }
                }
            }
            // Tapping the × calls onDismiss, as does the bottom button; the two close paths are
            // wired to the same callback.
            Text(
                text = "×",
                modifier = Modifier.clickable(CircleShape, onDismiss),
                color = palette.secondary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // The title is shown below the header row in the secondary tone, at 14sp with 24sp line
        // height.
        Text(
            text = title,
            color = palette.secondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = titleFont,
            lineHeight = 24.sp,
        )
        // The Box centres the Close button horizontally across the full card width.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Button(
                onClick = onDismiss,
                modifier = Modifier.height(Dimens.buttonHeight),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = ThemeColors.buttonContainer(MaterialTheme.colorScheme),
                    ),
            ) {
                // The label uses the theme's surface colour so it contrasts with the button
                // container colour.
                Text(
                    text = "Close",
                    color = MaterialTheme.colorScheme.surface,
                    fontFamily = titleFont,
                    maxLines = 1,
                )
            }
        }
    }
}

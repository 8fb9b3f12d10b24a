/*
 * Finds the largest font size from 30sp down to 16sp at which a word fits on one line within a
 * pixel width.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

internal fun fitFontSize(textMeasurer: TextMeasurer, entry: WordRingEntry, maxWidthPx: Float, fontSize: MutableState<TextUnit>) {
    // Sizes are tried from largest down, so the first fit wins. For example, if 30sp overflows but
    // 29sp fits, the state becomes 29.sp. If even 16sp overflows, the state keeps its old value.
    for(size in 30 downTo 16) {
        val style = TextStyle(
            fontSize = size.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.5).sp,
        )
        val measured = textMeasurer.measure(
            text = entry.word,
            style = style,
            maxLines = 1
        )
        if (measured.size.width <= maxWidthPx) {
            fontSize.value = size.sp
            break
        }
    }
}

/*
 * Holds fixed part-of-speech colors and maps each part of speech to a pill palette.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.ui.graphics.Color

object WordRingColors {
    val nounColor = Color(0xFF507CE9)
    val verbColor = Color(0xFFD92B2B)
    val adjectiveColor = Color(0xFFEA5E3D)
    val adverbColor = Color(0xFF9E71F2)
    val otherColor = Color(0xFF888888)

    /**
     * The when is exhaustive over the enum, so a new part of speech needs a branch here; every
     * branch passes white as the second color.
     */
    fun paletteFor(pos: WordRingPartOfSpeech): RingPillColor = when (pos) {
        WordRingPartOfSpeech.NOUN -> RingPillColor(nounColor, Color.White)
        WordRingPartOfSpeech.VERB -> RingPillColor(verbColor, Color.White)
        WordRingPartOfSpeech.ADJECTIVE -> RingPillColor(adjectiveColor, Color.White)
        WordRingPartOfSpeech.ADVERB -> RingPillColor(adverbColor, Color.White)
        WordRingPartOfSpeech.OTHER -> RingPillColor(otherColor, Color.White)
    }
}

package braneno.app.ui.feature_review

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

/** One slot per target letter; slots already covered by the assembled word show their letter. */
@Composable
internal fun FlowRowScope.SpellingLetterSlots(session: SpellingSession) {
    // Slots fill from the left by count only; an assembled word of length 2 shows the first two
    // target letters.
    session.targetWord.forEachIndexed { index, letter ->
        val filled = index < session.assembledWord.length
        // Unfilled slots get an empty string and false, so the letter stays hidden.
        SpellingLetterSlot(if (filled) letter.toString() else "", filled)
    }
}

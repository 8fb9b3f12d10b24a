/*
 * Checks how WordRingLevel.fromWordLevel maps stored word levels, including a value outside 0 to
 * 2.
 */
package braneno.app.ui.feature_wordring

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordRingLevelTest {
    @Test
    fun routeLevelMapsToRingLevel() {
        // word_ring?level= carries the stored word level: 0 basic, 2 extension, anything else core
        assertEquals(WordRingLevel.BASIC, WordRingLevel.fromWordLevel(0))
        assertEquals(WordRingLevel.EXTENSION, WordRingLevel.fromWordLevel(2))
        // Both 1 and 7 land on CORE, because only 0 and 2 have levels of their own.
        assertEquals(WordRingLevel.CORE, WordRingLevel.fromWordLevel(1))
        assertEquals(WordRingLevel.CORE, WordRingLevel.fromWordLevel(7))
    }
}

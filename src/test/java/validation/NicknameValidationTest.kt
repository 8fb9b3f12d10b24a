/*
 * Checks that validateNickname trims input and applies its length and character rules.
 */
package validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NicknameValidationTest {
    @Test
    fun acceptsATrimmedNameOfAllowedCharacters() {
        // Chinese characters, letters, digits, underscore, hyphen and the middle dot are accepted,
        // and only the outer spaces are removed.
        val result = validateNickname("  小明_Ming-01·a ")
        assertTrue(result.isValid)
        assertEquals("小明_Ming-01·a", result.normalized)
    }

    @Test
    fun refusesBlankShortLongAndForeignCharacters() {
        assertFalse(validateNickname("   ").isValid)
        // One and 21 characters fail while 20 passes, so 20 is an inclusive upper bound; an inner
        // space and an emoji both fail.
        assertFalse(validateNickname("a").isValid)
        assertFalse(validateNickname("a".repeat(21)).isValid)
        assertTrue(validateNickname("a".repeat(20)).isValid)
        assertFalse(validateNickname("bad name").isValid)
        assertFalse(validateNickname("emoji😀").isValid)
    }
}

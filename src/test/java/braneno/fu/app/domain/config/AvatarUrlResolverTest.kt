/*
 * Checks AvatarUrlResolver against a RuntimeConfigStore. Relative paths are trimmed and joined to
 * the static base, and URLs on the bucket host are moved onto that base. Other absolute URLs pass
 * through unchanged, protocol-relative ones get https, and blank input gives "". Once the static
 * base is set empty, plain resolution returns the path as given, while resolveAvatarUrlOrDefault
 * joins it to a fixed fallback base.
 */
package braneno.fu.app.domain.config

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AvatarUrlResolverTest {
    private val store = RuntimeConfigStore()
    private val resolver = AvatarUrlResolver(store)

    @Test
    fun resolvesAgainstTheCurrentStaticBase() {
        // The static base is expected to come from the store's initial config.
        val base = "https://static.vocabapp.example/static"
        assertEquals("$base/avatars/a.png", resolver.resolveAvatarUrl(" avatars/a.png "))
        assertEquals("$base/avatars/a.png", resolver.resolveAvatarUrl("https://bucket-cdn.example/avatars/a.png"))
        assertEquals("https://other.example/a.png", resolver.resolveAvatarUrl("https://other.example/a.png"))
        assertEquals("https://cdn.example/a.png", resolver.resolveAvatarUrl("//cdn.example/a.png"))
        assertEquals("", resolver.resolveAvatarUrl("  "))
    }

    @Test
    fun updatedConfigAppliesAtOnce() {
        // The update applies on the next call, with no new resolver.
        store.update(store.config.value.copy(staticBaseUrl = ""))
        assertEquals("avatars/a.png", resolver.resolveAvatarUrl("avatars/a.png"))
        assertEquals("https://static.app.example/avatars/a.png", resolver.resolveAvatarUrlOrDefault("avatars/a.png"))
    }
}

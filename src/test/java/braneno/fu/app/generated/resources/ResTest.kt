/*
 * Sets Compose content on a Robolectric ComponentActivity and records, from inside composition,
 * the intrinsic sizes of two drawable resources and the number of font families. The main looper
 * is then idled so composition has run before the assertions read those values.
 */
package braneno.fu.app.generated.resources

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import org.jetbrains.compose.resources.painterResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import theme.FontFamilyProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResTest {
    @Test
    fun tabIconsAndFontsLoadFromTheComposeResourceAssets() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var icon = Size.Unspecified
        var avatar = Size.Unspecified
        var px = 0f
        var fonts = 0
        activity.setContent {
            // 24 dp converted to pixels at the current density, the size the nav icon is expected
            // to report.
            px = with(LocalDensity.current) { 24f * density }
            icon = painterResource(Res.drawable.ic_nav_study).intrinsicSize
            avatar = painterResource(Res.drawable.rank_avatar_10).intrinsicSize
            fonts = FontFamilyProvider.fontFamilies.size
        }
        // Composition runs on the main looper; without idling it, the captured variables would
        // still hold their initial values.
        ShadowLooper.idleMainLooper()
        assertEquals(Size(px, px), icon)
        // Unlike the icon, the avatar is expected at 32 by 32, with no density scaling.
        assertEquals(Size(32f, 32f), avatar)
        // FontFamilyProvider is expected to expose three font families.
        assertEquals(3, fonts)
    }
}

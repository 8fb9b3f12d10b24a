/*
 * Renders a single edge in a Robolectric activity and records every tip point handed to a
 * caller-supplied arrow renderer. The test then checks that the head is drawn only when showArrow
 * is true. Each call to arrowTips composes the edge from (0,0) to (100,0) and forces a draw, then
 * returns the distinct tips.
 */
package edgedraw

import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EdgeComponentsTest {
    @Test
    fun theCallersArrowRendererDrawsTheHeadOnlyWhenTheArrowIsShown() {
        // With headOffset 0, the expected tip is exactly the end point (100,0), and it should be
        // drawn once.
        assertEquals(listOf(Offset(100f, 0f)), arrowTips(showArrow = true))
        assertEquals(emptyList<Offset>(), arrowTips(showArrow = false))
    }

    private fun arrowTips(showArrow: Boolean): List<Offset> {
        val tips = mutableListOf<Offset>()
        // A fresh activity and tip list for each call keep the two assertions from seeing each
        // other's renders.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            EdgeContentWithLabel(
                start = Offset.Zero, end = Offset(100f, 0f), label = null, labelPlacement = null,
                labelStyle = EdgeLabelStyle(), labelContent = null, color = Color.Red, strokeWidth = 2f,
                showArrow = showArrow, headLength = 12f, headWidth = 6f, headOffset = 0f,
                arrowRenderer = { _, tip, _, _ -> tips += tip }, minEdgeLengthForLabel = 0f,
            )
        }
        // Repeated idling lets work posted by one pass run before the next pass, so composition
        // and layout settle before the draw.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from receiving a zero width or height, which it
        // rejects.
        root.draw(android.graphics.Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        // Repeated draws can call the renderer more than once, so the assertion compares
        // positions, not call counts.
        return tips.distinct()
    }
}

/*
 * Hosts the cold-start splash: it owns the animation state, starts the animation once, and hands
 * the same Animatables to ColdStartSplashContent, which reads them on each frame. The two colours
 * declared here are the screen background and the accent tint that the content uses for its icons
 * and text.
 */
package zapword.app.ui.main

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val backgroundColor = Color(0xFF006397)
val accentColor = Color(0xFF9BD135)

@Composable
fun ColdStartSplashScreen(subtitle: String? = null) {
    // remember keeps these Animatables across recompositions; every alpha starts at 0, so the
    // first frame shows only the background colour.
    val rootAlpha = remember { Animatable(0f) }
    val logoScaleX = remember { Animatable(0f) }
    val logoAlpha = remember { Animatable(0f) }
    // Starting at -15f leaves the logo mirrored and stretched vertically, and with scaleX at 0f it
    // has no width yet.
    val logoScaleY = remember { Animatable(-15f) }
    val subtitleAlpha = remember { Animatable(0f) }
    val subtitleOffset = remember { Animatable(30f) }
    val footerAlpha = remember { Animatable(0f) }
    val footerOffset = remember { Animatable(30f) }

    // Keyed on Unit, the sequence runs once when the screen enters composition and is cancelled if
    // it leaves.
    LaunchedEffect(Unit) {
        coldStartSplashAnimation(
            rootAlpha = rootAlpha,
            logoAlpha = logoAlpha,
            logoScaleX = logoScaleX,
            logoScaleY = logoScaleY,
            subtitleAlpha = subtitleAlpha,
            subtitleOffset = subtitleOffset,
            footerAlpha = footerAlpha,
            footerOffset = footerOffset,
        )
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        ColdStartSplashContent(
            rootAlpha = rootAlpha,
            footerAlpha = footerAlpha,
            footerOffset = footerOffset,
            logoScaleX = logoScaleX,
            logoScaleY = logoScaleY,
            logoAlpha = logoAlpha,
            subtitle = subtitle,
            subtitleAlpha = subtitleAlpha,
            subtitleOffset = subtitleOffset
        )
    }
}

/*
 * Draws the splash layout from animation values it only reads: a badge icon and subtitle stacked
 * near the center, and a footer row of wordmark, thin divider and caption at the bottom. Every
 * moving part takes its current value from an Animatable passed in, so the caller starts and
 * drives the animations and this code redraws as their values change. The root alpha fades
 * everything at once, while the logo, subtitle and footer each add their own alpha, scale or
 * vertical shift, all tinted with the shared accentColor.
 */
package zapword.app.ui.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.book_bookmark_rounded
import braneno.fu.app.generated.resources.zapword
import braneno.catalog.app.data.local.db.clipRoundedCornersWith

/**
 * Needs BoxWithConstraintsScope for maxHeight, which sets how far the logo block is lifted; on an
 * 800.dp tall screen the offset is -96.dp. Each Animatable is only read here, never changed.
 */
@Composable
internal fun BoxWithConstraintsScope.ColdStartSplashContent(
    rootAlpha: Animatable<Float, AnimationVector1D>,
    footerAlpha: Animatable<Float, AnimationVector1D>,
    footerOffset: Animatable<Float, AnimationVector1D>,
    logoScaleX: Animatable<Float, AnimationVector1D>,
    logoScaleY: Animatable<Float, AnimationVector1D>,
    logoAlpha: Animatable<Float, AnimationVector1D>,
    subtitle: String?,
    subtitleAlpha: Animatable<Float, AnimationVector1D>,
    subtitleOffset: Animatable<Float, AnimationVector1D>,
) {
    // Lifts the logo block above the vertical center, relative to the available height
    val iconVisualOffsetY = (-maxHeight * 0.12f)

    // Alpha on the outer Box multiplies with every inner alpha, so at a rootAlpha of 0 nothing
    // shows, whatever the other values are.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(rootAlpha.value)
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = iconVisualOffsetY),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scale is applied in a graphics layer, so the 72.dp slot keeps its layout size and
            // the subtitle below stays put while the badge grows; a negative scaleY mirrors it
            // vertically.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .graphicsLayer {
                        scaleX = logoScaleX.value
                        scaleY = logoScaleY.value
                    }
                    .alpha(logoAlpha.value)
                    .clipRoundedCornersWith(16.dp)
                    .background(Color(0x2AFFFFFF)),
                contentAlignment = Alignment.Center
            ) {
                // Decorative, so there is no content description; Inside only shrinks the drawable
                // to fit 72.dp and never enlarges it.
                Image(
                    painter = painterResource(Res.drawable.book_bookmark_rounded),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(accentColor)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Null, empty or whitespace-only subtitles all fall back to the built-in line, so
            // passing "  " shows the default text. translationY is in pixels, so an offset of 30f
            // draws the text 30 px lower without moving its layout slot.
            Text(
                text = subtitle?.takeIf { it.isNotBlank() } ?: "- 嗞啦嗞啦 单词拿下 -",
                modifier = Modifier
                    .alpha(subtitleAlpha.value)
                    .graphicsLayer { translationY = subtitleOffset.value },
                color = accentColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.15.sp
            )
        }

        // Padding comes before alpha and translation, so the row rests 48.dp above the bottom edge
        // and footerOffset shifts it from there, in pixels that leave layout untouched.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 48.dp)
                .alpha(footerAlpha.value)
                .graphicsLayer {
                    translationY = footerOffset.value
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // FillHeight fixes the wordmark at 15.dp tall and lets its width follow the drawable's
            // aspect ratio.
            Image(
                painter = painterResource(Res.drawable.zapword),
                contentDescription = "zapword",
                modifier = Modifier.height(15.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(accentColor)
            )
            // Two 7.dp gaps frame a 1.dp by 9.dp accent bar that divides the wordmark from the
            // caption.
            Spacer(modifier = Modifier.width(7.dp))
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(9.dp)
                    .background(accentColor)
            )
            Spacer(modifier = Modifier.width(7.dp))
            Text(
                text = "词汇速成版",
                color = accentColor,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.05.sp
            )
        }
    }
}

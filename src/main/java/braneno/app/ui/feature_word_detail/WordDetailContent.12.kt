package braneno.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import resources.Resources
import theme.AppTheme

@Composable
fun WordDetailCenterActionOverlay(
    action: WordDetailCenterActionAnimation,
    modifier: Modifier,
    onFinish: () -> Unit
) {
    // Every animatable is keyed on action, so a new action restarts all of them from these
    // starting values rather than from wherever the previous run stopped.
    val alpha = remember(action) { Animatable(0f) }
    val scale = remember(action) { Animatable(0.72f) }
    val ringScale = remember(action) { Animatable(0.82f) }
    val ringAlpha = remember(action) { Animatable(0.72f) }
    val sweep = remember(action) { Animatable(0f) }
    val iconY = remember(action) { Animatable(22f) }
    val iconRotation = remember(action) { Animatable(0f) }
    // Each enum value needs its own branch here. The when is exhaustive, so a new value will not
    // compile until it gets a style.
    val style = when (action) {
        WordDetailCenterActionAnimation.STAR -> CenterActionStyle(
            icon = Resources.image.favorite,
            tint = AppTheme.AppColors.starColor,
            ringTint = Color(0xFFFFE082),
            glowTint = Color(0xFFFFF3B0),
            iconRotation = -12f
        )

        WordDetailCenterActionAnimation.COFFEE -> CenterActionStyle(
            icon = Resources.image.bookmark,
            tint = AppTheme.AppColors.coffeeColor,
            ringTint = AppTheme.AppColors.coffeeColor.copy(alpha = 0.15f),
            glowTint = AppTheme.AppColors.coffeeColor.copy(alpha = 0.25f),
            iconRotation = 6f
        )
    }
    // Keyed on action, so a change cancels the running sequence and starts a new one. Whether
    // onFinish still runs for the cancelled sequence depends on centerActionOverlayEffect.
    LaunchedEffect(action) {
        centerActionOverlayEffect(
            sweep = sweep,
            alpha = alpha,
            scale = scale,
            ringScale = ringScale,
            ringAlpha = ringAlpha,
            iconY = iconY,
            iconRotation = iconRotation,
            onFinish = onFinish
        )
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // The glow's opacity is the product of the overlay progress, the overall alpha
                    // and the ring alpha, so it reaches zero whenever any one of them is zero. Its
                    // scale goes from 0.86 at progress 0 to 1.0 at progress 1.
                    val progress = overlayProgress(sweep.value)
                    this.alpha = progress * alpha.value * ringAlpha.value
                    scaleX = 0.86f + progress * 0.14f
                    scaleY = 0.86f + progress * 0.14f
                }
                .size(112.dp)
                .clip(CircleShape)
                .background(style.glowTint.copy(alpha = 0.18f))
        )
        Box(
            modifier = Modifier
                .graphicsLayer {
                    this.alpha = alpha.value
                    scaleX = ringScale.value
                    scaleY = ringScale.value
                    // iconY holds dp, so it is converted to pixels here. A positive value moves
                    // the ring up, and it starts 22dp above centre.
                    translationY = -iconY.value.dp.toPx()
                }
                .size(96.dp)
                .clip(CircleShape)
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            style.ringTint.copy(alpha = 0.30f),
                            style.ringTint.copy(alpha = 0.16f),
                            Color.Transparent
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon's rotation and scale sit on this inner layer, so they add on top of the
            // ring's scale and lift instead of replacing them.
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        rotationZ = iconRotation.value
                        scaleX = scale.value
                        scaleY = scale.value
                    }
                    .size(62.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.78f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(style.icon),
                    contentDescription = null,
                    tint = style.tint,
                    modifier = Modifier.size(34.dp)
                )
            }
        }
    }
}

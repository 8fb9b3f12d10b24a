/*
 * Shows two stacked cards, a formula card and a summary card, that slide up, fade in and grow
 * slightly when visible becomes true, and reverse when it becomes false. Each card has its own
 * three animated states that share one tween. The summary card starts 80 ms later so the cards
 * enter one after the other. The card bodies come from ProfileComposeLambda, which receives the
 * accent colour and a number for each card.
 */
package braneno.app.ui.main

import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import braneno.app.ui.feature_profile.ProfileComposeLambda

@Composable
fun Page1BottomInfoPanel(
    accentColor: Color,
    visible: Boolean,
    modifier: Modifier
) {
    // With visible true, the formula animations run from 760 ms to 1120 ms after the change, and
    // the same delay applies when hiding.
    val formulaAlpha = animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(
            durationMillis = 360,
            delayMillis = 760,
            easing = EaseOutCubic
        ),
        label = "page1_formula_alpha"
    )
    // Offset, alpha and scale must share the same duration, delay and easing so the motion stays
    // in step.
    val formulaOffset = animateDpAsState(
        targetValue = if (visible) 0.dp else 18.dp,
        animationSpec = tween(
            durationMillis = 360,
            delayMillis = 760,
            easing = EaseOutCubic
        ),
        label = "page1_formula_offset"
    )
    val formulaScale = animateFloatAsState(
        targetValue = if (visible) 1f else 0.97f,
        animationSpec = tween(
            durationMillis = 360,
            delayMillis = 760,
            easing = EaseOutCubic
        ),
        label = "page1_formula_scale"
    )
    // The summary card runs from 840 ms to 1200 ms, overlapping the last 280 ms of the formula
    // card.
    val summaryAlpha = animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(
            durationMillis = 360,
            delayMillis = 840,
            easing = EaseOutCubic
        ),
        label = "page1_summary_alpha"
    )
    val summaryOffset = animateDpAsState(
        targetValue = if (visible) 0.dp else 20.dp,
        animationSpec = tween(
            durationMillis = 360,
            delayMillis = 840,
            easing = EaseOutCubic
        ),
        label = "page1_summary_offset"
    )
    val summaryScale = animateFloatAsState(
        targetValue = if (visible) 1f else 0.97f,
        animationSpec = tween(
            durationMillis = 360,
            delayMillis = 840,
            easing = EaseOutCubic
        ),
        label = "page1_summary_scale"
    )

    // Cards are spaced 10 dp apart, and their offsets move only where they are drawn, not the
    // spacing in layout.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = formulaOffset.value)
                .graphicsLayer {
                    alpha = formulaAlpha.value
                    scaleX = formulaScale.value
                    scaleY = formulaScale.value
                },
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF9F3DF)),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // Formula card body
            ProfileComposeLambda(accentColor.value.toLong(), 5)(this)
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = summaryOffset.value)
                .graphicsLayer {
                    alpha = summaryAlpha.value
                    scaleX = summaryScale.value
                    scaleY = summaryScale.value
                },
            shape = RoundedCornerShape(18.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF9F3DF)),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // Summary card body
            ProfileComposeLambda(accentColor.value.toLong(), 6)(this)
        }

    }
}

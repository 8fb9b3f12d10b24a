/*
 * Draws one onboarding screen inside a BoxWithConstraints scope, layering from back to front: a
 * full-size glow canvas, then a box moved by a page-offset graphics layer. That box holds two
 * faint gradient circles, the swipeable pager, a skip button at the top right, and a bottom panel
 * with page dots and the main button. Every input arrives through the constructor, so the caller
 * drives the visible page, the last-page flag and both callbacks. The composable keeps no state of
 * its own beyond remembered helper objects.
 */
package braneno.app.ui.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import theme.AccentColor
import theme.ButtonCornerRadius
import theme.ButtonHeight
import theme.screenBackground
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.app.data.local.db.dao.ConnectionAction
import braneno.catalog.app.data.local.db.spacer
import braneno.app.ui.common.GraphicsLayerBlock
import braneno.app.ui.feature_profile.DialogButtonContent

/**
 * All inputs are read-only properties, so the dots and the button only reflect a new currentPage
 * or isLastPage when the caller builds the view again with those values.
 */
class OnboardingPagerView(
    private val glowAnimation      : Animatable<Float, AnimationVector1D>,
    private val palette            : PageColors,
    private val pageOffset         : State<Float>,
    private val pagerState         : PagerState,
    private val onNext             : () -> Unit,
    private val onSkip             : () -> Unit,
    private val currentPage        : Int,
    private val visibleState       : MutableState<Boolean>,
    private val isLastPage         : Boolean,
    private val coroutineScope     : CoroutineScope
) {

    /**
     * As a member extension operator, this can only be called where both this view and a
     * BoxWithConstraintsScope receiver are in scope.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Keyed on the animation and palette objects, so the draw helper is rebuilt only when one
        // of those references changes. The canvas is declared first so the glow sits behind
        // everything else.
        val drawGlow = remember(glowAnimation, palette) { ConnectionAction(26, glowAnimation, palette) }
        Canvas(modifier = Modifier.fillMaxSize()) { drawGlow(this) }

        // Keyed on the State object rather than its value, so a new layer block is created only
        // when a different State is passed in.
        val offsetLayer = remember(pageOffset) { GraphicsLayerBlock(pageOffset, 18) }
        // Children of this box stack in the order they are declared: the circles, then the pager,
        // the skip button, and finally the bottom panel on top.
        Box(
            modifier         = Modifier.fillMaxSize().graphicsLayer { offsetLayer(this) },
            contentAlignment = Alignment.TopStart
        ) {
            // Soft glow blobs behind the pager
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 54.dp, y = (-12).dp)
                    .size(220.dp)
                    .background(
                        Brush.radialGradient(
                            listOf(
                                palette.mid.copy(alpha = 0.10f),
                                palette.core.copy(alpha = 0.06f),
                                Color.Transparent
                            )
                        ),
                        CircleShape
                    )
            )

            // The negative x offset pushes much of this circle past the left edge. Its alphas are
            // lower than the top-right circle's, so it reads as the fainter of the two.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .offset(x = (-84).dp, y = (-28).dp)
                    .size(190.dp)
                    .background(
                        Brush.radialGradient(
                            listOf(
                                palette.mid.copy(alpha = 0.07f),
                                palette.core.copy(alpha = 0.04f),
                                Color.Transparent
                            )
                        ),
                        CircleShape
                    )
            )

            // beyondViewportPageCount = 1 keeps one page on each side of the visible ones
            // composed, so a neighbour is already built when a swipe begins. Each page builds
            // OnboardingPageContent and then invokes it with the PagerScope and that page's index.
            HorizontalPager(
                state           = pagerState,
                modifier        = Modifier.fillMaxSize(),
                beyondViewportPageCount = 1,
                pageContent     = { page ->
                    OnboardingPageContent(pageIndex = currentPage, isNavigating = visibleState)(this, page)
                }
            )

            // Because it is declared after the pager, this button is drawn above it and receives
            // taps in its area ahead of the pager.
            TextButton(
                onClick  = onSkip,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 52.dp, end = 18.dp),
                contentPadding = PaddingValues(horizontal = 6.dp, vertical = 3.dp),
                content = { OnboardingBookLambda(3)(this) }
            )

            // The stops run from transparent at the top to 88% background at 18% of the height,
            // then to solid from 45% down, so pager content fades out behind the panel. The
            // padding comes after background, so the gradient also covers the padded area.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            colorStops = arrayOf(
                                0.00f to Color.Transparent,
                                0.18f to screenBackground(MaterialTheme.colorScheme).copy(alpha = 0.88f),
                                0.45f to screenBackground(MaterialTheme.colorScheme)
                            )
                        )
                    )
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp, bottom = 40.dp),
                verticalArrangement   = Arrangement.Top,
                horizontalAlignment   = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment     = Alignment.CenterVertically
                ) {
                    // The spacing is 6dp between dots. For example, with three items and page 1
                    // current, the widths are 8 + 24 + 8 plus 2 × 6, which makes the row 52dp
                    // wide.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment     = Alignment.Top
                    ) {
                        // Page indicator: the current page's dot is stretched wide
                        onboardingItems.forEachIndexed { index, _ ->
                            val dotW by animateDpAsState(
                                targetValue   = if (index == currentPage) 24.dp else 8.dp,
                                animationSpec = spring(stiffness = 400f),
                                label         = "dot_$index"
                            )
                            // The clip comes before background, so the colour is painted inside
                            // the rounded shape. The current dot uses the full accent colour and
                            // the others use 18% alpha.
                            Box(
                                modifier = Modifier
                                    .size(width = dotW, height = 8.dp)
                                    .clipRoundedCornersWith(5)
                                    .background(
                                        if (index == currentPage) AccentColor
                                        else AccentColor.copy(alpha = 0.18f)
                                    )
                            )
                        }
                    }
                }

                spacer(18f, Modifier)

                // The click handler is remembered against all five inputs, so it is rebuilt
                // whenever any of them changes and never acts on an outdated page or last-page
                // flag. The container is transparent in both the enabled and disabled states and
                // the padding is zero, so any visible fill comes from the button content.
                Button(
                    onClick  = remember(isLastPage, coroutineScope, pagerState, currentPage, onNext) {
                        PagerNavigateAction(
                            isLastPage      = isLastPage,
                            coroutineScope  = coroutineScope,
                            onNext          = onNext,
                            pagerState      = pagerState,
                            currentPage     = currentPage
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ButtonHeight),
                    shape          = RoundedCornerShape(ButtonCornerRadius),
                    colors         = ButtonDefaults.buttonColors(
                        containerColor         = Color.Transparent,
                        disabledContainerColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content        = { DialogButtonContent(5, isLastPage)(this) }
                )
            }
        }
    }
}

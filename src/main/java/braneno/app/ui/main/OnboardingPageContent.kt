/*
 * Draws one onboarding pager page: a numbered pill label, an illustration card and a title with
 * description, each sliding up and fading in on a staggered schedule. The pager calls invoke for
 * each page. A page becomes active once it equals pageIndex while isNavigating is false, and from
 * then on a remembered flag drives every animation target. The page's content comes from
 * onboardingItems and accentColors, both indexed by page.
 */
package braneno.app.ui.main

import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.cardBackground
import theme.isDarkScheme
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer

/**
 * pageIndex is the pager's current page. isNavigating is shared state that, while true, stops
 * every page from counting as selected, so entrance animations wait until it turns false.
 */
class OnboardingPageContent(val pageIndex: Int, val isNavigating: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // onboardingItems and accentColors() are indexed directly by page, so each must hold at
        // least as many entries as the pager has pages, or this throws.
        val item = onboardingItems[page]
        val accentColor = accentColors()[page]
        // The first page uses the app primary color for its pill and illustration; later pages use
        // their own accent color.
        val labelColor = if (page == 0) AppColors.primary else accentColor
        val isSelectedPage = page == pageIndex && !isNavigating.value
        // Keyed on page so that a slot reused for a different page starts unanimated instead of
        // taking over another page's state.
        val animateState = remember(page) { mutableStateOf(false) }
        // Entrance animations start once this page is the settled current page.
        LaunchedEffect(isSelectedPage) {
            // The flag is only ever set to true, so once a page has played its entrance it stays
            // fully shown, even after the user swipes away, for as long as this remembered state
            // lives.
            if (isSelectedPage) {
                animateState.value = true
            }
        }
        val isActivated = animateState.value
        // The three groups are staggered: the pill runs from 0 to 280 ms, the card from 60 to 480
        // ms and the text from 150 to 470 ms, so the elements settle from top to bottom.
        val pillAlpha by animateFloatAsState(
            targetValue = if (isActivated) 1f else 0f,
            animationSpec = tween(durationMillis = 280, delayMillis = 0, easing = EaseOutCubic),
            label = "page_${page}_pill_alpha"
        )
        val pillOffset by animateDpAsState(
            targetValue = if (isActivated) 0.dp else 18.dp,
            animationSpec = tween(durationMillis = 280, delayMillis = 0, easing = EaseOutCubic),
            label = "page_${page}_pill_offset"
        )
        val illustrationAlpha by animateFloatAsState(
            targetValue = if (isActivated) 1f else 0f,
            animationSpec = tween(durationMillis = 420, delayMillis = 60, easing = EaseOutCubic),
            label = "page_${page}_card_alpha"
        )
        val illustrationOffset by animateDpAsState(
            targetValue = if (isActivated) 0.dp else 28.dp,
            animationSpec = tween(durationMillis = 420, delayMillis = 60, easing = EaseOutCubic),
            label = "page_${page}_card_offset"
        )
        val illustrationScale by animateFloatAsState(
            targetValue = if (isActivated) 1f else 0.96f,
            animationSpec = tween(durationMillis = 420, delayMillis = 60, easing = EaseOutCubic),
            label = "page_${page}_card_scale"
        )
        val textAlpha by animateFloatAsState(
            targetValue = if (isActivated) 1f else 0f,
            animationSpec = tween(durationMillis = 320, delayMillis = 150, easing = EaseOutCubic),
            label = "page_${page}_text_alpha"
        )
        val textOffset by animateDpAsState(
            targetValue = if (isActivated) 0.dp else 22.dp,
            animationSpec = tween(durationMillis = 320, delayMillis = 150, easing = EaseOutCubic),
            label = "page_${page}_text_offset"
        )

        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(68.dp))
            // The label is a zero-prefixed, one-based page number plus a phrase chosen by page;
            // for example, page 2 gives "03 " followed by the third phrase, and any page past 2
            // gets the last phrase.
            accentPill(
                "0" + (page + 1) + " " + when (page) {
                    0 -> "\u8bcd\u6839\u62c6\u89e3\u8bb0\u5fc6"
                    1 -> "\u6df1\u5ea6\u5206\u6790\u7406\u89e3"
                    2 -> "\u5bb6\u65cf\u4e32\u8054\u8bb0\u5fc6"
                    else -> "\u667a\u80fd\u590d\u4e60\u89c4\u5212"
                },
                labelColor,
                Modifier
                    .offset(y = pillOffset)
                    .graphicsLayer { alpha = pillAlpha }
            )
            spacer(18f, Modifier)
            // weight(1f) lets the card take whatever height remains after the fixed spacers and
            // the text. Because graphicsLayer comes after background, the offset and rounded clip
            // move the whole card, while the fade and scale apply only to the illustration drawn
            // inside it and not to the card background.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(bottom = 8.dp)
                    .offset(y = illustrationOffset)
                    .clipRoundedCornersWith(28f)
                    .background(
                        MaterialTheme.colorScheme.cardBackground.copy(
                            alpha = if (MaterialTheme.colorScheme.isDarkScheme) 0.78f else 0.92f
                        )
                    )
                    .graphicsLayer {
                        alpha = illustrationAlpha
                        scaleX = illustrationScale
                        scaleY = illustrationScale
                    }
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // Each illustration receives isActivated along with its color; a page index above
                // 3 leaves the card empty.
                when (page) {
                    0 -> page1Illustration(labelColor, isActivated)
                    1 -> page2Illustration(accentColor, isActivated)
                    2 -> page3Illustration(accentColor, isActivated)
                    3 -> page4Illustration(accentColor, isActivated)
                    else -> {}
                }
            }
            spacer(20f, Modifier)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = textOffset)
                    .graphicsLayer { alpha = textAlpha },
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title,
                    color = AppColors.textPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.2.sp
                )
                spacer(8f, Modifier)
                Text(
                    text = item.description,
                    modifier = Modifier.fillMaxWidth(),
                    color = bodyTextColor(),
                    fontSize = 12.sp,
                    lineHeight = 19.sp
                )
            }
            // These two spacers leave 128 dp empty below the description text.
            Spacer(Modifier.height(28.dp))
            Spacer(Modifier.height(100.dp))
        }
    }

}

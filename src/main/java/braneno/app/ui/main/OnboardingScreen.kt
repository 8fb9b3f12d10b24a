package braneno.app.ui.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * First-run flow: the intro pager, then the book choice. Next or skip on the pager opens the book
 * choice (skip also reports onSkipLogin); choosing a book finishes onboarding.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    onFinish: () -> Unit,
    onSkipLogin: () -> Unit,
) {
    val expandedState = remember { mutableStateOf(false) }
    AnimatedContent(targetState = expandedState.value, label = "onboarding") { showBooks ->
        if (showBooks) {
            OnboardingSelectBookView(viewModel = viewModel, onBookSelected = { onFinish() })
        } else {
            onboardingPagerView(
                { expandedState.value = true },
                {
                    expandedState.value = true
                    onSkipLogin()
                },
            )
        }
    }
}

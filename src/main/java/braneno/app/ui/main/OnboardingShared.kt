package braneno.app.ui.main

/** One-off events of the onboarding flow: a message to show, or a callback to run. */
sealed interface JOnboardingShared

/**
 * This package-level ShowToast is a separate type from LoginEffect.ShowToast and
 * UiEvent.ShowToast.
 */
data class ShowToast(val message: String) : JOnboardingShared

data object ContextCallback : JOnboardingShared

data object DismissCallback : JOnboardingShared

data object SecondaryCallback : JOnboardingShared

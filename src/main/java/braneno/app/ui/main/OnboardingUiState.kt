/*
 * Holds the onboarding book choices with separate general and book-loading flags.
 */
package braneno.app.ui.main

data class OnboardingUiState(val books: List<OnboardingBookOption>, val isLoading: Boolean, val isLoadingBooks: Boolean)

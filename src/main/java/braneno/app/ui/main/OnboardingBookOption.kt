/*
 * Holds the minimal identity, name and word count of one onboarding book choice.
 */
package braneno.app.ui.main

data class OnboardingBookOption(
    val id: String,
    val name: String,
    val wordCount: Int,
)

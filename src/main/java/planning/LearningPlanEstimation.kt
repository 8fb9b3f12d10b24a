package planning

import app.model.LearningPlanEstimate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * How many study days the core words still left need at [dailyGoal] new words a day, and the date
 * that lands on; null when there is no book or no daily goal to count with.
 */
fun estimateLearningPlan(
    totalWords: Int,
    learnedWords: Int,
    dailyGoal: Int,
    today: Calendar = Calendar.getInstance(),
): LearningPlanEstimate? {
    if (totalWords <= 0 || dailyGoal <= 0) return null
    // Learned words beyond the total leave zero remaining, never a negative count.
    val remainingWords = (totalWords - learnedWords).coerceAtLeast(0)
    // Ceiling division: 25 words at 10 a day need 3 days; none left gives 0 days and today's date.
    val studyDaysNeeded = (remainingWords + dailyGoal - 1) / dailyGoal
    // Cloned so the caller's Calendar is not moved; every calendar day counts as a study day.
    val completion = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, studyDaysNeeded) }
    return LearningPlanEstimate(
        remainingWords = remainingWords,
        studyDaysNeeded = studyDaysNeeded,
        estimatedCompletionDateLabel = SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(completion.time),
    )
}

/*
 * Immutable value holding the daily target, study-day total, reminder time and notification flag.
 */
package braneno.app.ui.feature_profile

data class LearningRuntimeSnapshot(val dailyTarget: Int, val totalStudyDays: Int, val reminderTime: String, val notificationEnabled: Boolean)

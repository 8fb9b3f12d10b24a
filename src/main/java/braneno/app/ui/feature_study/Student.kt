/*
 * Holds a student's id, name, rank, word count and avatar sources.
 */
package braneno.app.ui.feature_study

data class Student(val id: String, val name: String, val rank: Int, val wordsCompleted: Int, @androidx.annotation.DrawableRes val avatarResId: Int, val avatarUrl: String)

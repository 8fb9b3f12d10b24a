/*
 * Holds the display data for one selectable book, including a tag and its color.
 */
package braneno.app.ui.main

import androidx.compose.ui.graphics.Color

data class BookOption(
    val id: String,
    val name: String,
    val examType: String,
    val wordCount: Int,
    val description: String,
    val tag: String,
    val tagColor: Color,
)

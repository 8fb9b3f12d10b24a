/*
 * Holds a book's name alongside its total and learned core word counts.
 */
package braneno.app.ui.feature_profile

data class BookProgressSnapshot(
    val currentBookName: String,
    val coreTotalWords: Int,
    val coreLearnedWords: Int,
)

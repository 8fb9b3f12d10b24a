/*
 * Holds a book id with its total word count and its basic, core and extended word counts, compared
 * by value across all five fields.
 */
package app.common

class BookStatistics(
    val totalWords: Int,
    val basicWords: Int,
    val coreWords: Int,
    val extendedWords: Int,
    val bookId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookStatistics) return false
        if (bookId != other.bookId) return false
        if (totalWords != other.totalWords) return false
        if (basicWords != other.basicWords) return false
        if (coreWords != other.coreWords) return false
        if (extendedWords != other.extendedWords) return false
        return true
    }
    /**
     * Starts from bookId and folds in each count as r = 31 * r + count in declaration order, so
     * any two instances that equals accepts hash alike.
     */
    override fun hashCode(): Int {
        var r = bookId.hashCode()
        r = 31 * r + totalWords
        r = 31 * r + basicWords
        r = 31 * r + coreWords
        r = 31 * r + extendedWords
        return r
    }
    override fun toString(): String = "BookStatistics(bookId=$bookId, totalWords=$totalWords, basicWords=$basicWords, coreWords=$coreWords, extendedWords=$extendedWords)"
}

/*
 * Holds the selected book's id, name and word counts; the defaults give an empty book.
 */
package braneno.fu.app.data.state

data class BookState(
    val bookId: String = "",
    val bookName: String = "",
    val totalWords: Int = 0,
    // 核心、基础、二阶单词数量
    val coreWordCount: Int = 0,
    val basicWordCount: Int = 0,
    val extensionWordCount: Int = 0,
)

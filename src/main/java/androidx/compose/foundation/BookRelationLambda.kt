/*
 * Packs several deferred single-argument actions into one Function1 object, with caseId choosing
 * which one invoke runs. The stored target and two ints are cast, together with the call argument,
 * to the types the chosen case needs, so a mismatch shows up as a ClassCastException only when
 * invoke is called. Cases 0 to 2 forward to other functions. Case 3 reads one page of
 * book_word_relation rows from an SQLiteConnection into BookWordRelationEntity objects, and any
 * other caseId adds query parameters to a Ktor HttpRequestBuilder.
 */
package androidx.compose.foundation

import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

class BookRelationLambda : Function1<Any, Any?> {
    val caseId: Int
    val firstInt: Int
    val secondInt: Int
    val target: Any?

    constructor(firstInt: Int, secondInt: Int, target: List<*>) {
        this.caseId = 4
        this.firstInt = firstInt
        this.secondInt = secondInt
        this.target = target
    }

    /**
     * For caseId 3, target must be the book id String, firstInt the page size and secondInt the
     * row offset.
     */
    constructor(target: Any?, firstInt: Int, secondInt: Int, caseId: Int) {
        this.caseId = caseId
        this.target = target
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    override fun invoke(arg: Any): Any? {
        when (this.caseId) {
            0 -> return ScrollNode.c(
                firstInt,
                target as Placeable,
                secondInt,
                arg as Placeable.PlacementScope,
            )
            1 -> return androidx.compose.material3.carousel.a(
                target as KeylineList,
                firstInt,
                secondInt,
                arg as KeylineListScope,
            )
            2 -> return MultiParagraph.a(
                target as Path,
                firstInt,
                secondInt,
                arg as ParagraphInfo,
            )
            3 -> {
                val bookId = target as String
                val limit = firstInt
                val offset = secondInt
                val connection = arg as SQLiteConnection
                // book_id is matched ignoring case and rows come back in ascending sort_order, so
                // limit 20 with offset 40 yields rows 41 to 60 of that order.
                val statement = connection.prepare("\n        SELECT * FROM book_word_relation \n        WHERE book_id = ? COLLATE NOCASE\n        ORDER BY sort_order ASC \n        LIMIT ? OFFSET ?\n    ")
                // The finally block closes the statement whether the loop finishes or a column
                // lookup or read throws.
                try {
                    statement.bindText(1, bookId)
                    statement.bindLong(2, limit.toLong())
                    statement.bindLong(3, offset.toLong())
                    // Each lookup throws if the result set lacks that column.
                    val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
                    val wordIdIndex = getColumnIndexOrThrow(statement, "word_id")
                    val sortOrderIndex = getColumnIndexOrThrow(statement, "sort_order")
                    val wordLevelIndex = getColumnIndexOrThrow(statement, "word_level")
                    val primaryRootIndex = getColumnIndexOrThrow(statement, "primary_root")
                    val result = ArrayList<BookWordRelationEntity>()
                    while (statement.step()) {
                        val rowBookId = statement.getText(bookIdIndex)
                        val wordId = statement.getLong(wordIdIndex)
                        // sort_order and word_level are read as Long and narrowed to Int.
                        val sortOrder = statement.getLong(sortOrderIndex).toInt()
                        val wordLevel = statement.getLong(wordLevelIndex).toInt()
                        // primary_root is the only column checked for NULL; the other columns are
                        // read as present.
                        val primaryRoot = if (statement.isNull(primaryRootIndex)) null else statement.getText(primaryRootIndex)
                        result.add(BookWordRelationEntity(rowBookId, wordId, sortOrder, wordLevel, primaryRoot))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            else -> {
                val roots = target as List<String>
                val builder = arg as HttpRequestBuilder
                builder.parameter("type", "root_family_graph")
                builder.parameter("since_version", firstInt)
                builder.parameter("limit", secondInt)
                // Only trimmed, non-blank, distinct roots are sent.
                val cleanedRoots = roots.map { it.trim() }.filter { it.isNotBlank() }.distinct()
                // For roots [" ab", "cd ", "ab", " "] the parameter is "ab,cd"; if nothing
                // survives the cleaning, the roots parameter is left out.
                if (cleanedRoots.isNotEmpty()) {
                    builder.parameter("roots", cleanedRoots.joinToString(","))
                }
                return Unit
            }
        }
    }
}

/*
 * Holds the captured values for one of four one-argument callbacks and picks the body by mode.
 * Modes 0 to 2 cast the three generic fields, packedValue and the argument, then pass them to
 * BorderModifierNode.c, PullToRefreshKt.g or MultiParagraph.b. Any other mode treats the argument
 * as an SQLite connection and runs the stored SQL text with bound values. The casts in invoke only
 * succeed if the constructor put each value into the slot that its mode reads.
 */
package androidx.compose.foundation

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.internal.Ref

class s : (Any?) -> Any {
    // Selects which captured body runs.
    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val packedValue: Long

    constructor(packedRange: Long, array: FloatArray, arrayStart: Ref.IntRef, top: Ref.FloatRef) : super() {
        this.mode = 2
        this.packedValue = packedRange
        this.first = array
        this.second = arrayStart
        this.third = top
    }

    /**
     * General constructor: the caller picks the mode, so the values must fit the casts of that
     * mode's branch. Mode 3, or any value above 2, reaches the SQL branch.
     */
    constructor(first: Any?, second: Any?, packedValue: Long, third: Any?, mode: Int) : super() {
        this.mode = mode
        this.first = first
        this.second = second
        this.packedValue = packedValue
        this.third = third
    }

    /**
     * The SQL text goes into first and the timestamp into packedValue; the SQL branch binds the
     * timestamp to the first placeholder.
     */
    constructor(
        bookNames: List<String>,
        sql: String,
        userId: String,
        timestamp: Long,
    ) : super() {
        this.mode = 3
        this.first = sql
        this.packedValue = timestamp
        this.second = userId
        this.third = bookNames
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> BorderModifierNode.c(
                first as Rect,
                second as Ref.ObjectRef<*>,
                packedValue,
                third as ColorFilter?,
                value as ContentDrawScope,
            )
            1 -> PullToRefreshKt.g(
                first as FloatProducer,
                second as State<*>,
                packedValue,
                third as Path?,
                value as DrawScope,
            )
            2 -> MultiParagraph.b(
                packedValue,
                first as FloatArray,
                second as Ref.IntRef,
                third as Ref.FloatRef,
                value as ParagraphInfo,
            )
            else -> {
                val userId = second as String
                val bookNames = third as List<String>
                val connection = value as SQLiteConnection
                val statement = connection.prepare(first as String)
                try {
                    // Binding order is the timestamp at index 1, the user id at 2, then each book
                    // name from 3 on. With two names the SQL needs placeholders 1 through 4, and
                    // an empty list binds only the first two.
                    statement.bindLong(1, packedValue)
                    statement.bindText(2, userId)
                    // The list values fill the placeholders after the first two.
                    for ((index, bookName) in bookNames.withIndex()) {
                        statement.bindText(index + 3, bookName)
                    }
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }
        }
    }
}

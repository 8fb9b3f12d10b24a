package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert
import androidx.sqlite.SQLiteConnection

/**
 * Function1 dispatching on [a]: case 0 edits a text field buffer; the other cases run the
 * SQL in [b] with [c] bound first and every item of [d] bound after it, as text in
 * case 1 and as a long otherwise.
 */
class n_2 : (Any?) -> Any? {

    @JvmField val a: Int
    @JvmField val b: String
    @JvmField val c: Int
    @JvmField val d: List<Any?>

    constructor(key: Int, sql: String, args: List<Any?>) {
        this.a = 0
        this.b = sql
        this.d = args
        this.c = key
    }

    /**
     * Unlike the first constructor this one takes the case index, so only it can select the SQL
     * cases; the first always selects the buffer edit.
     */
    constructor(sql: String, key: Int, caseIndex: Int, args: List<Any?>) {
        this.a = caseIndex
        this.b = sql
        this.c = key
        this.d = args
    }

    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> (p1 as TextFieldBuffer).insert(c, b)
        1 -> {
            val conn = p1 as SQLiteConnection
            val stmt = conn.prepare(b)
            try {
                // Placeholder 1 is always c; the items of d fill placeholders 2 onward, so the SQL
                // needs exactly d.size + 1 placeholders.
                stmt.bindLong(1, c.toLong())
                var idx = 2
                for (arg in d) {
                    // Every item must be a String in this case, otherwise the cast throws before
                    // the statement runs.
                    stmt.bindText(idx, arg as String)
                    idx++
                }
                // A single step runs the statement once; its boolean result is returned, not any
                // rows.
                stmt.step()
            } finally {
                stmt.close()
            }
        }
        else -> {
            val conn = p1 as SQLiteConnection
            val stmt = conn.prepare(b)
            try {
                stmt.bindLong(1, c.toLong())
                var idx = 2
                for (arg in d) {
                    // Any Number is accepted and narrowed to long, so fractional values lose their
                    // fraction.
                    stmt.bindLong(idx, (arg as Number).toLong())
                    idx++
                }
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }
}

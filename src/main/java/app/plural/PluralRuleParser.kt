/*
 * A recursive-descent parser for a plural-rule expression that builds Compose Relation and And
 * conditions. All methods share two pieces of state, the expression text and a cursor position,
 * and each parse step reads from the cursor and leaves it just past what it consumed. An
 * unexpected character, or a read past the end, throws PluralRuleParseException carrying a
 * one-based position. The companion builds an instance from JSON, taking expression from "callee"
 * and the cursor from "jumpMode", and returns null if that throws.
 */
package app.plural

import app.utils.CommonUtils
import org.jetbrains.compose.resources.plural.PluralRule.Condition
import org.jetbrains.compose.resources.plural.PluralRule.Condition.And
import org.jetbrains.compose.resources.plural.PluralRule.Condition.Operand
import org.jetbrains.compose.resources.plural.PluralRule.Condition.Relation
import org.jetbrains.compose.resources.plural.PluralRuleParseException
import org.json.JSONObject

class PluralRuleParser {
    var expression: String = ""
    /**
     * The cursor index into expression; methods advance it, and fail reports it plus one.
     */
    var position: Int = 0

    fun expect(value: Boolean) {
        if (!value) {
            fail()
        }
    }

    /**
     * Returns the current character and then advances; at the end of the text peekChar fails
     * before position changes.
     */
    fun nextChar(): Char {
        return peekChar().also {
            position++
        }
    }

    /**
     * Reads a run of decimal digits and leaves the cursor on the first non-digit, so "12..4"
     * yields 12 with the cursor on the first '.'. At least one digit is required.
     */
    fun parseInt(): Int {
        val expression = this@PluralRuleParser.expression
        expect(peekChar().isDigit())
        var result = 0
        // The loop works on a local copy of the cursor and writes it back once it hits a non-digit
        // or the end of the text.
        var position = this@PluralRuleParser.position
        while (position < expression.length && expression[position].isDigit()) {
            result = 10 * result + (expression[position] - '0')
            position++
        }
        this@PluralRuleParser.position = position
        return result
    }

    /**
     * This never fails, and it may leave position equal to expression.length.
     */
    fun skipWhitespace() {
        val expression = this@PluralRuleParser.expression
        var position = this@PluralRuleParser.position
        while (true) {
            if (position < expression.length && expression[position].isWhitespace()) {
                position++
            } else {
                this@PluralRuleParser.position = position
                return
            }
        }
    }

    /**
     * Joins conditions left-nested, so "n = 1 and i = 2" followed by "and v = 0" becomes
     * And(And(c1, c2), c3). Parsing stops at any character other than 'a', including the end of
     * the text, and leaves the cursor there.
     */
    fun parseAndExpression(): Condition {
        var lhs: Condition = parseCondition()
        while (true) {
            skipWhitespace()
            if (expression.getOrNull(position) == 'a') {
                nextChar()
                expect(nextChar() == 'n')
                expect(nextChar() == 'd')
                lhs = And(lhs, parseCondition())
            } else {
                return lhs
            }
        }
    }

    /**
     * "2..4" gives 2..4 and a single "3" gives 3..3. The ".." and the second number must follow
     * without spaces, because parseInt reads straight from the cursor.
     */
    fun parseRange(): IntRange {
        skipWhitespace()
        val n1 = parseInt()
        // getOrNull avoids failing at the end of the text when the range is a single number.
        if (expression.getOrNull(position) == '.') {
            nextChar()
            expect(nextChar() == '.')
            return IntRange(n1, parseInt())
        } else {
            return IntRange(n1, n1)
        }
    }

    /**
     * Parses an operand letter, an optional "% m", then "=" or "!=", then comma-separated ranges;
     * 'c' and 'e' both map to C. For example, "n % 10 = 3..4,9" gives Relation(N, 10, false,
     * [3..4, 9..9]).
     */
    fun parseCondition(): Relation {
        skipWhitespace()
        val operand = when (nextChar()) {
            'n' -> Operand.N
            'i' -> Operand.I
            'f' -> Operand.F
            't' -> Operand.T
            'v' -> Operand.V
            'w' -> Operand.W
            'c', 'e' -> Operand.C
            else -> fail()
        }
        skipWhitespace()

        // peekChar fails here if the text ends right after the operand.
        val modulus = if (peekChar() == '%') {
            nextChar()
            skipWhitespace()
            parseInt()
        } else {
            null
        }
        skipWhitespace()

        val negated = when (peekChar()) {
            '!' -> {
                nextChar()
                expect(nextChar() == '=')
                true
            }

            '=' -> {
                nextChar()
                false
            }
            else -> fail()
        }

        val ranges = mutableListOf(parseRange())
        // Whitespace is not skipped before the comma, so "1, 2" continues the list but "1 ,2" ends
        // it at the space.
        while (expression.getOrNull(position) == ',') {
            nextChar()
            ranges += parseRange()
        }
        return Relation(operand, modulus, negated, ranges.toTypedArray())
    }

    fun peekChar(): Char {
        if (position >= 0 && position < expression.length) {
            return expression[position]
        }
        return fail()
    }

    /**
     * Adding one makes the reported position one-based.
     */
    fun fail(): Nothing {
        throw PluralRuleParseException(expression, position + 1)
    }

    companion object {
        /**
         * Missing keys fall back to the optString and optInt defaults instead of throwing; any
         * exception that does occur is logged and yields null.
         */
        @JvmStatic
        fun parseJumpControlInfo(json: JSONObject): PluralRuleParser? {
            try {
                val info = PluralRuleParser()
                info.expression = json.optString("callee")
                json.optInt("mode")
                json.optInt("targetType")
                json.optInt("autoLaunch")
                json.optInt("sendLog")
                info.position = json.optInt("jumpMode")
                json.optString("clickTrackUrl")

                return info
            } catch (e: Exception) {
                CommonUtils.logError("JumpControlInfo", "Parse JumpControlInfo error ", e)
            }
            return null
        }
    }
}

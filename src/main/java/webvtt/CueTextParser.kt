/*
 * Holds WebVTT helpers: a pattern for the timing line, a settings parser that writes into a
 * CueInfoBuilder, and a text parser that returns plain text.
 */
package webvtt

import java.util.regex.Pattern

/** Parses WebVTT cue settings ("line:10% align:start") and cue text (tags dropped, entities decoded). */
object CueTextParser {
    @JvmField
    val cuePattern: Pattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$")

    @JvmStatic
    fun parseSettings(settings: String, builder: CueInfoBuilder) {
        for (setting in settings.trim().split(Regex("\\s+"))) {
            val name = setting.substringBefore(':')
            // A setting without a colon gets an empty value, and anything after a comma is
            // dropped, so "line:10%,start" reads "10%".
            val value = setting.substringAfter(':', "").substringBefore(',')
            try {
                when (name) {
                    "line" -> builder.line = if (value.endsWith("%")) percent(value) else value.toFloat()
                    "position" -> builder.position = percent(value)
                    "size" -> builder.size = percent(value)
                    "align" -> builder.align = value
                }
            } catch (e: NumberFormatException) {
                // An unparseable setting is skipped, as WebVTT asks.
            }
        }
    }

    @JvmStatic
    fun parseText(id: String?, markup: String, styles: List<*>): CharSequence =
        markup.replace(Regex("<[^>]*>"), "")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&")

    private fun percent(value: String): Float {
        if (!value.endsWith("%")) throw NumberFormatException(value)
        return value.dropLast(1).toFloat() / 100f
    }
}

package webvtt

import cue.Cue
import cue.CueBuilder

/** The settings and text of one WebVTT cue as parsed, before they become a Cue. */
class CueInfoBuilder {
    @JvmField var text: CharSequence = ""
    /**
     * Stays UNSET unless a "line" setting parses.
     */
    @JvmField var line = Cue.UNSET
    @JvmField var position = Cue.UNSET
    /**
     * Sizes are fractions, as percent gives: "100%" is 1.0.
     */
    @JvmField var size = 1.0f
    @JvmField var align = "center"

    fun toCueBuilder(): CueBuilder = CueBuilder().also {
        it.text = text
        it.line = line
        it.position = position
        it.size = size
        it.align = align
    }
}

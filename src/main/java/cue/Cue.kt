package cue

/** One subtitle cue: its text and where it sits (fractions of the viewport; Cue.UNSET where not given). */
class Cue(
    @JvmField val text: CharSequence,
    @JvmField val line: Float,
    @JvmField val position: Float,
    @JvmField val size: Float,
    @JvmField val align: String?,
) {
    companion object {
        /**
         * This is -Float.MAX_VALUE, which no viewport fraction takes, so an == test tells an unset
         * field.
         */
        const val UNSET = -3.4028235E38f
    }
}

class CueBuilder {
    @JvmField var text: CharSequence = ""
    /**
     * Placement starts unset, so a builder given only text builds a cue with no position.
     */
    @JvmField var line = Cue.UNSET
    @JvmField var position = Cue.UNSET
    @JvmField var size = Cue.UNSET
    @JvmField var align: String? = null

    fun build(): Cue = Cue(text, line, position, size, align)
}

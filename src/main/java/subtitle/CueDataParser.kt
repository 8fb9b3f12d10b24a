package subtitle

import java.util.function.Consumer

/** Parses a sample of subtitle data into timed cues. */
interface CueDataParser {
    /**
     * Parses data[offset, offset + length); each group of cues is handed to output.
     */
    fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: Consumer<TimedCues>)
}

/** Which part of a sample a parse should output; the default is all of it. */
class ParseOptions

/** Cues shown together from startTimeUs for durationUs (C.TIME_UNSET where unknown). */
class TimedCues(@JvmField val cues: List<cue.Cue>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long)

package ads.dynamic

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import media.ParsableBytes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import subtitle.ParseOptions
import subtitle.TimedCues

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdDelegateTest {

    /**
     * Writes a box as a 4-byte big-endian size that counts the 8 header bytes, then the
     * 4-character type, then the payload. writeBytes keeps only the low byte of each char, which
     * suits ASCII types.
     */
    private fun box(type: String, payload: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply { writeInt(payload.size + 8); writeBytes(type); write(payload) }
        return out.toByteArray()
    }

    @Test
    fun mp4WebvttSampleGivesOneCuePerVttcBoxWithItsTextAndSettings() {
        val cue = box("vttc", box("sttg", "align:start line:10%".toByteArray()) + box("payl", "<b>Hi</b> &amp; bye".toByteArray()))
        val empty = box("vtte", ByteArray(0))
        // Two leading bytes, with parse called at offset 2 for size − 2 bytes, show that parse
        // honours the offset instead of starting at 0.
        val data = byteArrayOf(0, 0) + cue + empty
        var result: TimedCues? = null
        AdDelegate(ParsableBytes()).parse(data, 2, data.size - 2, ParseOptions()) { result = it }
        assertEquals(1, result!!.cues.size)
        assertEquals("Hi & bye", result!!.cues[0].text.toString())
        assertEquals("start", result!!.cues[0].align)
        assertEquals(0.1f, result!!.cues[0].line, 1e-6f)
    }

    @Test(expected = IllegalArgumentException::class)
    fun boxLargerThanTheSampleIsRejected() {
        // The header declares 4 + 8 = 12 bytes, but copyOf(10) keeps only 10, so the box claims
        // more than the sample holds.
        val data = box("vttc", ByteArray(4)).copyOf(10)
        AdDelegate(ParsableBytes()).parse(data, 0, data.size, ParseOptions()) {}
    }
}

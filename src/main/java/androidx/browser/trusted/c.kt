package androidx.browser.trusted

import android.content.Context
import android.media.AudioManager
import android.os.ConditionVariable
import app.utils.CommonUtils

/** Runnable lambda group; [kind] picks the body, [a] and [b] are its captured values. */
class c(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        // Kinds other than 20 do nothing.
        when (kind) {
            // Fetches the audio service for CommonUtils.getAudioManager, then wakes the waiting thread.
            20 -> {
                // The service is stored before open(), so the released thread sees audioManager
                // already set.
                CommonUtils.audioManager = (a as Context).getSystemService("audio") as AudioManager
                (b as ConditionVariable).open()
            }
        }
    }
}

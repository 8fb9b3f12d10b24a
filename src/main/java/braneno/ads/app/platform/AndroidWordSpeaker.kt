/*
 * Speaks words with the system TextToSpeech or streams an audio URL through one reused
 * MediaPlayer. The TTS engine is created lazily. The first speak builds an engine and hands the
 * text to its init listener, and later calls speak directly once ttsReady is true. playUrl speaks
 * fallbackText instead when the URL is blank or when setting up the player throws.
 */
package braneno.ads.app.platform

import android.content.Context
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech

/**
 * Android 端单词朗读实现（系统 TTS / 音频播放）。
 */
internal class AndroidWordSpeaker(appContext: Context) : WordSpeaker {
    private val context = appContext
    @JvmField internal var tts: TextToSpeech? = null
    @JvmField internal var ttsReady = false
    @JvmField internal var mediaPlayer: MediaPlayer? = null

    /**
     * 朗读给定文本（TTS）
     */
    override fun speak(text: String) {
        val value = text.trim()
        if (value.isBlank()) return
        val engine = tts
        if (engine != null && ttsReady) {
            engine.stop()
            // The trimmed text also serves as the utterance id.
            engine.speak(value, TextToSpeech.QUEUE_FLUSH, null, value)
            return
        }
        // An engine that exists but is not yet ready is shut down and replaced, so each call made
        // during setup starts a fresh engine carrying the newest text.
        engine?.shutdown()
        tts = TextToSpeech(context, WordSpeakerInitListener(value, this))
    }

    /**
     * 播放给定的音频 URL
     * 失败时可回退到 TTS 朗读 [fallbackText]
     */
    override fun playUrl(url: String, fallbackText: String) {
        val value = url.trim()
        if (value.isBlank()) {
            if (fallbackText.isNotBlank()) speak(fallbackText)
            return
        }
        try {
            val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
            // reset returns the reused player to its idle state, which setDataSource requires
            // after an earlier playback.
            player.reset()
            player.setDataSource(value)
            player.setOnPreparedListener(StartOnPreparedListener())
            player.setOnErrorListener(SpeakerErrorListener(fallbackText, this))
            player.prepareAsync()
        } catch (_: Exception) {
            if (fallbackText.isNotBlank()) {
                speak(fallbackText)
            }
        }
    }
}

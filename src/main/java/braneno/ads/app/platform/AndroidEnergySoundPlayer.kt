/*
 * Plays short UI feedback sounds through one SoundPool limited to two streams. Construction
 * registers a load listener and then starts loading one asset per UiSoundEffect, recording the
 * sample id returned for each. queueEffect plays an effect at once if its sample has finished
 * loading; otherwise it parks the effect in pendingEffects until the load listener sees that
 * sample succeed and replays it. Each new play first stops the stream started by the previous one.
 * The maps, sets and stream id are guarded by lock, and release shuts the pool down for good.
 */
package braneno.ads.app.platform

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import co.touchlab.kermit.Logger

internal class AndroidEnergySoundPlayer(appContext: Context) : WordSoundPlayer {
    private val context = appContext
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(),
        )
        .build()
    /**
     * Maps each effect to the sample id that SoundPool.load returned. An effect whose asset failed
     * to open has no entry, and queueing it only logs that it is not loaded.
     */
    internal val soundIds = mutableMapOf<UiSoundEffect, Int>()
    /**
     * Holds the sample ids whose load completed with status 0. Only these are played.
     */
    internal val readyIds = mutableSetOf<Int>()
    /**
     * Keeps insertion order and rejects duplicates, so an effect queued twice before its sample is
     * ready is played only once.
     */
    internal val pendingEffects = linkedSetOf<UiSoundEffect>()
    internal val lock = Any()

    /**
     * Zero means there is no stream to stop. SoundPool.play also returns 0 when it fails.
     */
    internal var activeStreamId = 0
    internal var released = false

    init {
        // The listener is set before any load starts, so no completion can arrive unobserved.
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            synchronized(lock) {
                if (released) return@setOnLoadCompleteListener
                if (status != 0) {
                    Logger.e("AndroidEnergySoundPlayer") { "Failed to load UI feedback sound: $sampleId" }
                    return@setOnLoadCompleteListener
                }
                readyIds += sampleId
                // Only the first pending effect that uses this sample is replayed. Calling
                // queueEffect from here is fine because Kotlin's synchronized lets the thread that
                // holds lock take it again.
                val pendingEffect = pendingEffects.firstOrNull { soundIds[it] == sampleId }
                if (pendingEffect != null) {
                    pendingEffects.remove(pendingEffect)
                    queueEffect(pendingEffect)
                }
            }
        }
        UiSoundEffect.entries.forEach { effect ->
            val assetPath = when (effect) {
                UiSoundEffect.EnergyConsume -> "composeResources/braneno.composeapp.generated.resources/files/audio/energy_cost.wav"
                UiSoundEffect.EnergyReward -> "composeResources/braneno.composeapp.generated.resources/files/audio/energy_reward.mp3"
                UiSoundEffect.WordKnown -> "composeResources/braneno.composeapp.generated.resources/files/audio/correct.mp3"
                UiSoundEffect.WordFuzzy -> "composeResources/braneno.composeapp.generated.resources/files/audio/word_fuzzy_gentle.wav"
                UiSoundEffect.WordUnknown -> "composeResources/braneno.composeapp.generated.resources/files/audio/word_unknown_gentle.wav"
                UiSoundEffect.GroupComplete -> "composeResources/braneno.composeapp.generated.resources/files/audio/finish_group_quiz.mp3"
            }
            runCatching {
                context.assets.openFd(assetPath).use { afd ->
                    soundIds[effect] = soundPool.load(afd, 1)
                }
            }.onFailure { throwable ->
                Logger.e("AndroidEnergySoundPlayer", throwable) { "Failed to preload UI feedback sound: $effect" }
            }
        }
    }

    override fun queueEffect(effect: UiSoundEffect) {
        if (released) return
        synchronized(lock) {
            if (released) return
            runCatching {
                val soundId = soundIds[effect]
                if (soundId == null) {
                    Logger.e("AndroidEnergySoundPlayer") { "UI feedback sound is not loaded: $effect" }
                    return
                }
                if (readyIds.contains(soundId)) {
                    stopActiveStream()
                    // Plays at full volume on both channels, with priority 1, no loop and normal
                    // rate.
                    activeStreamId = soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
                } else {
                    pendingEffects += effect
                }
            }.onFailure { throwable ->
                Logger.e("AndroidEnergySoundPlayer", throwable) { "Failed to play UI feedback sound: $effect" }
            }
        }
    }

    override fun play() {
        queueEffect(UiSoundEffect.EnergyConsume)
    }

    internal fun stopActiveStream() {
        val streamId = activeStreamId
        if (streamId != 0) {
            runCatching { soundPool.stop(streamId) }
            activeStreamId = 0
        }
    }

    override fun release() {
        if (released) return
        // The flag is set before the lock is taken, so calls that arrive during teardown return at
        // their unlocked check.
        released = true
        synchronized(lock) {
            stopActiveStream()
            runCatching { soundPool.release() }
            soundIds.clear()
            readyIds.clear()
            pendingEffects.clear()
        }
    }

    companion object
}

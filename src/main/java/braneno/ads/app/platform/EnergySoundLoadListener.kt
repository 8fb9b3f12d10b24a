/*
 * Reacts to SoundPool load completions for AndroidEnergySoundPlayer. A successful load marks the
 * sample ready and plays the first pending effect that maps to that sample, replacing the active
 * stream. Player state is touched only under the player's lock.
 */
package braneno.ads.app.platform

import android.media.SoundPool

internal class EnergySoundLoadListener(private val player: AndroidEnergySoundPlayer) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
        // A nonzero status is a failed load, so the sample is not marked ready.
        if (status != 0) return
        synchronized(player.lock) {
            player.readyIds += sampleId
            val effects = player.pendingEffects.filter { player.soundIds[it] == sampleId }
            player.pendingEffects.removeAll(effects)
            effects.firstOrNull()
        }?.let { effect ->
            synchronized(player.lock) {
                // Checked again under the lock because the player may have been released after the
                // first block.
                if (player.released) return
                val pool = soundPool!!
                val soundId = player.soundIds.getValue(effect)
                player.stopActiveStream()
                player.activeStreamId = pool.play(soundId, 1f, 1f, 1, 0, 1f)
            }
        }
    }
}

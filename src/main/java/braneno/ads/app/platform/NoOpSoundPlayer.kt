/*
 * Sound player that accepts every call and does nothing.
 */
package braneno.ads.app.platform

internal object NoOpSoundPlayer : WordSoundPlayer {
    override fun queueEffect(effect: UiSoundEffect) = Unit

    override fun play() = Unit

    override fun release() = Unit
}

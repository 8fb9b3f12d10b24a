package braneno.app.ui.feature_review

import androidx.compose.runtime.DisposableEffectScope
import braneno.ads.app.platform.WordSoundPlayer

/**
 * kind 0: disposable effect that releases the captured sound player on dispose.
 * Otherwise: predicate that keeps items whose id differs from the captured item.
 */
class EffectCallback(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * Any kind other than 0 takes the predicate branch, so target and arg must be ReviewItem
     * there.
     */
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            // For kind 0 the target must be a WordSoundPlayer and arg a DisposableEffectScope, or
            // the cast throws.
            val player = target as WordSoundPlayer
            (arg as DisposableEffectScope).onDispose { player.release() }
        }
        else -> {
            val current = target as ReviewItem
            val item = arg as ReviewItem
            item.id != current.id
        }
    }
}

/*
 * Turns one function type into several unrelated callbacks for the word detail screen, and the
 * kind fixed at construction picks the role. Kind 0 reports a measured layout height. Kind 1
 * copies an animated value into a layer's scale. Kind 2 fires a click. Kind 3 returns a disposable
 * wrapping a sound player. Any other kind navigates to word lookup. The caller must pass a payload
 * and an argument of the types that kind expects.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.navigation2.UrlCodec
import app.navigation2.RouteStack
import braneno.ads.app.platform.WordSoundPlayer

/**
 * 按 kind 分派的单参数回调，payload 的类型随 kind 而定。
 */
internal class ActionButtonScaleLayer(
    private val payload: Any,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Payload and argument are cast without checks, so a type that does not match the kind
        // throws ClassCastException. Any kind outside 0 to 3 falls through to the navigation
        // branch.
        when (kind) {
            0 -> {
                val onHeightMeasured = payload as (Int) -> Unit
                val coordinates = p1 as LayoutCoordinates
                onHeightMeasured(coordinates.size.height)
                return Unit
            }
            1 -> {
                val exampleScale = payload as Animatable<Float, *>
                val graphicsLayer = p1 as GraphicsLayerScope
                graphicsLayer.scaleX = exampleScale.value
                graphicsLayer.scaleY = exampleScale.value
                return Unit
            }
            2 -> {
                val onClick = payload as () -> Unit
                val offset = p1 as Offset
                onClick()
                return Unit
            }
            3 -> {
                val soundPlayer = payload as WordSoundPlayer
                val scope = p1 as DisposableEffectScope
                return FeedbackSoundPlayerDisposable(soundPlayer)
            }
            else -> {
                val navigator = payload as RouteStack
                val query = p1 as String
                // A blank query, such as three spaces, gives plain word_lookup. Otherwise the
                // percent-encoded text is appended after ?query=.
                val route = buildString {
                    append("word_lookup")
                    if (query.isNotBlank()) {
                        append("?query=")
                        append(UrlCodec.percentEncode(query))
                    }
                }
                navigator.navigateTo(route)
                return Unit
            }
        }
    }
}

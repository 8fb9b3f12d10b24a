/*
 * Packs four unrelated callbacks behind one (Any) -> Unit, casting first and second back to
 * whatever the chosen case expects. Kinds 0 to 2 handle a String or Long event, and any other kind
 * is a placement block that lays out two placeables.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import braneno.app.ui.feature_word_detail.WordDetailMode

// Dispatches on kind to one of several small callbacks over the two captured values.
class CallbackAction(val kind: Int, val first: Any, val second: Any) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val letter = value as String
                (second as MutableState<Any?>).value = letter
                (first as (String) -> Unit)(letter)
            }
            1 -> {
                val root = value as String
                (first as (String, WordDetailMode) -> Unit)(
                    root,
                    (second as State<VocabularyListUiState>).value.mode
                )
            }
            2 -> {
                val id = value as Long
                val selected = second as Set<Long>
                (first as (Set<Long>) -> Unit)(if (id in selected) selected - id else selected + id)
            }
            else -> {
                val scope = value as Placeable.PlacementScope
                val mainPlaceable = first as Placeable
                val dragPlaceable = second as Placeable
                with(scope) {
                    mainPlaceable.placeRelative(0, 0)
                    // The second placeable sits right below the first and is drawn with zIndex 10,
                    // above its siblings.
                    dragPlaceable.placeRelativeWithLayer(x = 0, y = mainPlaceable.height, zIndex = 10f)
                }
            }
        }
    }
}

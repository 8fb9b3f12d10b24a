/*
 * Renders one row of a lazy list by index, with kind choosing the row type: 0 treats the element
 * as a RootFamilyGraph drawn by rootListItem, and any other value treats it as a
 * WordRingRootSummary drawn by rootPickerItem. A row is selected when its root equals selectedId,
 * and a tap passes the element itself to onClick.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.RootFamilyGraph
import braneno.app.ui.feature_wordring.WordRingRootSummary
import braneno.app.ui.feature_wordring.rootPickerItem

class ItemsIndexedContent(
    private val items: List<Any?>,
    private val selectedId: String?,
    private val onClick: (Any) -> Unit,
    private val kind: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // kind must match the element type held in items, because a null or differently typed
        // element fails the cast with ClassCastException.
        when (kind) {

            // ---------------- RootFamilyGraph ----------------
            0 -> {
                val item = items[index] as RootFamilyGraph
                val selected = item.root == selectedId

                rootListItem(item, selected) {
                    onClick(item)
                }
            }

            // ---------------- WordRingRootSummary ----------------
            else -> {
                val item = items[index] as WordRingRootSummary
                val selected = item.root == selectedId

                rootPickerItem(item, selected) {
                    onClick(item)
                }
            }
        }
    }
}

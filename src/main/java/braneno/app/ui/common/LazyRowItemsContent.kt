/*
 * Serves as a LazyListScope builder function: each call adds one lazy item per entry of listState,
 * checking per item whether it equals the selected or expanded value.
 */
package braneno.app.ui.common

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

// Класс для содержимого LazyRow
class LazyRowItemsContent(
    val listState: MutableState<List<Any>>,
    val selectedState: MutableState<Any?>,
    val expandedState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val allItems = listState.value
        // Keys come from toString, so two list entries with equal strings would give duplicate
        // keys, which Compose rejects.
        scope.items(
            allItems,
            key = { item ->
                item.toString()
            }
        ) { item ->
            val isSelected =
                selectedState.value == item
            val isExpanded =
                expandedState.value == item
        }
    }
}

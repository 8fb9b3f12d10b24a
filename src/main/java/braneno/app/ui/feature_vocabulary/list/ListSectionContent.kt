/*
 * Groups three composable bodies that share one captured value, each casting it to what it needs:
 * a label string, a mutable query state or a composable slot. None of these bodies reads kind, so
 * the caller must pick the body that matches what was captured, because a mismatched cast throws
 * ClassCastException.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Holds one captured value; kind tells which of the contents below it belongs to.
class ListSectionContent(
    val captured: Any,
    val kind: Int
) {
    @androidx.compose.runtime.Composable
    fun RowScope.StatusLabel() {
        Text(
            captured as String
        )
    }

    @androidx.compose.runtime.Composable
    fun AnimatedVisibilityScope.Section() {
        val state = captured as MutableState<String>
        val query = state.value
        // With no keys, the setter keeps the first state it was built with across recompositions.
        // It writes typed text straight back into that state, which then supplies the field's
        // query.
        val onQueryChange = remember {
            StateSetterAction(0, state as MutableState<Any?>)
        }
        HeaderSearchField(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            query = query,
            onQueryChange = onQueryChange
        )
    }

    @androidx.compose.runtime.Composable
    fun LazyItemScope.RootGroupedWordSection() {
        val content = captured as @androidx.compose.runtime.Composable () -> Unit
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

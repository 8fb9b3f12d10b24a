/*
 * Supplies two composable slot bodies behind one three-argument function, choosing between them by
 * caseIndex and reading its inputs from three captured values. Index 0 draws an affix group header
 * inside a lazy list item, working out whether the group is expanded from a shared map keyed by
 * group name and from the search query state. Any other index draws the decoration around a search
 * text field: a hint while the query is blank, the inner field, and a clear button once text is
 * present. In both cases p1 is the slot's own argument (the item scope or the inner text field),
 * while p2 and p3 must be the composer and its change flags.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.ActionCallback
import theme.Dimens
import theme.hintTextColor
import braneno.app.ui.feature_study.StudyIconTextLambda

/**
 * caseIndex fixes both the branch and the types the three captures must have; a capture of any
 * other type fails with a ClassCastException at invoke, not at construction.
 */
class ComposeSlotLambda(
    val caseIndex: Int,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> {
            val group = capture1 as AffixGroup
            // Reading the map inside the content ties recomposition to changes in this group's
            // entry. A missing key means no explicit toggle yet.
            val expandedState = capture2 as SnapshotStateMap<String, Boolean>
            val searchBarQuery = capture3 as MutableState<String>

            val content: @Composable (LazyItemScope) -> Unit = { _ ->
                // Without an explicit toggle, a group is expanded only while the search query is not blank.
                val isExpanded = expandedState[group.name] ?: searchBarQuery.value.isNotBlank()
                val onExpandToggle = remember(group) {
                    // The callback is remembered only by group, so it is rebuilt when the group
                    // changes but not when a different map or query state is captured. The
                    // trailing 0 is passed through unchanged.
                    ExpandToggleCallback(expandedState, group, searchBarQuery, 0)
                }

                AffixGroupHeader(
                    group = group,
                    isExpanded = isExpanded,
                    onExpandToggle = onExpandToggle,
                )
            }
            // The composer and change flags arrive as plain arguments, so the body runs through ComposableLambda.
            (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        }

        else -> {
            // For this branch the capture order is the query text, then the colour scheme, then
            // the clear action.
            val searchQuery = capture1 as String
            val colorScheme = capture2 as ColorScheme
            val onClearSearch = capture3 as Function1<*, *>

            val content: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The hint sits in the same Box as the inner field and is drawn first, so the
                    // field is laid over it and the hint disappears as soon as the query is not
                    // blank.
                    if (searchQuery.isBlank()) {
                        Text(
                            text = "搜索词根或单词",
                            color = colorScheme.hintTextColor,
                            fontSize = Dimens.hintFontSize,
                        )
                    }
                    // When text is present, the 30.dp end padding keeps typed text clear of the
                    // 24.dp clear button that is aligned to the end of the outer Box.
                    Box(
                        modifier = Modifier.padding(end = if (searchQuery.isNotBlank()) 30.dp else 0.dp),
                    ) {
                        innerTextField()
                    }

                    if (searchQuery.isNotBlank()) {
                        IconButton(
                            onClick = remember(onClearSearch) {
                                // The click callback is remembered by the clear function, so a new
                                // ActionCallback is built only when a different function is
                                // captured.
                                ActionCallback(onClearSearch, 3)
                            },
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .size(24.dp),
                            content = { StudyIconTextLambda(colorScheme, 3).invoke(currentComposer, 0) },
                        )
                    }
                }
            }
            // The composer and change flags arrive as plain arguments, so the body runs through ComposableLambda.
            (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        }
    }
}

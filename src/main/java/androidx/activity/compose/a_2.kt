/*
 * Packs five captured values and a mode number into one single-argument function, so several call
 * sites can share one class instead of each needing its own lambda. On each call, invoke casts the
 * captured values to the types the chosen mode expects. Modes 0, 1 and 2 forward them, together
 * with the argument, to another function and return its result. Modes 3 and the default mode treat
 * the argument as a LazyListScope and add list items, and mode 4 treats it as a letter. If the
 * stored values do not match the mode, the casts throw ClassCastException.
 */
package androidx.activity.compose

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursorKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.w
import androidx.compose.material3.g6_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.c0_2
import braneno.app.domain.usecase.WordLookupPayload
import braneno.app.ui.feature_word_lookup.WordLookupSourceTab
import androidx.compose.runtime.currentComposer
import braneno.app.ui.common.IndexedListAccessor
import braneno.app.ui.common.ListItemLambda
import braneno.app.ui.feature_profile.IndexedItemMapper
import braneno.app.ui.feature_study.sub_study.RootUiGroup
import braneno.app.ui.feature_study.sub_study.StudyLabelMapper
import braneno.app.ui.feature_study.sub_study.StudyScreenHolder
import braneno.app.ui.feature_vocabulary.list.jumpToLetter
import braneno.app.ui.feature_word_lookup.WordLookupComposables
import braneno.app.ui.feature_word_lookup.WordLookupItem
import braneno.app.ui.feature_word_lookup.WordLookupUiState

// Shared single-argument function object; [a] selects which captured call it performs.
public class a_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val a: Int
) : (Any?) -> Any? {
    /**
     * Takes the State first, but the delegation passes arguments by position, so every value still
     * lands in the field of the same name, and the mode is fixed at 3.
     */
    constructor(
        f: State<*>,
        b: SnapshotStateMap<*, *>,
        c: MutableState<*>,
        d: ColumnScopeInstance,
        e: SnapshotStateMap<*, *>
    ) : this(b, c, d, e, f, 3)

    /**
     * Any mode other than 0 to 4, including a negative one, falls into the word lookup branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val stateHolder = b as ActivityResultLauncherHolder<Any?>
                val registry = c as ActivityResultRegistry
                val key = d as String
                val contract = e as ActivityResultContract<Any?, Any?>
                val rememberedUpdated = f as State<Function1<Any?, kotlin.Unit>?>
                // The generic casts above are unchecked, so only the erased class is checked here,
                // and a wrong type parameter shows up later inside the callee.
                ActivityResultRegistryKt.b(stateHolder, registry, key, contract, rememberedUpdated, p1 as DisposableEffectScope)
            }
            // Mode 1 uses the argument as the draw scope for the cursor call.
            1 -> TextFieldCursorKt.a(b as CursorAnimationState, c as OffsetMapping, d as TextFieldValue, e as LegacyTextFieldState, f as Brush, p1 as ContentDrawScope)
            // Mode 2 uses the argument as the input method request.
            2 -> AndroidLegacyPlatformTextInputServiceAdapter.a(b as TextFieldValue, c as AndroidLegacyPlatformTextInputServiceAdapter, d as ImeOptions, e as Function1<Any?, kotlin.Unit>, f as Function1<Any?, kotlin.Unit>, p1 as LegacyTextInputMethodRequest)
            3 -> {
                val allGroups = f as State<List<RootUiGroup>>
                val expTracker = b as SnapshotStateMap<String, Boolean>
                val query = c as MutableState<String>
                val scope = d as ColumnScope
                val threshold = e as SnapshotStateMap<Any?, Any?>
                (p1 as LazyListScope).apply {
                    // The list is rebuilt from the current group list and query each time this
                    // runs, adding three items per group in header, content, spacer order.
                    allGroups.value.forEach { group ->
                        val groupName = group.groupName
                        // A group with no tracker entry starts collapsed while the query is blank
                        // and expanded while searching. For example, with no entry for "Verbs",
                        // query "" gives false and query "run" gives true, while a stored false
                        // stays false in both cases.
                        val isExpanded = if (query.value.isBlank()) {
                            expTracker[groupName] ?: false
                        } else {
                            expTracker[groupName] ?: true
                        }
                        // Each key embeds the group name, and lazy list keys must be unique, so
                        // every groupName must occur only once in allGroups.
                        item(
                            key = "header_$groupName",
                            content = g6_2(expTracker, group, isExpanded)
                        )
                        item(
                            key = "content_$groupName",
                            content = w(scope, isExpanded, group, threshold, 4)
                        )
                        item(
                            key = "spacer_$groupName",
                            content = StudyScreenHolder.screenContent
                        )
                    }
                }
                // Modes 3, 4 and the default mode return Unit rather than a callee's result.
                Unit
            }
            4 -> {
                val cb = b as Function1<Any?, kotlin.Unit>
                val physical = c as Map<Any?, Any?>
                val locale = d as Map<Any?, Any?>
                val affix = e as c0_2
                val rec = f as LazyListState
                val letter = p1 as String
                // The callback gets the letter only when jumpToLetter returns false.
                if (!physical.jumpToLetter(locale, affix, rec, letter)) {
                    cb.invoke(letter)
                }
                Unit
            }
            else -> {
                val uiState = b as WordLookupUiState
                val tabSelected = c as Function1<Any?, kotlin.Unit>
                val payload = d as WordLookupPayload
                val headerState = e as MutableState<WordLookupSourceTab>
                val wordCb = f as Function1<Any?, kotlin.Unit>
                (p1 as LazyListScope).apply {
                    // This item is always added; the rest depends on the results. With 0 results
                    // the list holds 1 item, and with n results it holds n + 3; for example, 5
                    // results give 8 items.
                    item { WordLookupItem(uiState, tabSelected, payload, headerState) }
                    if (uiState.results.isNotEmpty()) {
                        item { WordLookupComposables.dictionaryTabContextMenu.invoke(this, currentComposer, 0) }
                        // One row is added per result, and the key, content type and row content
                        // are all built from the same results list.
                        items(
                            count = uiState.results.size,
                            key = IndexedItemMapper(StudyLabelMapper(7), uiState.results, 3),
                            contentType = IndexedListAccessor(uiState.results, 6),
                            itemContent = ListItemLambda(uiState.results, uiState, wordCb, 3)
                        )
                        item { WordLookupComposables.contentTabContextMenu.invoke(this, currentComposer, 0) }
                    }
                }
                Unit
            }
        }
    }

}

/*
 * Bundles six composable and layout callbacks behind one Function2. The selector a picks a branch,
 * b, c and d hold the values captured at construction, and invoke supplies the call-time pair.
 * Each branch casts the captured values and the arguments to the types its target expects and
 * forwards them, so the stored values must match the branch a selects. The three composable
 * branches (4, 5 and any other value) follow one pattern: ask the composer whether to run, bracket
 * the body with trace events while tracing is on, and otherwise skip the group.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.j_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import com.dk.pelsaza.model.PelsazaNode
import com.pelsaza.renderer.PelsazaLocals
import com.pelsaza.renderer.RendererState
import kotlin.jvm.internal.Ref
import braneno.app.ui.feature_word_detail.WordDetailMoreRouteKt
import braneno.app.ui.feature_word_detail.WordDetailMoreType

/**
 * a is only compared in invoke, and any value outside 0 to 5 runs the word-detail branch.
 */
class m_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            // Casts to non-null types such as Int, Constraints or Offset unbox the argument and
            // throw if it is null or of another type; the nullable casts let null through to the
            // target.
            0 -> ContextMenuUiKt.a(
                b as Modifier?,
                c as ContextMenuColors?,
                d as Function1<*, *>?,
                p1 as Composer?,
                p2 as Int
            )
            // Branches 1 and 2 differ only in taking a horizontal or a vertical arrangement and in
            // calling d or e.
            1 -> LazyStaggeredGridDslKt.d(
                b as PaddingValues?,
                c as StaggeredGridCells?,
                d as Arrangement.Horizontal?,
                p1 as Density?,
                p2 as Constraints
            )
            2 -> LazyStaggeredGridDslKt.e(
                b as PaddingValues?,
                c as StaggeredGridCells?,
                d as Arrangement.Vertical?,
                p1 as Density?,
                p2 as Constraints
            )
            3 -> TextFieldSelectionState.e(
                b as Ref.LongRef?,
                c as TextFieldSelectionState?,
                d as Ref.LongRef?,
                p1 as PointerInputChange?,
                p2 as Offset
            )
            4 -> {
                val state = b as RendererState?
                val content = c as Function3<*, *, *, *>?
                val node = d as PelsazaNode?
                val composer = p1 as Composer
                val changed = p2 as Int
                // When shouldExecute returns false, the else branch calls skipToGroupEnd, which
                // keeps the composer's group structure in step even though nothing was emitted;
                // the low two bits of changed and its lowest bit are the inputs to that decision.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // traceEventStart runs only while a trace is in progress, and traceEventEnd
                    // below checks the same condition, so each start is paired with an end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -186438424,
                            changed,
                            -1,
                            "com.dk.pelsaza.renderer.measureNodes.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeasuredPelsazaLayout.kt:38)"
                        )
                    }
                    // Makes state the value of LocalPelsazaContext for everything composed inside,
                    // then runs a composable lambda remembered under a fixed key and built from
                    // content and node, so the same lambda instance is reused across
                    // recompositions instead of being rebuilt.
                    CompositionLocalKt.CompositionLocalProvider(
                        PelsazaLocals.LocalPelsazaContext.provides(state),
                        ComposableLambdaKt.rememberComposableLambda(230179240, true, j_2(8, content, node), composer, 54),
                        composer,
                        ProvidedValue.`$stable` or 0x30
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // Function2 must return a value, so each composable branch returns Unit.
                Unit
            }
            5 -> {
                val colorScheme = b as ColorScheme?
                val typography = c as Typography?
                val content = d as Function2<*, *, *>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2022950822,
                            changed,
                            -1,
                            "braneno.fu.app.ui.theme.WordsTheme.<anonymous> (Theme.kt:270)"
                        )
                    }
                    // Passes null for MaterialTheme's second parameter, so only the color scheme,
                    // typography and content come from the captured values.
                    MaterialThemeKt.MaterialTheme(colorScheme, null, typography, content, composer, 0, 2)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The id is cast to a nullable Long, so a missing id reaches
                // WordDetailMoreActionItem as null instead of failing here.
                val type = b as WordDetailMoreType?
                val id = c as Long?
                val onDismiss = d as Function0<*>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1753314476,
                            changed,
                            -1,
                            "braneno.fu.app.ui.feature_word_detail.WordDetailMoreRoute.<anonymous> (WordDetailMoreRoute.kt:52)"
                        )
                    }
                    WordDetailMoreRouteKt.WordDetailMoreActionItem(type, id, onDismiss, null, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

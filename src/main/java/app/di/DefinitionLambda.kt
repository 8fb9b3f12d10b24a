/*
 * Packs many two-argument lambdas into one Function2 class, where invoke casts the captured value
 * and both arguments to the types the chosen kind needs. Several kinds forward to library helpers
 * or return the captured object. Two search a character sequence for delimiters from a start
 * index, and one checks that a flow emission comes from the collector's own coroutine. The last
 * two are composable bodies that either emit UI or skip their group.
 */
package app.di

import android.app.Application
import android.graphics.RectF
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import app.utils.CommonUtils
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import kotlin.Pair
import kotlin.coroutines.e
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.g1
import kotlinx.coroutines.h1
import kotlinx.coroutines.o1
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import braneno.app.AppKt
import braneno.app.MainActivity
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.app.ui.common.PageTopBarKt
import braneno.app.ui.common.RightIconData

class DefinitionLambda(val captured: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    // Runs one of several lambda bodies, chosen by kind, on the captured value.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val b = captured
        when (kind) {
            0 -> return b as Application
            // Kinds 1 to 4 forward all three values to a library helper and return its result.
            1 -> return SnapshotStateObserver.b(b as SnapshotStateObserver, p1 as Set<*>, p2 as Snapshot)
            2 -> return AndroidParagraph.a(b as TextInclusionStrategy, p1 as RectF, p2 as RectF)
            3 -> return SavedStateHandleSaverKt.c(b as Saver<Any?, Any?>, p1 as SaverScope, p2 as MutableState<Any?>)
            4 -> return URLParserKt.a(b as URLBuilder, p1 as String, p2 as List<*>)
            // Finds the first char from cs at or after i, case-sensitively, and returns its index
            // with length 1, or null if there is none. Example: cs [',', ';'], text "a;b", i 0
            // gives (1, 1).
            5 -> {
                val cs = b as CharArray
                val sequence = p1 as CharSequence
                val i = p2 as Int
                val index = sequence.indexOfAny(cs, i, false)
                if (index >= 0) {
                    return Pair(index, 1)
                }
                return null
            }
            // Finds the earliest index at or after i where any listed string starts. When several
            // match at that index, the first in list order wins. Returns the index and the match
            // length, or null.
            6 -> {
                val list = b as List<String>
                val sequence = p1 as CharSequence
                var i = p2 as Int
                var pair: Pair<Int, String>? = null
                // A single delimiter is found with indexOf directly.
                if (list.size == 1) {
                    val firstString = list.single()
                    val index = sequence.indexOf(firstString, i)
                    if (index >= 0) {
                        pair = Pair(index, firstString)
                    }
                } else {
                    // A negative start is clamped to 0. The range includes sequence.length, so an
                    // empty delimiter can still match at the end. Example: list ["ab","a"], text
                    // "xab", i 0: at index 1 "ab" is tried first and matches, giving (1, 2).
                    val indices = (if (i >= 0) i else 0)..sequence.length
                    if (sequence is String) {
                        for (index in indices) {
                            val matchingString = list.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (matchingString != null) {
                                pair = Pair(index, matchingString)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matchingString = list.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (matchingString != null) {
                                pair = Pair(index, matchingString)
                                break
                            }
                        }
                    }
                }
                if (pair != null) {
                    return Pair(pair.first, pair.second.length)
                }
                return null
            }
            // Counts context elements that agree with the collector's context. A non-job element
            // identical to the collector's gives i + 1, and any other element gives Int.MIN_VALUE.
            7 -> {
                val collector = b as SafeCollector<*>
                var i = p1 as Int
                val contextElement = p2 as e
                val key = contextElement.key
                val collectorJob = collector.collectContext.get(key)
                // Elements keyed by g1.a are checked by ancestry rather than by identity.
                if (key !== g1.a) {
                    return if (contextElement === collectorJob) {
                        i + 1
                    } else {
                        Int.MIN_VALUE
                    }
                } else {
                    val collectJob = collectorJob as h1?
                    val emissionJob = contextElement as h1?
                    var expectedParent: h1? = null
                    var currentJob = emissionJob
                    // Walk up the parents past r jobs until the collector's job or any other job is reached
                    while (currentJob != null) {
                        if (currentJob === collectJob || currentJob !is kotlinx.coroutines.internal.r) {
                            expectedParent = currentJob
                            break
                        }
                        // A missing parent ends the walk with expectedParent still null.
                        currentJob = (o1.b.get(currentJob) as kotlinx.coroutines.n_2?)?.parent
                    }
                    // The emission must come from the collector's own job
                    if (expectedParent !== collectJob) {
                        error(
                            buildString {
                                appendLine("Flow invariant is violated:")
                                appendLine("\t\tEmission from another coroutine is detected.")
                                appendLine("\t\tChild of $expectedParent, expected child of $collectJob.")
                                appendLine("\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.")
                                append("\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            }
                        )
                    }
                    // When the collector has no job, the count does not advance. A matching job
                    // counts as one more element.
                    if (collectJob == null) {
                        return i
                    }
                    return i + 1
                }
            }
            // Bits of i tell the composer whether this body must run. When it runs, it builds the
            // Koin modules from the activity's application context and passes them to App;
            // otherwise the whole group is skipped.
            8 -> {
                val context = b as MainActivity
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.shouldExecute((i and 3) != 2, i and 1)) {
                    // Start and end share the same trace check so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2030833122, i, -1, "braneno.fu.app.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:41)"
                        )
                    }
                    // The modules are rebuilt each time this body executes.
                    val modules = CommonUtils.createKoinModules(context.applicationContext)
                    AppKt.App(modules, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> return b as SettingsFactory
            else -> {
                // Draws one icon from data, sized by the shared top-bar icon size and tinted, or
                // skips the group as in kind 8.
                val data = b as RightIconData
                val composer = p1 as Composer
                val i_ = p2 as Int
                if (composer.shouldExecute((i_ and 3) != 2, i_ and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -378817175, i_, -1, "braneno.fu.app.ui.common.PageTopBarWithRight.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PageTopBar.kt:250)"
                        )
                    }
                    IconKt.Icon_ww6aTOc_3(
                        data.icon,
                        data.contentDescription,
                        SizeKt.size_3ABfNKs(Modifier.Companion, PageTopBarKt.iconSize),
                        data.tint,
                        composer,
                        Painter.`$stable` or 0x180,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

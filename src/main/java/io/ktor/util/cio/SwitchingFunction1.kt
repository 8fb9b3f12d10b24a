/*
 * Holds a single callable that uses caseIndex to pick one of many unrelated one-argument bodies,
 * and each body casts the captured value and the argument to the types it expects. Each instance
 * fixes its captured object and index when it is built, and invoke branches on that index. Indices
 * 0 to 16 have their own case, and any other index, including a negative one, falls to the last
 * branch, which fills a lazy list. If the captured object or argument does not match the types the
 * chosen case expects, invoke fails at the cast with a ClassCastException.
 */
package io.ktor.util.cio

import app.model.BookWordRef
import app.model.UserWordProgress
import app.model.WordContent
import di.KoinModuleLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import io.ktor.websocket.PingPongKt
import java.io.IOException
import java.util.LinkedHashMap
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.i1
import kotlinx.serialization.internal.TripleSerializer
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import theme.ThemeColors
import braneno.app.data.local.db.dao.DaoQueryLambda
import braneno.fu.app.data.repository.impl.VocabularyRepositoryImpl
import braneno.app.ui.common.IndexedListAccessor
import braneno.app.ui.feature_study.sub_study.AffixEntry
import braneno.app.ui.feature_study.sub_study.LazyStringItemContent

/**
 * The type of captured must match what the branch for caseIndex casts it to, because nothing
 * checks the pairing before invoke runs.
 */
class SwitchingFunction1(
    val captured: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Branches that only configure a builder, module list or draw scope return Unit, and the other
     * branches return a String or Boolean.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> FileChannelsKt.a(captured as kotlin.f, p1 as Throwable)
            1 -> PingPongKt.a(captured as i1, p1 as Throwable)
            // Printing the collection itself as a marker keeps it from recursing into its own
            // toString, and a null element prints as "null".
            2 -> if (p1 === captured as AbstractCollection<*>) "(this Collection)" else p1.toString()
            3 -> {
                val map = captured as AbstractMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                // The self-reference check covers both key and value, so an entry mapping the map
                // to 1 prints "(this Map)=1".
                val keyStr: String = if (key === map) "(this Map)" else key.toString()
                val value = entry.value
                StringBuilder().append(keyStr).append('=').append(
                    if (value !== map) value.toString() else "(this Map)"
                ).toString()
            }
            4 -> {
                val typeRef = captured as kotlin.jvm.internal.u
                val projection = p1 as KTypeProjection
                val variance: KVariance? = projection.variance
                val type: KType? = projection.type
                // A null variance marks a star projection, which prints as "*" whatever its type
                // holds.
                if (variance == null) "*"
                else {
                    val typeRefType = type as? kotlin.jvm.internal.u
                    // If the type is not that class, its own toString text is used instead.
                    val typeStr: String = typeRefType?.c(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeStr
                        KVariance.IN -> "in ".plus(typeStr)
                        KVariance.OUT -> "out ".plus(typeStr)
                    }
                }
            }
            5 -> (captured as kotlin.text.k).c(p1 as Int)
            6 -> {
                val objectSerializer = captured as kotlinx.serialization.internal.y
                val builder = p1 as sb.a_2
                builder.b = objectSerializer.b
                Unit
            }
            7 -> {
                val serialDesc = captured as sb.g
                val index = p1 as Int
                // Each element becomes "name: text", where the name comes from g(index) and the
                // text comes from i() on the element descriptor at the same index.
                serialDesc.g(index).plus(": ").plus(serialDesc.d(index).i())
            }
            8 -> {
                val triple = captured as TripleSerializer<*, *, *>
                val builder = p1 as sb.a_2
                // Adding first, second and third in this order sets their element indices to 0, 1
                // and 2.
                sb.a_2.b(builder, "first", triple.a.descriptor)
                sb.a_2.b(builder, "second", triple.b.descriptor)
                sb.a_2.b(builder, "third", triple.c.descriptor)
                Unit
            }
            9 -> DiskLruCache.b(captured as DiskLruCache, p1 as IOException)
            10 -> ForwardingFileSystem.b(captured as ForwardingFileSystem, p1 as Path)
            11 -> {
                val serializer = captured as qb.d
                val builder = p1 as sb.a_2
                sb.a_2.b(
                    builder,
                    "type",
                    kotlinx.serialization.internal.p1.b,
                )
                // The descriptor name wraps the text from e() on serializer.a in
                // "kotlinx.serialization.Polymorphic<...>", and it is given no element
                // descriptors.
                val desc = d5.a_2.q(
                    "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.d).e() + ">",
                    sb.i_2.d,
                    emptyArray<sb.g>(),
                )
                sb.a_2.b(builder, "value", desc)
                builder.b = serializer.b
                Unit
            }
            12 -> {
                val list = captured as List<Module>
                val application = p1 as KoinApplication
                // The module order is the four fixed sequence-built modules, then the two fixed
                // lambda-built modules, and the caller's list comes last.
                application.modules(
                    (arrayOf(
                        module(moduleDeclaration = kotlin.sequences.q(29)),
                        module(moduleDeclaration = kotlin.sequences.q(26)),
                        module(moduleDeclaration = kotlin.sequences.q(27)),
                        module(moduleDeclaration = kotlin.sequences.q(28)),
                    ).toList() + arrayOf(
                        module(moduleDeclaration = KoinModuleLambda(2)),
                        module(moduleDeclaration = DaoQueryLambda(26)),
                    ).toList() + list)
                )
                Unit
            }
            13 -> {
                val colors = captured as ColorScheme
                val drawScope = p1 as ContentDrawScope
                // Drawing the content first puts the divider on top of it. The line runs along the
                // top edge at y = 0 across the full width, is 0.8dp thick, and uses the divider
                // color at 60% alpha.
                drawScope.drawContent()
                drawScope.drawLine(
                    color = ThemeColors.dividerColor(colors).copy(alpha = 0.6f),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(drawScope.size.width, 0.0f),
                    strokeWidth = with(drawScope) { Dp(0.8f).toPx() },
                )
                Unit
            }
            14 -> {
                val progressById = captured as LinkedHashMap<Any?, UserWordProgress?>
                val ref = p1 as BookWordRef
                val wordId = ref.wordId
                val progress = progressById[wordId]
                // This returns true when the word has no progress entry or its learnedAt is null,
                // so only words with a learnedAt value give false.
                progress?.learnedAt == null
            }
            15 -> {
                val wordEntity = captured as VocabularyRepositoryImpl
                VocabularyRepositoryImpl.toRecord(p1 as WordContent, null)
            }
            16 -> {
                val set = captured as Set<String>
                val s = p1 as String
                // With a set of {"a"}, "a" gives false, " " gives false and "b" gives true.
                s.isNotBlank() && !set.contains(s)
            }
            else -> {
                val entry = captured as AffixEntry
                val scope = p1 as LazyListScope
                val list = entry.items
                // The item count equals the list size and no key function is passed, so items are
                // identified by position. Each item reads its string from the list by index.
                scope.items(
                    list.size,
                    null,
                    IndexedListAccessor(list, 4),
                    composableLambdaInstance(802480018, true, LazyStringItemContent(list))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
        }
    }
}

/*
 * Holds one Function3 whose behaviour is chosen by the integer `a`, with `b` and `c_3` as the two
 * captured values that the chosen branch casts to the types it needs. Calling invoke runs the
 * branch for `a`: branches 0 to 12 (the last is the else branch). In most branches the three call
 * arguments are a receiver scope, a Composer and an Int of change flags, and runComposable
 * forwards them to a composable body. Other branches call mutex, coroutine or Spannable helpers,
 * and those branches ignore some or all of the call arguments. If `a`, `b`, `c_3` or an argument
 * does not have the type the branch expects, the cast throws ClassCastException.
 */
package androidx.compose.foundation.contextmenu

import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.sync.MutexImpl
import kotlin.coroutines.CoroutineContext
import theme.ThemeColors
import braneno.app.ui.feature_study.sub_study.AffixCard
import braneno.app.ui.feature_study.sub_study.AffixEntry
import braneno.app.ui.feature_study.sub_study.AffixGroup
import braneno.app.ui.feature_study.sub_study.AffixMeaning
import braneno.app.ui.feature_study.sub_study.AffixPalette
import braneno.app.ui.feature_study.sub_study.EmptyDictionaryState
import braneno.app.ui.feature_study.sub_study.RootDictionaryCard
import braneno.app.ui.feature_study.sub_study.RootSemanticDetail
import braneno.app.ui.feature_study.sub_study.RootUiGroup
import braneno.app.ui.feature_study.sub_study.affixExampleRow
import braneno.app.ui.feature_study.sub_study.catalogs
import braneno.app.ui.feature_word_detail.TextTones
import braneno.app.ui.feature_wordring.WordRingClickAction
import braneno.app.ui.feature_wordring.WordRingLevel
import braneno.app.ui.feature_wordring.WordRingUiState
import braneno.app.ui.feature_wordring.selectChip

/**
 * `a` picks the branch and never changes, so one instance always runs the same body; `b` and `c_3`
 * are the two captured values, and their types depend on the branch.
 */
class i_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c_3: Any?,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Takes the function first and stores it in `b`, so callers holding a function can write it
     * before the selector; `(f, 3, x)` builds the same object as `i_2(3, f, x)`.
     */
    constructor(function: Function1<*, *>, a: Int, c_3: Any?) : this(a, function, c_3)

    override fun invoke(firstParam: Any?, secondParam: Any?, thirdParam: Any?): Any {
        // The value of the chosen branch becomes the result: the composable branches and branches
        // 2 to 4 give Unit, while 0, 1 and 5 return whatever the called helper returns.
        return when (a) {
            0 -> {
                // Passes `b` and the colours from `c_3` to the helper, along with the Column
                // receiver, the composer and the change flags, unchanged.
                ContextMenuUiKt.e(
                    b as Function1<*, *>,
                    c_3 as ContextMenuColors,
                    firstParam as ColumnScope,
                    secondParam as Composer,
                    thirdParam as Int,
                )
            }
            1 -> {
                // The captured values go in swapped order here: `c_3` comes first as a Function0
                // and `b` second, followed by the Modifier, the composer and the flags.
                SelectionMagnifierKt.a(
                    c_3 as Function0<*>,
                    b as Function1<*, *>,
                    firstParam as Modifier,
                    secondParam as Composer,
                    thirdParam as Int,
                )
            }
            2 -> {
                // Uses only the third argument, as the CoroutineContext, and ignores the first
                // two.
                kotlinx.coroutines.internal.b_2.a(
                    b as Function1<Any?, Unit>,
                    c_3,
                    thirdParam as CoroutineContext,
                )
                Unit
            }
            // Ignores all three arguments and unlocks the mutex in `b` with `c_3` as the owner
            // value.
            3 -> {
                (b as MutexImpl).unlock(c_3)
                Unit
            }
            4 -> {
                val mutex = b as MutexImpl
                val waiter = c_3 as kotlinx.coroutines.sync.b_2
                // Writes the waiter's `b` into the mutex through `MutexImpl.i` before unlocking,
                // and the same value is then passed as the owner to unlock.
                MutexImpl.i.set(mutex, waiter.b)
                mutex.unlock(waiter.b)
                Unit
            }
            5 -> {
                // Here the arguments are a SpanStyle and two Ints rather than a composable
                // receiver, and they are passed on with the Spannable and the Function4 that were
                // captured.
                SpannableExtensions_androidKt.a(
                    b as Spannable,
                    c_3 as Function4<*, *, *, *, *>,
                    firstParam as SpanStyle,
                    secondParam as Int,
                    thirdParam as Int,
                )
            }
            6 -> {
                val meaning = b as AffixMeaning
                val palette = c_3 as AffixPalette
                runComposable<AnimatedVisibilityScope>(firstParam, secondParam, thirdParam) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A 1dp full-width line with 16dp side insets sets the summary apart from
                        // whatever sits above it.
                        Box(
                            Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(Color(0xFFEEEEEE)),
                        )
                        Text(
                            text = meaning.summary,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            color = ThemeColors.colorFor(
                                androidx.compose.material3.MaterialTheme.colorScheme,
                            ),
                            fontSize = 13.sp,
                            lineHeight = 19.sp,
                        )
                        // Only the final example gets `true` as its last flag; with three
                        // examples, index 2 is the last one. An empty list adds no rows.
                        meaning.examples.forEachIndexed { index, example ->
                            affixExampleRow(
                                example,
                                index == meaning.examples.lastIndex,
                                palette,
                            )
                        }
                    }
                }
            }
            7 -> {
                runComposable<LazyItemScope>(firstParam, secondParam, thirdParam) {
                    // When the string in `c_3` is blank, the title says there is no affix data yet
                    // and the message is `b`, or a fixed retry hint if `b` is null. Otherwise the
                    // title says no affix matched and the message suggests other search terms.
                    EmptyDictionaryState(
                        title = if ((c_3 as MutableState<String>).value.isBlank()) "暂无词缀数据" else "没有找到匹配词缀",
                        message = if ((c_3 as MutableState<String>).value.isBlank()) {
                            (b as String?) ?: "稍后再试，或检查词典数据是否完整。"
                        } else {
                            "试试搜索词缀、含义、来源或例词。"
                        },
                    )
                }
            }
            8 -> {
                val group = c_3 as AffixGroup
                val onAffixClick = b as (AffixEntry) -> Unit
                runComposable<AnimatedVisibilityScope>(firstParam, secondParam, thirdParam) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The group's palette is read once, and every card in the group shares it.
                        val groupPalette = group.palette
                        // Each card's click passes its own entry to `b`, so one handler serves the
                        // whole group.
                        group.affixes.forEach { affix ->
                            AffixCard(
                                entry = affix,
                                palette = groupPalette,
                                onClick = { onAffixClick(affix) },
                            )
                        }
                    }
                }
            }
            9 -> {
                val group = b as RootUiGroup
                val expandedMap = c_3 as SnapshotStateMap<String, Boolean>
                runComposable<AnimatedVisibilityScope>(firstParam, secondParam, thirdParam) {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each root gets one card, in list order, and the group's accent and badge
                        // colours are the same for every card.
                        group.roots.forEach { entity ->
                            val accent = group.accentColor
                            val bg = group.badgeBackground
                            val variants = org.slf4j.helpers.i_2.S(entity)
                            // Scans the roots of every catalog, in catalog order, and takes the
                            // first pair whose key, mapped through `V`, shares an element with the
                            // root's variants. If no pair matches, `semantic` is null and the card
                            // gets no detail.
                            val semantic = catalogs
                                .flatMap { it.roots }
                                .firstOrNull { (key, _) ->
                                    org.slf4j.helpers.i_2.V(key).any { it in variants }
                                }?.let { (poly, semanticText) ->
                                    val definition = semanticText.substringBefore("→").trim()
                                    // With no "→" in the text, the definition is the whole trimmed
                                    // text and the morphology is empty. For "to look → spect see /
                                    // ion act" the definition is "to look" and the morphology is
                                    // "spect see / ion act".
                                    val morphology = semanticText.substringAfter("→", "").trim()
                                    val morphologyItems = if (morphology.isBlank()) {
                                        emptyList()
                                    } else {
                                        // Splitting on "/" gives "spect see " and " ion act",
                                        // which turn into ("spect", "see") and ("ion", "act").
                                        // Blank pieces are dropped.
                                        morphology
                                            .split("/")
                                            .mapNotNull { part ->
                                                val trimmed = part.trim()
                                                if (trimmed.isBlank()) {
                                                    null
                                                } else {
                                                    val firstSpace = trimmed.indexOf(' ')
                                                    // Trimming leaves no leading space, so this only
                                                    // happens when a part has no space at all; the whole
                                                    // part becomes the surface and the gloss is empty.
                                                    if (firstSpace <= 0) {
                                                        trimmed to ""
                                                    } else {
                                                        val surface = trimmed.substring(0, firstSpace).trim()
                                                        val gloss = trimmed.substring(firstSpace + 1).trim()
                                                        surface to gloss
                                                    }
                                                }
                                            }
                                    }
                                    // The polysemy labels are split on ASCII and full-width
                                    // slashes, commas and semicolons, then trimmed, and empty
                                    // labels are dropped before the list goes to `J`.
                                    RootSemanticDetail(
                                        definition = definition,
                                        morphologyParts = morphologyItems,
                                        polysemyLabels = kotlin.collections.r.J(
                                            poly
                                                .split('/', '／', ',', '，', ';', '；')
                                                .map { it.trim() }
                                                .filter { it.isNotBlank() },
                                        ),
                                    )
                                }
                            // Expansion is stored per `entity.root` in the snapshot map, and a
                            // missing key counts as collapsed. A toggle writes the opposite value,
                            // and because the map is snapshot state, that write causes
                            // recomposition.
                            RootDictionaryCard(
                                root = entity,
                                accent = accent,
                                badgeBackground = bg,
                                semantic = semantic,
                                isExpanded = expandedMap[entity.root] == true,
                                onToggle = {
                                    val current = expandedMap[entity.root] == true
                                    expandedMap[entity.root] = !current
                                },
                            )
                        }
                    }
                }
            }
            10 -> {
                // Draws a fixed save label in the primary tone from `b` and the font family from
                // `c_3`.
                runComposable<RowScope>(firstParam, secondParam, thirdParam) {
                    Text(
                        text = "保存",
                        color = (b as TextTones).primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = (c_3 as FontFamily),
                    )
                }
            }
            // `b` is the current text and `c_3` an optional placeholder, and the receiver is the
            // inner text field content that must always be drawn.
            11 -> {
                val value = b as String
                val placeholder = c_3 as (@Composable () -> Unit)?
                runComposable<@Composable () -> Unit>(firstParam, secondParam, thirdParam) {
                    val innerTextField = this
                    // Box draws later children on top, so the inner field sits over the
                    // placeholder. The placeholder appears only while the text is blank, and a
                    // null placeholder draws nothing.
                    Box(contentAlignment = Alignment.CenterStart) {
                        if (value.isBlank()) {
                            placeholder?.invoke()
                        }
                        innerTextField()
                    }
                }
            }
            else -> {
                // Draws one chip per WordRingLevel in declaration order, and only the chip equal
                // to `selectedLevel` is marked selected.
                val state = c_3 as WordRingUiState
                val changeLevel = b as (WordRingLevel) -> Unit
                runComposable<FlowRowScope>(firstParam, secondParam, thirdParam) {
                    WordRingLevel.entries.forEach { level ->
                        selectChip(
                            level.label,
                            state.selectedLevel == level,
                            remember(changeLevel, level) {
                                // Keying on `changeLevel` and `level` keeps the same click action
                                // across recompositions, and a new one is built only when either
                                // of them changes.
                                WordRingClickAction(0, changeLevel, level)
                            },
                        )
                    }
                }
            }
        }
    }

    // Runs a composable body with the composer and change flags that invoke received.
    @Suppress("UNCHECKED_CAST")
    private fun <T> runComposable(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable T.() -> Unit,
    ) {
        (content as (T, Composer, Int) -> Unit).invoke(receiver as T, composer as Composer, changed as Int)
    }
}

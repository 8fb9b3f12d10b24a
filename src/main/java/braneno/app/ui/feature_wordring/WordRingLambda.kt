/*
 * Runs one of three lambda bodies for the word ring screens, chosen by the integer [body]: 0
 * consumes a drag change and forwards it to a captured callback, 1 draws the search bar's clear
 * icon, and any other value draws a root summary card. The two composable branches take the
 * Composer as p1 and an int of change flags as p2, ask the Composer whether to execute, wrap their
 * content in trace events only while a trace runs, and otherwise skip to the group end. [capture]
 * must match the branch: a drag callback, a SearchBarColors or a WordRingRootSummary.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import resources.Resources
import theme.SearchBarColors
import braneno.catalog.app.data.local.db.clipRoundedCorners
import braneno.catalog.app.data.local.db.roundedBorder
import braneno.catalog.app.data.local.db.spacer

/**
 * Lambda bodies of the word ring screens in one class.
 * [body] selects the lambda that runs; [capture] holds the value it captured.
 */
class WordRingLambda(val capture: Any, val body: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Arguments are untyped, and each branch casts p1, p2 and capture, so passing values that do
     * not fit the chosen body fails with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (body) {
            0 -> {
                // Drag callback: consumes the change, then forwards it.
                @Suppress("UNCHECKED_CAST")
                val onDrag = capture as (PointerInputChange, Offset) -> Unit
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // Consumes before calling onDrag, the same order DragGestureHandler uses, so the
                // callback receives a change that is already consumed.
                change.consume()
                onDrag(change, offset)
            }
            1 -> {
                // Clear icon of the search bar.
                val c = p1 as Composer
                val params = p2 as Int
                // The first argument is true unless the low two flag bits equal 2, and the second
                // is bit 0; for example params 6 gives false and 0, while params 5 gives true and
                // 1.
                if (c.shouldExecute(params and 3 != 2, params and 1)) {
                    // Tracing is opened only while a trace is in progress; the matching
                    // traceEventEnd sits after the icon under the same check.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            473536556,
                            params,
                            -1,
                            "braneno.fu.app.ui.feature_wordring.WordRingSearchBar.<anonymous>.<anonymous>.<anonymous> (WordRingRootPickerComponents.kt:271)"
                        )
                    }
                    // The tint comes from the captured SearchBarColors; the icon is fixed at 16 dp
                    // and carries a content description.
                    Icon(
                        painter = painterResource(Resources.ic_close()),
                        contentDescription = "清空搜索",
                        modifier = Modifier.size(16.dp),
                        tint = (capture as SearchBarColors).iconColor
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the Composer says not to execute, the rest of this group is skipped
                    // instead of being drawn again.
                    c.skipToGroupEnd()
                }
            }
            else -> {
                // Root summary card.
                val c = p1 as Composer
                val params = p2 as Int
                // Same flag check as the clear icon branch.
                if (c.shouldExecute(params and 3 != 2, params and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1570885433,
                            params,
                            -1,
                            "braneno.fu.app.ui.feature_wordring.WordRingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WordRingRoute.kt:366)"
                        )
                    }
            // Here capture must be a WordRingRootSummary; its root becomes the pill label and its
            // wordCount the count text.
            val summary = capture as WordRingRootSummary
            val pillTopLabel = summary.root
            // A null meaning becomes empty through orEmpty, then ifBlank replaces any blank
            // string, such as null or only spaces, with the fixed fallback label.
            val pillMiddleLabel = summary.meaning.orEmpty().ifBlank { "词根" }
            val pillWordCount = summary.wordCount
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 12.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Background is added to the modifier returned by clipRoundedCorners, and that
                    // chain goes to roundedBorder with 8 dp, a 1 dp width and the success color at
                    // 0.28 alpha; padding comes last, so it applies inside the border.
                    Box(
                        modifier = roundedBorder(
                            8.dp,
                            clipRoundedCorners(8.dp, Modifier)
                                .background(WordRingComponents.accentColor.copy(alpha = 0.14f)),
                            1.dp,
                            WordRingComponents.successColor.copy(alpha = 0.28f)
                        )
                            .padding(horizontal = 10.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = pillTopLabel,
                            color = WordRingComponents.highlightColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Text(
                        text = pillMiddleLabel,
                        color = Color(0xFF1C2526),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // With a wordCount of 12 this reads "· 12" followed by the fixed suffix.
                    Text(
                        text = "· $pillWordCount 个单词",
                        color = Color(0xFF6B7785),
                        fontSize = 12.sp
                    )
                }
                // A blank explanation adds neither the 6 dp spacer nor the text, so the card ends
                // after the row; otherwise the text is capped at two lines and ends in an
                // ellipsis.
                if (summary.explanation.isNotBlank()) {
                    spacer(6.dp, Modifier)
                    Text(
                        text = summary.explanation,
                        color = Color(0xFF5B6977),
                        fontSize = 12.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        lineHeight = 18.sp
                    )
                }
            }
                    // Closes the trace opened above, under the same in-progress check.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    c.skipToGroupEnd()
                }
            }
        }
    }
}

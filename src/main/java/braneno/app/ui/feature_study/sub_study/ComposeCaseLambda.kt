/*
 * Renders one of three small pieces of UI, chosen by a case index fixed at construction, all bound
 * to one shared string state. Cases 0 and 1 draw a search bar whose text is read from the state
 * and written back on every change. Any other index draws a label, plus a confirm icon while the
 * state is non-empty. Each call casts its three untyped arguments to the types its case expects,
 * so passing the wrong scope type throws a ClassCastException.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import res.Drawables

class ComposeCaseLambda(
    private val caseIndex: Int,
    private val state: MutableState<String>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Always returns Unit; because caseIndex never changes, one instance draws the same branch on
     * every call.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = scopeArg as AnimatedVisibilityScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val outer = flagsArg as Int
                // Two-way binding: the bar shows state.value and each edit overwrites it, so the
                // text and the state always hold the same string.
                AffixSearchBar(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    query = state.value,
                    onQueryChange = { value -> state.value = value },
                )
            }
            1 -> {
                val scope = scopeArg as AnimatedVisibilityScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val outer = flagsArg as Int
                // Same binding as case 0, but with 12 dp vertical padding instead of 10.
                RootDictionarySearchBar(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    query = state.value,
                    onQueryChange = { value -> state.value = value },
                )
            }
            else -> {
                // Every index other than 0 and 1, negatives included, lands here and needs a
                // RowScope as its first argument.
                val scope = scopeArg as androidx.compose.foundation.layout.RowScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val outer = flagsArg as Int
                // An empty state shows the prompt to pick a word book; any other value shows the
                // confirm wording.
                Text(
                    text = if (state.value.isNotEmpty()) "确认选择词书" else "请选择一本词书",
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Uses the same emptiness check as the label, so the icon appears only alongside
                // the confirm wording.
                if (state.value.isNotEmpty()) {
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(Drawables.confirmIcon.value),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = Color.White,
                    )
                }
            }
        }
        return Unit
    }
}

/*
 * Holds stateless composable lambdas for button labels, list spacers, a loading item and a results
 * header, plus the class b_2, which picks one behaviour by its integer field and runs it as a
 * three-argument function. For field values 0 to 6 the three arguments are cast and forwarded to
 * functions of other classes, and their result is returned. For every other value, a lambda from
 * this file is chosen and called with the first argument as receiver or parameter, the second as
 * the Composer and the third as the changed flags. The lambdas share no state, so one b_2 instance
 * can serve every call that uses the same index.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import theme.ThemeColors
import theme.ThemePalette
import braneno.catalog.app.data.local.db.ModifierHelpers
import braneno.app.ui.common.BottomSlideDialogSingletons
import braneno.app.ui.common.DialogActionLambda

/**
 * A top-level val builds each lambda once, so every b_2 case that selects it hands out the same
 * instance instead of a new one per call.
 */
private val retryButtonText: @Composable RowScope.() -> Unit = {
    Text("\u91cd\u8bd5")
}

/**
 * Invoking this emits nothing; index 8 selects it where AnimatedVisibilityScope content is
 * expected but nothing should show.
 */
private val emptyAnimatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
}

private val doneButtonText: @Composable RowScope.() -> Unit = {
    Text("\u5b8c\u6210", color = ThemeColors.accentTextColor(MaterialTheme.colorScheme))
}

/**
 * remember keeps one DialogActionLambda instance across recompositions at this call site, so
 * onClick keeps the same identity instead of changing on every recomposition.
 */
private val doneTextButton: @Composable BoxScope.() -> Unit = {
    TextButton(
        onClick = remember { DialogActionLambda(0) },
        modifier = Modifier.align(Alignment.CenterEnd),
        content = BottomSlideDialogSingletons.doneButtonContent
    )
}

/**
 * Takes no data, so its three text rows never change. Each row has 12.dp of vertical padding
 * inside a full-width container padded 20.dp horizontally and 16.dp vertically.
 */
private val sampleListColumn: @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
        Text("\u793a\u4f8b\u5217\u8868\u9879 1", Modifier.padding(vertical = 12.dp))
        Text("\u793a\u4f8b\u5217\u8868\u9879 2", Modifier.padding(vertical = 12.dp))
        Text("\u793a\u4f8b\u5217\u8868\u9879 3", Modifier.padding(vertical = 12.dp))
    }
}

private val sendReminderButtonText: @Composable RowScope.() -> Unit = {
    Text(
        "\u7acb\u5373\u53d1\u9001\u4e00\u6761\u63d0\u9192",
        color = ThemeColors.onButtonColor(MaterialTheme.colorScheme),
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold
    )
}

private val adjustPlanButtonText: @Composable RowScope.() -> Unit = {
    Text(
        "\u8c03\u6574\u8ba1\u5212",
        color = ThemeColors.accentTextColor(MaterialTheme.colorScheme),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

private val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text("\u53d6\u6d88")
}

/**
 * The field content passed in is placed inside a full-width padded column; without the
 * innerTextField call only the background and padding would render.
 */
private val feedbackInputDecoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Column(
        ModifierHelpers.roundedBackground(
            16,
            Modifier.fillMaxWidth(),
            ThemeColors.fieldBackgroundColor(MaterialTheme.colorScheme)
        ).padding(horizontal = 14.dp, vertical = 9.dp)
    ) {
        innerTextField()
    }
}

private val renewDiscountButtonText: @Composable RowScope.() -> Unit = {
    Text("\u4f18\u60e0\u7eed\u8d39", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
}

private val enableNotificationButtonText: @Composable RowScope.() -> Unit = {
    Text(
        "\u5f00\u542f\u901a\u77e5\u6743\u9650",
        color = ThemeColors.onButtonColor(MaterialTheme.colorScheme),
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold
    )
}

private val pickFromAlbumButtonText: @Composable RowScope.() -> Unit = {
    Text("\u4ece\u624b\u673a\u76f8\u518c\u9009\u62e9")
}

private val refreshPushStatusButtonText: @Composable RowScope.() -> Unit = {
    Text(
        "\u5237\u65b0\u63a8\u9001\u72b6\u6001",
        color = ThemeColors.accentTextColor(MaterialTheme.colorScheme),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * This lambda and the spacers below take a LazyItemScope receiver, so they fit item slots of a
 * lazy list; each one only reserves vertical space.
 */
private val spacer72Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(72.dp))
}

/**
 * The indicator is centred across the full width and pushed down 80.dp. It gets no progress value,
 * so it spins indefinitely.
 */
private val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().padding(top = 80.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color(0xFF0B5C8B), strokeWidth = 2.5.dp)
    }
}

private val spacer6Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(6.dp))
}

private val spacer4Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(4.dp))
}

private val backButtonText: @Composable RowScope.() -> Unit = {
    Text("\u8fd4\u56de", color = ThemePalette.backButtonColor, fontSize = 15.sp)
}

private val resultsHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "\u7ed3\u679c",
        Modifier.padding(horizontal = 16.dp),
        color = ThemeColors.accentTextColor(MaterialTheme.colorScheme),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}

private val spacer24Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}

/**
 * 按 index 分派的合并 Function3：前几项转发到库函数，其余为各界面的可组合内容。
 */
class b_2(@JvmField val a: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every cast below throws ClassCastException when an argument has a different runtime type, so
     * callers must pass arguments in the order the chosen case expects.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // content is typed Any because the selected lambdas have different receiver types; all
        // share the receiver, Composer, changed shape, so one cast after the when covers them.
        val content: Any = when (a) {
            // Indices 0 to 6 return straight out of invoke and skip the shared call at the end.
            0 -> return `ComposableSingletons$ContextMenuUiKt`.a(o as ContextMenuColors, o1 as Composer, o2 as Int)
            1 -> return AccessibilityUtilKt.b(o as MeasureScope, o1 as Measurable, o2 as Constraints)
            2 -> return AccessibilityUtilKt.d(o as MeasureScope, o1 as Measurable, o2 as Constraints)
            3 -> return Operation.TestOperation.a(o as Applier<*>, o1 as SlotWriter, o2 as RememberManager)
            // Cases 4 and 6 take a request and a response, while case 5 takes a request builder
            // and a Throwable.
            4 -> return HttpRequestRetryConfig.c(o as HttpRetryShouldRetryContext, o1 as HttpRequest, o2 as HttpResponse)
            5 -> return HttpRequestRetryConfig.b(o as HttpRetryShouldRetryContext, o1 as HttpRequestBuilder, o2 as Throwable)
            6 -> return HttpRequestRetryConfig.h(o as HttpRetryShouldRetryContext, o1 as HttpRequest, o2 as HttpResponse)
            // From here each branch only selects a lambda. Nothing is drawn until the call after
            // the when, which casts o1 to Composer and o2 to Int.
            7 -> retryButtonText
            8 -> emptyAnimatedContent
            9 -> doneButtonText
            10 -> doneTextButton
            11 -> sampleListColumn
            12 -> sendReminderButtonText
            13 -> adjustPlanButtonText
            // cancelButtonText is also returned for indices 16, 21 and 22, so all four render the
            // same label.
            14 -> cancelButtonText
            // Here o is passed as the innerTextField argument rather than as a receiver.
            15 -> feedbackInputDecoration
            16 -> cancelButtonText
            17 -> renewDiscountButtonText
            18 -> enableNotificationButtonText
            19 -> pickFromAlbumButtonText
            20 -> refreshPushStatusButtonText
            21 -> cancelButtonText
            22 -> cancelButtonText
            23 -> spacer72Item
            24 -> loadingIndicatorItem
            25 -> spacer6Item
            26 -> spacer4Item
            27 -> backButtonText
            // After index 28, any value with no branch of its own falls to else and gets
            // spacer24Item. That includes negatives and values above 28.
            28 -> resultsHeaderItem
            else -> spacer24Item
        }
        // 可组合 lambda 编译后的形态为 (接收者或参数, Composer, changed) -> Unit
        @Suppress("UNCHECKED_CAST")
        return (content as Function3<Any?, Composer, Int, Unit>).invoke(o, o1 as Composer, o2 as Int)
    }
}

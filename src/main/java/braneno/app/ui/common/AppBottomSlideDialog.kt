package braneno.app.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.dialogBackgroundColor
import theme.scrimBaseColor

/**
 * Bottom-slide диалог.
 *
 * Поддерживает:
 * - кастомизируемую ширину и максимальную высоту;
 * - разные формы и цвета;
 * - хедер и контент.
 */
@Composable
fun AppBottomSlideDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,

    // Цвета, по умолчанию — из темы
    backgroundColor: Color = Color.Unspecified,
    scrimColor: Color = Color.Unspecified,

    shape: RoundedCornerShape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp
    ),
    dragFactor: Float = 0.42f,
    snapThreshold: Float = 320f,
    maxDragOffset: Float = 2600f,
    bottomPadding: Dp = 44.dp,

    // Настройки ручки
    dragHandlePadding: Dp = 4.dp,
    dragHandleWidth: Dp = 8.dp,
    dragHandleHeight: Dp = 0.dp,

    // Измерения диалогового окна
    collapsedHeight: Dp = Dp.Infinity,
    maxHeight: Dp = Dp.Unspecified,
    maxWidth: Dp = Dp.Unspecified,

    // Кастомизируемые слоты
    headerContent: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // This scope outlives single drag events, so offset animations started from gestures keep
    // running until they finish.
    val coroutineScope = rememberCoroutineScope()
    val visibleState = remember { mutableStateOf(false) }

    // Анимация сдвига по вертикали (bottom sheet)
    val offsetAnimatable = remember { Animatable(0f) }

    // Управление появлением
    LaunchedEffect(Unit) {
        // Flipping visibility only after the first composition gives the content a false-to-true
        // change, so it has a transition to animate when it appears instead of starting already
        // shown.
        visibleState.value = true
    }

    // Обработчик перетаскивания
    val dragHandler = remember(coroutineScope, offsetAnimatable, dragFactor) {
        // Keyed on dragFactor, so changing the factor builds a new handler, and
        // rememberDraggableState then receives the new one.
        { delta: Float ->
            coroutineScope.launch {
                offsetAnimatable.snapTo((offsetAnimatable.value + delta * dragFactor).coerceAtLeast(0f))
            }
            Unit
        }
    }

    // Обработчик перетаскивания для gesture
    val dragState = rememberDraggableState(dragHandler)

    // Параметры отображения
    val resolvedMaxHeight =
        if (maxHeight != Dp.Unspecified) maxHeight else Dp.Infinity

    // Цвета из темы (если не переданы явно)
    val colors = androidx.compose.material3.MaterialTheme.colorScheme
    // Color.Unspecified means no color was passed, so the theme color is used instead.
    val resolvedBackgroundColor = if (backgroundColor != Color.Unspecified) {
        backgroundColor
    } else {
        dialogBackgroundColor(colors)
    }
    val resolvedScrimColor = if (scrimColor != Color.Unspecified) {
        scrimColor
    } else {
        // The theme scrim is applied at 20% alpha; an explicit scrimColor is used exactly as
        // given, alpha included.
        scrimBaseColor(colors).copy(alpha = 0.2f)
    }

    // Функции закрытия
    val onAnimatedDismiss = remember(coroutineScope, onDismiss) {
        // A back press goes through this action, which receives a setter for isVisible. It is
        // remembered per scope and onDismiss, so a new onDismiss lambda rebuilds it and the Dialog
        // never keeps calling a stale callback.
        {
            coroutineScope.launch {
                // Hides first so the exit animations run, then dismisses after the 180 ms fade.
                visibleState.value = false
                delay(180)
                onDismiss()
            }
            Unit
        }
    }

    // dismissOnClickOutside is off, so a tap on the scrim does not close the dialog; only back
    // press and the content itself can. usePlatformDefaultWidth is off, so the window is not
    // narrowed and width comes from maxWidth alone.
    Dialog(
        onDismissRequest = onAnimatedDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The content gets the raw onDismiss, separate from the animated action used for back
        // press, plus the same scope and Animatable that the drag handler writes to.
        AppBottomSlideDialogContent2(
            backgroundColor = resolvedScrimColor,
            coroutineScope = coroutineScope,
            onDismiss = onDismiss,
            bottomPadding = bottomPadding,
            maxWidth = if (maxWidth != Dp.Unspecified) maxWidth else Dp.Infinity,
            visibleState = visibleState,
            modifier = modifier,
            offsetAnimatable = offsetAnimatable,
            shape = shape,
            contentColor = resolvedBackgroundColor,
            dragHandleWidth = dragHandleWidth,
            dragHandleHeight = dragHandleHeight,
            dragHandlePadding = dragHandlePadding,
            minHeight = collapsedHeight,
            maxHeight = resolvedMaxHeight,
            draggableState = dragState,
            dragThreshold = snapThreshold,
            dismissThreshold = maxDragOffset,
            headerContent = headerContent,
            colors = colors,
            bodyContent = content,
        ).Content()
    }
}

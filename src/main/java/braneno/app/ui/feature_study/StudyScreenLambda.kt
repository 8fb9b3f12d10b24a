/*
 * Renders the top bar's streak chip and search button, and supplies a drag callback for a movable
 * element. Tapping the chip resets the popup to tab 0, enables its animation and shows it. The
 * chip's bounds in root coordinates are written to shared state each time it is laid out. The drag
 * callback flags dragging, adds each delta to the current X and Y offsets, and treats a NaN offset
 * as 0. It then passes each sum through clampOffset with the current integer bounds.
 */
package braneno.app.ui.feature_study

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.navigation2.RouteStack
import theme.streakColor
import braneno.app.ui.common.CircleIconButton
import braneno.app.ui.common.CounterChip
import braneno.app.ui.feature_wordring.clampOffset

// 顶栏右侧：连续学习徽章与搜索按钮
@Composable
internal fun StudyTopBarActions(
    routeStack: RouteStack,
    badgeBounds: MutableState<Rect?>,
    colorScheme: ColorScheme,
    uiState: State<StudyUiState>,
    showStreakPopup: MutableState<Boolean>,
    streakPopupTab: MutableIntState,
    streakPopupAnimate: MutableState<Boolean>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Bounds are measured relative to the root rather than the parent, so code elsewhere can
        // place the popup against the badge.
        Box(modifier = Modifier.onGloballyPositioned { coordinates -> badgeBounds.value = coordinates.boundsInRoot() }) {
            // The chip shows as active only once at least one new word has been completed today.
            CounterChip(
                count = uiState.value.consecutiveDays,
                active = uiState.value.todayNewWordsCompleted > 0,
                contentColor = colorScheme.streakColor,
                onClick = {
                    streakPopupTab.intValue = 0
                    streakPopupAnimate.value = true
                    showStreakPopup.value = true
                }
            )
        }
        // The search button pushes the word_lookup route onto the route stack.
        CircleIconButton(onClick = { routeStack.navigateTo("word_lookup") }) {
            Icon(Icons.Outlined.Search, contentDescription = null, tint = colorScheme.onSurface)
        }
    }
}

// 拖动时更新位置，并限制在可用范围内
internal fun dragOffsetHandler(
    isDragging: MutableState<Boolean>,
    offsetX: MutableFloatState,
    minX: MutableIntState,
    maxX: MutableIntState,
    offsetY: MutableFloatState,
    minY: MutableIntState,
    maxY: MutableIntState
): (PointerInputChange, Offset) -> Unit = { _, dragAmount ->
    isDragging.value = true
    val currentX = if (offsetX.floatValue.isNaN()) 0f else offsetX.floatValue
    offsetX.floatValue = clampOffset(dragAmount.x + currentX, minX.intValue, maxX.intValue)
    val currentY = if (!offsetY.floatValue.isNaN()) offsetY.floatValue else 0f
    offsetY.floatValue = clampOffset(dragAmount.y + currentY, minY.intValue, maxY.intValue)
}

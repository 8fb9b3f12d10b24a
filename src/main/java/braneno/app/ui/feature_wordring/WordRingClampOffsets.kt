/*
 * Places the floating card inside the overlay. Before any drag it centres the card; after a drag
 * it keeps the dragged position. Either way it writes back a value bounded by clampOffset, and it
 * changes nothing until all four sizes are positive.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal fun WordRingClampOffsets(
  overlayWidth: MutableIntState,
  overlayHeight: MutableIntState,
  cardWidth: MutableIntState,
  cardHeight: MutableIntState,
  hasDraggedCard: MutableState<Boolean>,
  cardOffsetX: MutableFloatState,
  cardOffsetY: MutableFloatState
) {
  if (overlayWidth.intValue <= 0) return
  if (overlayHeight.intValue <= 0) return
  if (cardWidth.intValue <= 0) return
  if (cardHeight.intValue <= 0) return

  // 初始（未手动拖动）时使用居中位置，而不是 0 / 屏幕最大边界。
  // 这样首次打开卡片时会尽量显示在屏幕中央；一旦用户拖动过，就尊重（并夹紧）用户的最新位置。
  val initialX = ((overlayWidth.intValue - cardWidth.intValue) / 2f).coerceAtLeast(0f)
  val initialY = ((overlayHeight.intValue - cardHeight.intValue) / 2f).coerceAtLeast(0f)

  // A NaN offset falls back to the centred position even after a drag.
  val rawX = if (hasDraggedCard.value && !cardOffsetX.floatValue.isNaN()) cardOffsetX.floatValue else initialX
  val rawY = if (hasDraggedCard.value && !cardOffsetY.floatValue.isNaN()) cardOffsetY.floatValue else initialY
  cardOffsetX.floatValue = clampOffset(rawX, overlayWidth.intValue, cardWidth.intValue)
  cardOffsetY.floatValue = clampOffset(rawY, overlayHeight.intValue, cardHeight.intValue)
}

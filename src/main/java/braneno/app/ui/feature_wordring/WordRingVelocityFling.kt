/*
 * Runs a decaying fling. Each frame multiplies velocity by 0.88 and adds it to the offset, wrapped
 * by slot count, until the speed is at most 0.003.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos
import kotlin.math.abs

internal suspend fun WordRingVelocityFling(
  ringSlots: List<RingSlot>,
  velocity: MutableFloatState,
  offset: MutableFloatState
) {
  // A speed of exactly 0.003 passes this check but fails the next, so nothing runs.
  if (abs(velocity.floatValue) < 0.003f) return
  if (abs(velocity.floatValue) > 0.003f) {
    withFrameNanos { frameTimeNanos: Long -> Unit }
    while (true) {
      // 每帧按系数衰减速度，并把偏移推进后按槽位数取模
      velocity.floatValue = velocity.floatValue * 0.88f
      // With no slots the velocity still decays but the offset stays put.
      if (!ringSlots.isEmpty()) {
        val slotN: Float = ringSlots.size.toFloat()
        offset.floatValue = ((velocity.floatValue + offset.floatValue) % slotN + slotN) % slotN
      }
      if (!(abs(velocity.floatValue) > 0.003f)) break
      withFrameNanos { frameTimeNanos: Long -> Unit }
    }
  }
}

/*
 * Spins the ring over 28 frames with a cubic ease-out so the slot for targetIndex lands on
 * midSlotIdx. It then sets targetIndex to -1 to mark the request done, and keeps the offset
 * wrapped into [0, slotN).
 */
package braneno.app.ui.feature_wordring

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos

internal suspend fun WordRingOffsetSpring(
  ringSlots: List<RingSlot>,
  entries: List<WordRingEntry>,
  midSlotIdx: Float,
  targetIndex: MutableIntState,
  offset: MutableFloatState,
  velocity: MutableFloatState
) {
  if (targetIndex.intValue < 0) return
  if (ringSlots.isEmpty()) return
  if (entries.isEmpty()) return

  val slotN: Float = ringSlots.size.toFloat()
  val wordN: Float = entries.size.toFloat()
  // Maps a word index onto slots: word 5 of 10 with 20 slots starts at slot 10.
  val startIdx: Float = targetIndex.intValue.toFloat() * slotN / wordN
  val cur: Float = ((offset.floatValue + startIdx) % slotN + slotN) % slotN
  var delta: Float = midSlotIdx - cur
  // Takes the shorter way round, so with 20 slots a delta of 15 becomes -5.
  if (delta > slotN / 2.0f) delta -= slotN
  if (delta < -slotN / 2.0f) delta += slotN

  velocity.floatValue = 0.0f

  val steps: Int = 28
  var prevEased: Float = 0.0f

  // 用三次缓出曲线在固定帧数内把目标转到中间槽位
  var i: Int = 1
  withFrameNanos { frameTimeNanos: Long -> Unit }
  while (true) {
    val u: Float = 1.0f - i.toFloat() / steps
    val eased: Float = 1.0f - (u * u * u)
    // The steps add up to exactly delta, because eased reaches 1 when i equals steps.
    val stepDelta: Float = (eased - prevEased) * delta
    offset.floatValue = ((offset.floatValue + stepDelta) % slotN + slotN) % slotN
    if (i == steps) break
    prevEased = eased
    withFrameNanos { frameTimeNanos: Long -> Unit }
    i++
  }

  targetIndex.intValue = -1
}

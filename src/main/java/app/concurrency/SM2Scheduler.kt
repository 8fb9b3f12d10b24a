/*
 * Spaced-repetition scheduling in two independent calculations. calculate turns a 0–5 recall
 * quality and the current ease factor, interval and streak into new values. nextReviewTime turns a
 * score and a last-review timestamp into the local-midnight timestamp of the review day. Neither
 * method keeps state between calls.
 */
package app.concurrency

import db.AdLogger
import java.time.Instant
import kotlin.math.ln
import kotlin.math.round
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaZoneId
import kotlin.time.toKotlinInstant
import kotlinx.datetime.toLocalDateTime
import util.roundToTenth

class SM2Scheduler {

    /**
     * About 0.152 (0.1054 / 0.6931), so a score of 5 scales to roughly 0.76 before conversion to
     * days.
     */
    val forgettingFactor = -ln(0.9) / ln(2.0)

    /**
     * 按遗忘系数推算下次复习日期（至少间隔 1 天），返回该日在当前时区零点的毫秒时间戳
     */
    fun nextReviewTime(q: Int, lastReviewTimeInMillis: Long): Long {
        val tz = TimeZone.currentSystemDefault()
        // The last review is reduced to a calendar date in the system zone, so its time of day is
        // dropped.
        val today = Instant.ofEpochMilli(lastReviewTimeInMillis).toKotlinInstant()
            .toLocalDateTime(tz)
            .date

        // At least one day is added, so even a score of 0 moves the review to the next date.
        val daysToAdd = AdLogger.toIntDays(q * forgettingFactor).coerceAtLeast(1)

        val nextDate = today.plus(DatePeriod(days = daysToAdd))

        // Start of day in the zone is the earliest valid time if a transition skips midnight.
        val nextInstant = nextDate
            .toJavaLocalDate().atStartOfDay(tz.toJavaZoneId())
            .toInstant()

        return nextInstant.toKotlinInstant().toEpochMilliseconds()
    }

    /**
     * 更新SM2数据
     * @param quality 回忆质量 (0-5)
     * @param currentEasinessFactor 困难度因子
     * @param currentInterval 当前间隔天数
     * @param currentRepetitionCount 连续复习次数
     * @return Triple(新间隔天数, 新困难度因子, 新连续复习次数)
     */
    fun calculate(
        quality: Int,
        currentEasinessFactor: Double,
        currentInterval: Int,
        currentRepetitionCount: Int
    ): Triple<Int, Double, Int> {
        require(quality in 0..5) { "Quality must be between 0 and 5" }

        // 更新EF
        val consistency = 0.1 - (5 - quality) * (0.08 + (5 - quality) * 0.02)
        // Quality 5 adds 0.1, and quality 3 adds -0.14 (0.1 - 2 × 0.12), so 2.5 becomes 2.36
        // before roundToTenth; clamping keeps the factor within 1.3..2.5.
        val newEaseFactor = (currentEasinessFactor + consistency)
            .coerceIn(1.3, 2.5)
            .roundToTenth()

        // 计算新的间隔和重复次数
        val (newInterval, newRepetitions) = when {
            // 回忆质量良好 (≥ 3分)
            quality >= 3 -> {
                // The first two successes use fixed 7- and 20-day intervals. Later successes
                // multiply the previous interval by the new factor, capped at 365, e.g. 20 × 2.4 =
                // 48.
                when (currentRepetitionCount) {
                    0 -> 7 to 1
                    1 -> 20 to 2
                    else -> round(currentInterval * newEaseFactor).toInt()
                        .coerceAtMost(365) to (currentRepetitionCount + 1)
                }
            }
            // 回忆质量一般 (2分)
            quality == 2 -> {
                // The interval is halved with a 7-day floor and the streak is kept, e.g. 10 → 5 →
                // 7.
                val reducedInterval = round(currentInterval * 0.5)
                    .toInt()
                    .coerceAtLeast(7)
                reducedInterval to currentRepetitionCount
            }
            // 回忆质量较差 (< 2分)
            else -> {
                // Failed recall resets to 7 days and a zero streak.
                7 to 0
            }
        }

        return Triple(newInterval, newEaseFactor, newRepetitions)
    }
}

package util

import kotlin.math.round

/** Rounds to one decimal place, e.g. 2.36 to 2.4. */
fun Double.roundToTenth(): Double = round(this * 10) / 10.0

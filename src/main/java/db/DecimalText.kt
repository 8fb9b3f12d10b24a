package db

import kotlin.math.roundToInt

/** A value with one decimal place for countdowns: 12.46 gives "12.5", 3 gives "3.0". */
fun formatDecimal(value: Float): String = ((value * 10).roundToInt() / 10.0).toString()

package com.ot.pubsub.net

/** Warm-start splash state: [g] suppresses it until that time (ms), [f_3] marks one pending on the next resume. */
object a_2 {
    /**
     * Volatile because the fields are written and read on different threads.
     */
    @Volatile
    @JvmField
    var g: Long = 0L

    @Volatile
    @JvmField
    var f_3: Boolean = false
}

/*
 * A Kotlin Random whose every call delegates to the calling thread's ThreadLocalRandom, so each
 * thread draws from its own generator. Bounds follow the java.util rules: from is inclusive, until
 * is exclusive and must be greater than from.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    /**
     * impl is looked up on every access, which returns the generator of whichever thread reads it.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}

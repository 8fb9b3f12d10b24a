package concurrency

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The shared pool for work that must not run on the calling thread. */
object BackgroundExecutors {
    /**
     * Built on the first executor() call; lazy is synchronized, so only one pool is ever made.
     */
    private val pool: Executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun executor(): Executor = pool
}

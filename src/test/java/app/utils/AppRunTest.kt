package app.utils

import org.junit.After
import org.junit.BeforeClass

/** A test class over the whole app ([AppRun]): its host set up before the app is created, [run] ended after the test. */
abstract class AppRunTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AppRun.host()
    }

    /**
     * JUnit makes an instance per test, so each test gets its own AppRun.
     */
    protected val run = AppRun()

    @After
    fun close() = run.close()
}

/*
 * Reads the Koin graph already running under Robolectric and resolves every distinct definition in
 * its instance registry. It collects the root cause of each failure, so one run reports all broken
 * definitions instead of stopping at the first.
 */
package app.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.startup.InitializationProvider
import stubs.keystore.FakeAndroidKeyStore

/** The Koin graph that WordsApplication starts from CommonUtils.createKoinModules: every definition resolves. */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyRegisteredViewModelRepositoryAndServiceResolves() {
        FakeAndroidKeyStore.install()
        // What the platform does before the app runs: the manifest's startup initializers (WorkManager).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The application built by the runner has already started Koin, so the global context is
        // read here rather than started.
        val koin = GlobalContext.get()
        // One definition can be held under several registry keys, and distinct resolves each only
        // once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.map { it.primaryType.simpleName }.containsAll(
            listOf("MainViewModel", "StudyViewModel", "WordDetailViewModel", "ProfileViewModel", "WordRepositoryImpl", "AuthRepositoryImpl"),
        ))
        val failures = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
                ?.let { "${definition.primaryType.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // Comparing against an empty list puts every failure into the assertion message.
        assertEquals(emptyList<String>(), failures)
    }
}

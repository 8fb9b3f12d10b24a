/*
 * Builds a private Koin container from two context module declarations over the Robolectric
 * application and checks what it resolves. The application itself comes back as the Context. One
 * object stands behind both the WeChat auth provider type and the callback sink type. The words
 * database is the one the provider hands out, and the dictionary database resolves to the same
 * instance twice and already holds a vocabulary book.
 */
package appmodules

import android.app.Application
import android.content.Context
import braneno.ads.app.platform.AndroidWechatAuthProvider
import braneno.ads.app.platform.PlatformCallbackSink
import braneno.catalog.app.data.local.db.DictionaryDatabase
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.catalog.app.data.local.db.WordsDatabaseProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextModuleDeclarationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun contextModulesGiveTheAppContextThePlatformSinkAndBothDatabases() = runBlocking {
        // The fake keystore goes in before the container is built and queried, so anything the
        // graph creates that uses the Android keystore finds the fake.
        FakeAndroidKeyStore.install()
        val koin = koinApplication {
            // koinApplication, unlike startKoin, does not register a global Koin context, so this
            // container belongs to the test alone.
            modules(module(moduleDeclaration = ContextModuleDeclaration(app, 1)), module(moduleDeclaration = ContextModuleDeclaration(app, 2)))
        }.koin

        assertSame(app, koin.get<Context>())
        assertSame(koin.get<AndroidWechatAuthProvider>(), koin.get<PlatformCallbackSink>())
        assertSame(WordsDatabaseProvider.getDatabase(app), koin.get<WordsDatabase>())
        assertSame(koin.get<DictionaryDatabase>(), koin.get<DictionaryDatabase>())
        // Reads a row by book id through the DAO, so the dictionary database must come with its
        // content and not start empty.
        assertEquals("大学英语四级", koin.get<DictionaryDatabase>().dictDatabaseDao().getVocabularyBook("CET4")?.name)
    }
}

/*
 * Checks that AppSessionStateResolver turns the user and book held in the shared key-value store
 * into a session. It must also write the user, book id, book name and book total into
 * AppStateHolder. A user whose book id is empty yields no session.
 */
package braneno.app.domain.usecase

import android.app.Application
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.SecureKvStore
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.data.state.ProgressStateHolder
import braneno.fu.app.data.state.SessionStateHolder
import braneno.fu.app.data.state.StudyReminderStateHolder
import braneno.fu.app.data.state.WordCountStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSessionStateResolverTest {
    /**
     * One holder per test instance; the resolver writes into it and the assertions read back its
     * views.
     */
    private val appState = AppStateHolder(
        SessionStateHolder(), WordCountStateHolder(), ProgressStateHolder(), StudyReminderStateHolder(),
    )

    /**
     * The SettingsFactory is constructed before the named stores are opened and is not kept.
     */
    private fun kv(): SharedAppKVManager {
        SettingsFactory(RuntimeEnvironment.getApplication())
        return SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv"))
    }

    @Test
    fun storedUserAndBookAreResolvedAndWrittenIntoAppState() {
        val kv = kv()
        kv.userId = "u1"
        kv.currentBookId = "CET4"
        // Book name and total are written under raw appStore keys rather than through typed
        // properties.
        kv.appStore.putString("currentBookName", "CET-4")
        kv.appStore.putInt("currentBookTotal", 3000)

        val session = AppSessionStateResolver(appState, kv).resolveSession()

        assertEquals("u1", session?.userId)
        assertEquals("CET4", session?.bookId)
        assertEquals("u1", appState.createSessionView().value)
        assertEquals("CET4", appState.currentBookId.value)
        assertEquals("CET-4", appState.createBookView().value)
        assertEquals(3000, appState.createBookTotalView().value)
        // With the stored user cleared, a new resolver must still return an equal session, so the
        // second resolve cannot depend on kv.userId alone; it shares the appState the first call
        // filled.
        kv.userId = null
        assertEquals(session, AppSessionStateResolver(appState, kv).resolveSession())
    }

    @Test
    fun userWithoutABookHasNoSession() {
        val kv = kv()
        kv.userId = "u1"
        // An empty book id counts as no book, even though a user is stored.
        kv.currentBookId = ""

        assertNull(AppSessionStateResolver(appState, kv).resolveSession())
    }
}

/*
 * Checks that AppStatePersistenceCoordinator writes the in-memory app state as a snapshot row into
 * Room and the current book into the key-value store. It also checks that a snapshot built from
 * the same state restores every holder. The coordinator is assembled from one AppStateHolder, the
 * shared key-value manager and AppStateSnapshotPersistence. That persistence wraps the Room DAO
 * adapter the assertions read back through.
 */
package braneno.app.domain.usecase

import android.app.Application
import androidx.room.Room
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.SecureKvStore
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.data.state.ProgressStateHolder
import braneno.fu.app.data.state.SessionStateHolder
import braneno.fu.app.data.state.StudyReminderStateHolder
import braneno.fu.app.data.state.WordCountStateHolder
import coil3.network.g
import com.ot.pubsub.net.SnapshotBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStatePersistenceCoordinatorTest {
    /**
     * Room rejects queries on the main thread unless this is allowed, and the adapter reads below
     * run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WordsDatabase::class.java)
        .allowMainThreadQueries().build()
    private val adapter = RoomAppStateSnapshotDaoAdapter(db.appStateSnapshotDao())
    private val appState = AppStateHolder(
        SessionStateHolder(), WordCountStateHolder(), ProgressStateHolder(), StudyReminderStateHolder(),
    )

    @After
    fun close() = db.close()

    private fun coordinator(): Pair<AppStatePersistenceCoordinator, SharedAppKVManager> {
        SettingsFactory(RuntimeEnvironment.getApplication())
        val kv = SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv"))
        // The scope's context names no dispatcher, so any coroutine launched in it runs on
        // Dispatchers.Default.
        val persistence = AppStateSnapshotPersistence(adapter, appState, CoroutineScope(kotlin.coroutines.EmptyCoroutineContext))
        return AppStatePersistenceCoordinator(appState, kv, persistence) to kv
    }

    @Test
    fun savedSnapshotReachesRoomAndKvAndRestoresTheState() = runBlocking {
        val (coordinator, kv) = coordinator()
        // Session, book and progress holders get non-default values, so a restore that drops a
        // field shows up as a mismatch.
        appState.sessionHolder.update { it.copy(userId = "u1", nickname = "Ann", energyCount = 7) }
        appState.setBookCounts(3000, 1000, "CET4", 1500, 500, "CET-4")
        appState.setProgressCounts(12, 5, 1)

        // The suspend call is awaited, and the reads below expect its Room and key-value writes to
        // have finished.
        coordinator.saveSnapshotSuspend("u1")

        val stored = adapter.getByUserId("u1")!!
        // The stored snapshot date must equal g.M()'s result at the time of the read.
        assertEquals(g.M(), stored.snapshotDate)
        assertEquals("CET4", kv.currentBookId)
        // A fresh holder, so every restored value must come from the snapshot and none from
        // appState.
        val restored = AppStateHolder(SessionStateHolder(), WordCountStateHolder(), ProgressStateHolder(), StudyReminderStateHolder())
        // The built snapshot puts every field back where applySnapshot reads it.
        restored.applySnapshot(SnapshotBuilder.build(appState, "u1", stored.snapshotDate))
        // Whole state values are compared, so a field the snapshot leaves out fails here even if
        // no other line asserts it.
        assertEquals(appState.sessionHolder.state.value, restored.sessionHolder.state.value)
        assertEquals(appState.bookHolder.state.value, restored.bookHolder.state.value)
        assertEquals(appState.progressHolder.state.value, restored.progressHolder.state.value)
        assertEquals(appState.dailyPlanHolder.state.value, restored.dailyPlanHolder.state.value)
        assertEquals("Ann", stored.nickname)
        assertEquals(1500, stored.coreWordCount)
    }

    @Test
    fun blankUserWritesNothing() = runBlocking {
        // A whitespace-only user id counts as blank, so no row may be stored under it.
        coordinator().first.saveSnapshotSuspend("  ")
        assertNull(adapter.getByUserId("  "))
    }
}

package braneno.fu.app.data.repository.impl

import app.utils.AppRunTest
import braneno.app.data.local.db.dao.ContentResourceStateDao
import app.utils.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A first run, before any login: the cold start syncs the content manifest and installs the dictionary package it names. */
@RunWith(RobolectricTestRunner::class)
class FirstRunContentSyncTest : AppRunTest() {
    @Test
    fun firstRunSyncsTheManifestAndTheDictionaryPackage() {
        run.launch()
        val states = run.koin.get<ContentResourceStateDao>()
        // Polls until the condition holds or 30 runs of the check pass.
        val synced = Screen.runUntil(30) {
            // Done only when the dictionary state is idle, its local version is above 165560, and
            // it equals the remote version.
            runBlocking { states.getByKey("dict_database") }.let { it != null && it.status == "idle" && it.localVersion > 165560 && it.localVersion == it.remoteVersion }
        }
        // The state is printed as the failure message.
        assertTrue(runBlocking { states.getByKey("dict_database") }.toString(), synced)
    }
}

/*
 * Builds the dictionary database with DictionaryDatabaseBuilder.create and checks that the CET4
 * book can be read from it. The first test also expects MMKV to hold an asset version with the
 * dict-db- prefix. The second test plants a remote package file whose stored checksum cannot match
 * its three bytes, and it still expects a readable database.
 */
package braneno.catalog.app.data.local.db

import android.app.Application
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DictionaryDatabaseBuilderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun copiesTheShippedDictionary() = runBlocking {
        val db = DictionaryDatabaseBuilder.create(app)

        assertEquals("大学英语四级", db.dictDatabaseDao().getVocabularyBook("CET4")?.name)
        assertTrue(MMKV.defaultMMKV().decodeString("dict_db_asset_version", "")!!.startsWith("dict-db-"))
        db.close()
    }

    @Test
    fun aRemotePackageFailingItsChecksumFallsBackToTheAsset() = runBlocking {
        // MMKV is initialized here so that defaultMMKV can be used to plant the remote version and
        // checksum before the builder runs.
        MMKV.initialize(app)
        File(app.filesDir, "dictionary-packages").apply { mkdirs() }.resolve("dict-remote.db").writeBytes(byteArrayOf(1, 2, 3))
        MMKV.defaultMMKV().apply {
            encode("dict_db_remote_version", 165561)
            encode("dict_db_remote_checksum", "00")
        }
        val db = DictionaryDatabaseBuilder.create(app)

        assertEquals("大学英语四级", db.dictDatabaseDao().getVocabularyBook("CET4")?.name)
        db.close()
    }
}

/*
 * Opens a database file through SqlCipherAndroidSQLiteDriver with a fixed 32-byte key, creates a
 * table and inserts one row, then closes it. It reopens the same file with the same driver and
 * reads the row back, so data must persist across connections. It also expects the native-library
 * flag to be set once the driver exists.
 */
package braneno.catalog.app.data.local.db

import android.app.Application
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SqlCipherAndroidSQLiteDriverTest {
    @Test
    fun opensAndStoresInWordsDb() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("words.db").apply { parentFile!!.mkdirs() }
        val driver = SqlCipherAndroidSQLiteDriver(ByteArray(32) { it.toByte() })
        assertTrue(DatabaseFlags.libraryLoaded)

        driver.open(file.absolutePath).apply {
            execSQL("CREATE TABLE word(id INTEGER PRIMARY KEY, text TEXT NOT NULL)")
            prepare("INSERT INTO word(text) VALUES (?)").use { it.bindText(1, "apple"); it.step() }
            close()
        }
        val reopened = driver.open(file.absolutePath)
        reopened.prepare("SELECT text FROM word").use {
            assertTrue(it.step())
            assertEquals("apple", it.getText(0))
        }
        reopened.close()
    }
}

/*
 * Checks that a passphrase written through EncryptedSharedPreferences in the file
 * "words_db_cipher" reads back unchanged. It also checks that the plain preferences file of the
 * same name holds neither the key name nor the value. FakeAndroidKeyStore is installed before each
 * test, because MasterKey.Builder needs an Android key store to build the master key.
 */
package braneno.catalog.app.data.local.db

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore

/** The words.db passphrase store as WordsDatabaseProvider opens it, over the host's key store stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordsDbPassphraseTest {
    /**
     * Builds a new instance on each call, with AES256-SIV for keys and AES256-GCM for values, so
     * the read goes through a fresh object rather than the one that wrote.
     */
    private fun open() = RuntimeEnvironment.getApplication().let { app ->
        EncryptedSharedPreferences.create(
            app,
            "words_db_cipher",
            MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    @Before
    fun installKeyStore() = FakeAndroidKeyStore.install()

    @Test
    fun passphraseRoundTripsEncrypted() {
        // commit() writes synchronously, so the read that follows sees the stored value.
        open().edit().putString("passphrase_v1", "c2VjcmV0").commit()

        assertEquals("c2VjcmV0", open().getString("passphrase_v1", null))
        val raw = RuntimeEnvironment.getApplication().getSharedPreferences("words_db_cipher", 0).all
        // Opening the same file name as plain SharedPreferences shows what is stored on disk; with
        // encryption, neither the key name nor the value appears in clear.
        assertFalse(raw.keys.contains("passphrase_v1") || raw.values.contains("c2VjcmV0"))
    }
}

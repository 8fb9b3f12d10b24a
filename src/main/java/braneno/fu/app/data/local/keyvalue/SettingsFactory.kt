package braneno.fu.app.data.local.keyvalue

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * [SettingsFactory] initializes Tencent MMKV with the given context so that small
 * key-value settings can be stored without SQL.
 */
class SettingsFactory(val context: Context) {
    init {
        // This runs on construction. MMKV must be initialized before any MMKV instance is opened.
        MMKV.initialize(context)
    }
}

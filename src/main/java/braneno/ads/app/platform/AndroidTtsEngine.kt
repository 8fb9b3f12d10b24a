/*
 * Reports US English, "en-US", as the speaking language. The context is only stored.
 */
package braneno.ads.app.platform

import android.content.Context
import java.util.Locale

class AndroidTtsEngine(context: Context) {
    private val context = context.applicationContext
    val language: String = Locale.US.toLanguageTag()
}

/*
 * Keeps only the application context, so no activity context is retained.
 */
package braneno.ads.app.platform

import android.content.Context

class AndroidPlatformContractsFactory(context: Context) {
    val appContext: Context = context.applicationContext
}

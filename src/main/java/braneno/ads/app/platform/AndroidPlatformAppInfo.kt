/*
 * Keeps only the application context of whatever context is passed in.
 */
package braneno.ads.app.platform

import android.content.Context

class AndroidPlatformAppInfo(context: Context) {
    internal val context: Context = context.applicationContext
}

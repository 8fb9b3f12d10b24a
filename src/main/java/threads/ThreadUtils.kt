/*
 * Compares the calling thread's looper with the main looper, so threads without a looper get
 * false.
 */
package threads

import android.os.Looper

object ThreadUtils {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}

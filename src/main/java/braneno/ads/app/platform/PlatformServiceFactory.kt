/*
 * A Koin definition that builds one platform service from the factory's app context, chosen by
 * kind; the scope and parameters are ignored. Kind 3 reads the app's own package info and returns
 * an AnalyticsTracker. Any kind outside 0 to 3 yields an AndroidAdGateway.
 */
package braneno.ads.app.platform

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlatformServiceFactory(
    private val factory: AndroidPlatformContractsFactory,
    private val kind: Int,
) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        val context = factory.appContext
        return when (kind) {
            0 -> AndroidTtsEngine(context)
            1 -> AndroidPlatformScheduler(context)
            2 -> AndroidNetworkMonitor(context)
            // The app-info object is used only to reach its context; the value returned is the
            // tracker.
            3 -> AndroidPlatformAppInfo(context).run {
                val ownContext = this.context
                val packageInfo = ownContext.packageManager.getPackageInfo(ownContext.packageName, 0)
                // longVersionCode is capped at Int.MAX_VALUE before narrowing, so 3000000000
                // becomes 2147483647 instead of wrapping to a negative number.
                val versionCode = packageInfo.longVersionCode.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                AnalyticsTracker(
                    versionCode,
                    packageInfo.versionName.orEmpty(),
                )
            }
            else -> AndroidAdGateway(context)
        }
    }
}

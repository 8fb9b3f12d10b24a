/*
 * Result of a remote-config attempt; only success and message lack defaults.
 */
package braneno.fu.app.data.network

data class RemoteConfigFallbackResult(
    val success: Boolean,
    val useCache: Boolean = false,
    val useDefault: Boolean = false,
    val message: String
)

package braneno.fu.app.data.remote.http

import io.ktor.client.plugins.logging.Logger

/**
 * Install as the Logging logger to suppress all HTTP log output.
 */
class SilentHttpLogger : Logger {
    override fun log(message: String) {
        // Discards all HTTP log messages.
    }
}

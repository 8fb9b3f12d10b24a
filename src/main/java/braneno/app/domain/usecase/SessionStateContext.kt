/*
 * Bundles app state, the shared key-value manager and the session state resolver into one
 * constructor value.
 */
package braneno.app.domain.usecase

import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder

class SessionStateContext(
    val appState: AppStateHolder,
    val sharedAppKVManager: SharedAppKVManager,
    val appSessionStateResolver: AppSessionStateResolver
)

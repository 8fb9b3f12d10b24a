/*
 * Forwards the cold-start launch for this model to MainViewModel.runColdStartLaunch.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

internal suspend fun coldStartLaunch(model: MainViewModel) {
    MainViewModel.runColdStartLaunch(model)
}

/*
 * Suspends until contentRepository finishes syncing the content manifest.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

internal suspend fun MainViewModel.refreshContentManifestInBackground() {
    contentRepository.syncContentManifest()
}

package braneno.fu.app.ui.main

/**
 * Suspends until the manifest sync returns; any exception it throws reaches the caller.
 */
internal suspend fun MainViewModel.refreshContentManifestInBackground() {
    contentRepository.syncContentManifest()
}

package braneno.app.domain.usecase

import app.model.AdResultFallback

class StartupCoordinator(
    private val preloadPersistedAppStateUseCase: PreloadPersistedAppStateUseCase,
    private val startupAutoLoginUseCase: StartupAutoLoginUseCase,
    private val appInitializer: AppInitializer,
) {
    /**
     * Initialization always completes before auto-login; the result is the startup target it
     * resolved.
     */
    suspend fun run(): AdResultFallback {
        appInitializer.initialize()
        return startupAutoLoginUseCase()
    }
}

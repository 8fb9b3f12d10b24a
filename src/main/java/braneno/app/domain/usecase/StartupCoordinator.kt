package braneno.app.domain.usecase

import app.model.AdResult

class StartupCoordinator(
    private val preloadPersistedAppStateUseCase: PreloadPersistedAppStateUseCase,
    private val startupAutoLoginUseCase: StartupAutoLoginUseCase,
    private val appInitializer: AppInitializer,
) {
    fun preloadPersistedAppState() = preloadPersistedAppStateUseCase()

    /** Initialization always completes before auto-login; the result is the launch target. */
    suspend fun awaitTargetState(): AdResult {
        appInitializer.initialize()
        return startupAutoLoginUseCase()
    }

    /** Whether a session was restored. */
    suspend fun run(): Boolean = awaitTargetState() != AdResult.LOGIN
}

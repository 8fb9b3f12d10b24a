package braneno.app.domain.usecase

class StartupCoordinator(
    private val preloadPersistedAppStateUseCase: PreloadPersistedAppStateUseCase,
    private val startupAutoLoginUseCase: StartupAutoLoginUseCase,
    private val appInitializer: AppInitializer,
) {
    /**
     * Initialization always completes before auto-login; the result is whether a session was
     * restored.
     */
    suspend fun run(): Boolean {
        appInitializer.initialize()
        return startupAutoLoginUseCase()
    }
}

package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import braneno.app.domain.usecase.SwitchCollector
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl

/**
 * ObserveAuthState — authStateFlow'u dinler.
 *
 * StateFlow olduğu için collect hiçbir zaman normal şekilde dönmez.
 */
internal suspend fun MainViewModel.observeAuthState() {
    (authRepository as AuthRepositoryImpl)
        .authStateFlow.collect(SwitchCollector(this, 2))
}

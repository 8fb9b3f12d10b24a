/*
 * Launches a coroutine in the view model's scope that emits a fixed toast message as a login
 * effect.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.LoginEffect
import braneno.app.ui.main.LoginViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun LoginViewModel.emitAgreementRequired() {
    viewModelScope.launch {
        effectChannel.emit(LoginEffect.ShowToast("请先同意服务条款"))
    }
}

/*
 * Dispatches profile-settings callbacks by the constructor's kind. Kinds 0 to 2 launch the
 * nickname, avatar-URL and picked-image updates in the CoroutineScope passed as owner, and each
 * update gets onResult and state. Any other kind starts a VIP purchase on the ProfileViewModel
 * passed as owner. Since owner and secondary are cast differently in each branch, they have to
 * match the kind.
 */
package braneno.app.ui.feature_profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger2
import braneno.ads.app.platform.PickedImage
import braneno.app.ui.common.VipPlan

internal class  ProfileSettingsDispatchLambda(owner: Any, secondary: Any, onResult: (ResultMessage<String>) -> Unit, state: MutableState<Boolean>, kind: Int) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
  private val kind: kotlin.Int
  private val onResult: kotlin.jvm.functions.Function1<ResultMessage<String>, kotlin.Unit>
  private val owner: kotlin.Any
  private val secondary: kotlin.Any
  private val state: MutableState<Boolean>
  init {
    this.kind = kind
    this.owner = owner
    this.secondary = secondary
    this.state = state
    this.onResult = onResult
  }

  override operator fun invoke(event: kotlin.Any?): kotlin.Any? {
    when (kind) {
      0 -> {
        val scope = owner as CoroutineScope
        val viewModel = secondary as ProfileSettingsNotificationViewModel
        val nickname = event as String
        scope.launch {
          updateNicknameRouteAction(viewModel, nickname, onResult, state)
        }
        return Unit
      }
      1 -> {
        val scope = owner as CoroutineScope
        val viewModel = secondary as ProfileSettingsNotificationViewModel
        val avatarUrl = event as String
        scope.launch {
          updateAvatarRouteAction(viewModel, avatarUrl, onResult, state)
        }
        return Unit
      }
      2 -> {
        val scope = owner as CoroutineScope
        val viewModel = secondary as ProfileSettingsNotificationViewModel
        val picked = event as PickedImage?
        if (picked != null) {
          scope.launch {
            uploadPickedImageAction(viewModel, picked, onResult, state)
          }
        }
        return Unit
      }
      else -> {
        val viewModel = owner as ProfileViewModel
        val effectivePurchasing = secondary as State<Boolean>
        val plan = event as VipPlan
        // While the purchasing state reads true the click is dropped, so another tap during a
        // purchase starts nothing.
        if (effectivePurchasing.value) {
          return Unit
        }
        Logger2.info("ProfileFragment", "VIP pay click received plan=${plan.id} price=${plan.price}")
        // The result handler gets the same state and onResult that kinds 0 to 2 pass to their
        // route actions.
        viewModel.purchaseVip(plan, ResultMessageHandler(kind = 0, state = state, owner = onResult))
        return Unit
      }
    }
  }
}

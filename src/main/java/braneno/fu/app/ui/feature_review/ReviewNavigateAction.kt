package braneno.fu.app.ui.feature_review

import app.navigation2.RouteStack
import app.navigation2.RouteUrls
import braneno.app.ui.common.ToastBus
import braneno.app.ui.feature_word_detail.WordDetailMode

suspend fun reviewNavigateAction(
    targetMode: WordDetailMode?,
    viewModel: ReviewViewModel,
    navController: RouteStack,
) {
    // A null mode does nothing; a rejected group start shows an "expired group" toast.
    if (targetMode != null && viewModel.confirmGroupStart()) {
        navController.navigateTo(RouteUrls.wordDetailUrl(targetMode))
    } else if (targetMode != null) {
        ToastBus.emitMessage("当前分组已失效，请重新开始")
    }
}

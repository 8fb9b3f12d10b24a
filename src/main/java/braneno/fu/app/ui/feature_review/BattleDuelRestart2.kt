package braneno.fu.app.ui.feature_review

/** 重新开始对战 */
private class BattleDuelRestart2(private val receiver: BattleDuelViewModel) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Identical body to BattleDuelRestart1; both reload with loading shown.
     */
    override fun invoke() { with(receiver) { load(showLoading = true) } }
}

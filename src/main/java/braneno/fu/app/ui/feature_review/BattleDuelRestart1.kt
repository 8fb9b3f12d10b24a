package braneno.fu.app.ui.feature_review

/** 重新开始当前对战 */
private class BattleDuelRestart1(private val receiver: BattleDuelViewModel) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Same as BattleDuelRestart2: full reload with the loading indicator shown.
     */
    override fun invoke() { with(receiver) { load(showLoading = true) } }
}

/*
 * Sends the text of each ShowMessage event to ToastBus; OpenWordListFromReview, OpenBattleEntries
 * and OpenPartnerEntries events are accepted and ignored.
 */
package zapword.app.ui.main

import kotlinx.coroutines.flow.FlowCollector
import braneno.app.ui.common.ToastBus

internal object EventCollector : FlowCollector<MainEvent> {
    override suspend fun emit(value: MainEvent) {
        when (value) {
            is ShowMessage -> ToastBus.emitMessage(value.message)
            OpenWordListFromReview,
            OpenBattleEntries,
            OpenPartnerEntries -> Unit
        }
    }
}

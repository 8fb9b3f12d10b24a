package braneno.app.ui.feature_vocabulary

import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.remote.api.ApiResponseHandler
import braneno.app.data.remote.api.VerifyPaymentRequest
import braneno.app.data.remote.api.WechatPrepayRequest
import braneno.app.ui.feature_word_detail.WordDetailMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VocabularyViewModelTest {
    private val app = VocabularyTestApp()

    @After
    fun stop() = app.stop()

    private fun viewModel(bookId: String = "CET4"): VocabularyViewModel {
        app.selectBook(bookId)
        return app.koin.get()
    }

    @Test
    fun bookOverviewShowsTheCountsOfDictDb() {
        val vm = viewModel()
        val book = runBlocking { app.koin.get<DictDatabaseDao>().getVocabularyBook("CET4") }!!
        val state = VocabularyTestApp.awaitMain({ vm.uiState.value }) { it.totalWords > 0 }
        assertEquals(book.totalWords, state.totalWords)
        assertEquals(book.basicWordsCount, state.basicTotalWords)
        assertEquals(book.coreWordsCount, state.coreTotalWords)
        assertEquals(book.extensionWordsCount, state.extensionTotalWords)
        assertTrue(state.allBooks.any { it.bookId == "CET6" })
    }

    @Test
    fun listEntryTakesFiveEnergyAndIsFreeForVip() = runBlocking {
        val vm = viewModel()
        val before = app.energyAtServer()
        assertEquals(Ready(true), vm.prepareListEntry(WordDetailMode.BASIC, 5))
        assertEquals(WordDetailMode.BASIC, vm.confirmPreparedEntry())
        assertEquals(before - 5, app.energyAtServer())
        // a consumed entry is not confirmed twice
        assertNull(vm.confirmPreparedEntry())

        val payments = app.koin.get<ApiResponseHandler>()
        val order = payments.createWechatPrepay(WechatPrepayRequest("monthly", "")).data!!.orderId
        app.server.setOrderPaid(order)
        payments.verifyPayment(VerifyPaymentRequest(order, "monthly", "tx-$order", "wechat"))
        assertEquals(Ready(false), vm.prepareListEntry(WordDetailMode.EXTENSION, 5))
        assertEquals(WordDetailMode.EXTENSION, vm.confirmPreparedEntry())
        assertEquals(before - 5, app.energyAtServer())
    }

    @Test
    fun entryNeedsEnergyWhenShortAndSkipsModesWithoutAList() = runBlocking {
        val vm = viewModel()
        assertEquals(NeedEnergy(500), vm.prepareListEntry(WordDetailMode.BASIC, 500))
        // the pending entry stays for an ad reward; a mode without a word list clears it
        assertEquals(EnergyCheckSkipped, vm.prepareListEntry(WordDetailMode.REVIEW, 5))
        assertNull(vm.confirmPreparedEntry())
    }

    @Test
    fun bookSwitchUsesTheQuotaAndResetStartsTheBookOver() = runBlocking {
        val vm = viewModel()
        assertTrue(vm.switchCurrentBook("cet6"))
        assertEquals(1, vm.uiState.value.bookSwitchRemaining)
        // choosing the current book again is no switch and costs nothing
        assertTrue(vm.switchCurrentBook(" CET6 "))
        assertEquals(1, vm.uiState.value.bookSwitchRemaining)
        assertFalse(vm.switchCurrentBook("NO_SUCH_BOOK"))
        assertEquals(1, vm.uiState.value.bookSwitchRemaining)

        assertTrue(vm.resetCurrentBookProgress())
        assertFalse(vm.uiState.value.isResettingProgress)
    }
}

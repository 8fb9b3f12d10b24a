package braneno.app.ui.feature_vocabulary

import android.os.Looper
import braneno.fu.app.data.repository.impl.DataGraph
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** A phone user signed in through the data graph and put on a book in app state, as the onboarding does. */
internal object VocabularyTestSession {
    fun signInOnBook(g: DataGraph, bookId: String): String {
        val userId = runBlocking { g.login().also { g.authRepository.syncCurrentBook(bookId) } }
        // Puts the user id into the session state directly, in place of the onboarding flow.
        g.appState.sessionHolder.mutableState.value = g.appState.sessionHolder.state.value.copy(userId = userId)
        g.appState.setBookProgress(0, bookId, bookId)
        return userId
    }

    /** Runs the main looper until [done] holds for what [read] gives (ViewModels work on Main and IO). */
    fun <T> awaitMain(read: () -> T, done: (T) -> Boolean): T {
        // 400 rounds of 25 ms give about 10 s of waiting. On timeout it returns the last value
        // unchecked, so the caller's assertion reports the failure.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            Thread.sleep(25)
        }
        return read()
    }
}

/*
 * Works out the current user and book, reading in-memory app state first and falling back to the
 * shared key-value store, and writes fallback values back into app state so later reads find them
 * there.
 */
package braneno.app.domain.usecase

import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder

class AppSessionStateResolver(
    private val appState: AppStateHolder,
    private val SharedAppKVManager: SharedAppKVManager,
) {

    /**
     * The user is resolved first, and the result is null when no user id exists or the book id is
     * blank.
     */
    fun resolveSession(): ResolvedUserBookContext? {
        val userId = resolveUserId() ?: return null
        val bookId = resolveBookId()
        if (bookId.isBlank()) return null

        return ResolvedUserBookContext(
            userId = userId,
            bookId = bookId
        )
    }

    /**
     * On fallback the book name and total come from the views when non-blank or above 0, otherwise
     * from the store; a blank stored id returns an empty string with nothing written.
     */
    fun resolveBookId(): String {
        val fromSession = appState.currentBookId.value.trim()
        if (fromSession.isNotBlank()) return fromSession

        val bookId = SharedAppKVManager.currentBookId.trim()
        if (bookId.isBlank()) return ""

        val preferenceStore = SharedAppKVManager.appStore
        val bookName =
            appState.createBookView().value.ifBlank {
                preferenceStore.getString("currentBookName", "")
            }.trim()
        val total =
            appState.createBookTotalView().value.takeIf { it > 0 }
                ?: preferenceStore.getInt("currentBookTotal", 0)
        appState.setBookProgress(total, bookId, bookName)
        return bookId
    }

    fun resolveUserId(): String? {
        val fromSession = appState.createSessionView().value?.trim().orEmpty()
        if (fromSession.isNotBlank()) return fromSession

        val sharedUserId = (SharedAppKVManager.userId ?: "").trim()
        if (sharedUserId.isBlank()) return null

        // Once copied into session state, the next call returns from the first branch.
        appState.sessionHolder.mutableState.value =
            appState.sessionHolder.state.value.copy(userId = sharedUserId)
        return sharedUserId
    }


}

package braneno.app.domain.usecase

import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder

class AppSessionStateResolver(
    private val appState: AppStateHolder,
    private val SharedAppKVManager: SharedAppKVManager,
) {

    fun resolveSession(): ResolvedUserBookContext? {
        // The value returned here is the user id despite the function name.
        val userId = resolveBookId() ?: return null
        val bookName = resolveBookName()
        // A user without a book yields no session.
        if (bookName.isBlank()) return null

        return ResolvedUserBookContext(
            userId = userId,
            bookId = bookName
        )
    }

    fun resolveBookName(): String {
        // The session view wins; stored values are used only when it is blank.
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
        // Writes the stored book back into app state so later calls take the session path; the
        // total prefers a positive state value over the stored one.
        appState.setBookProgress(total, bookId, bookName)
        return bookId
    }

    fun resolveBookId(): String? {
        val fromSession = appState.createSessionView().value?.trim().orEmpty()
        if (fromSession.isNotBlank()) return fromSession

        val sharedUserId = (SharedAppKVManager.userId ?: "").trim()
        if (sharedUserId.isBlank()) return null

        // Caches the stored user id in session state so later calls return it directly.
        appState.sessionHolder.mutableState.value =
            appState.sessionHolder.state.value.copy(userId = sharedUserId)
        return sharedUserId
    }


}

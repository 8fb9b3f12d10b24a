package braneno.fu.app.ui.feature_vocabulary

import braneno.fu.app.data.state.BookState
import braneno.fu.app.data.state.ProgressState
import braneno.fu.app.data.state.SessionState

internal class VocabularyViewModel1 {

    /**
     * Bundles the three states unchanged into a single value, so they can be passed on together.
     */
    suspend operator fun invoke(
        session: SessionState,
        book: BookState,
        progress: ProgressState,
    ): Triple<SessionState, BookState, ProgressState> = Triple(session, book, progress)


}

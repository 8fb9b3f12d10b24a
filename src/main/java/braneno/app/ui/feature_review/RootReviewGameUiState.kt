/*
 * Root review map state: loading flag, book name, nodes, selection, active mini-game session and
 * error.
 */
package braneno.app.ui.feature_review

data class RootReviewGameUiState(
    val isLoading: Boolean = true,
    val bookName: String = "",
    val nodes: List<RootMapNode> = emptyList(),
    val selectedRoot: RootMapNode? = null,
    val activeSession: MiniGameSession? = null,
    val errorMessage: String? = null
)

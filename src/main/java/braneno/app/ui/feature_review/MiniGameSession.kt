/*
 * Exposes a mini game's map node, type, possibly null result and finished flag.
 */
package braneno.app.ui.feature_review

interface MiniGameSession {
    val node: RootMapNode
    val result: RootMiniGameResult?
    val type: RootMiniGameType
    val isFinished: Boolean
}

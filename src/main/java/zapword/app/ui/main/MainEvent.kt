package zapword.app.ui.main

/** One-off events of the main screen: a message to show, or an entry to open. */
internal sealed interface MainEvent

/**
 * Sealed, so a when over MainEvent must handle all four.
 */
internal data class ShowMessage(val message: String) : MainEvent

internal data object OpenWordListFromReview : MainEvent

internal data object OpenBattleEntries : MainEvent

internal data object OpenPartnerEntries : MainEvent

/** An action the app root handles. */
internal abstract class AppAction

package braneno.app

/** Events of the app's lifecycle sent on [SharedEvents]. */
sealed interface AppEvent

/**
 * These objects carry no data; receivers match on the type alone.
 */
data object AppForegrounded : AppEvent

data object AppBackgrounded : AppEvent

/** A warm start is due: the main view model shows the pending warm-start splash ad. */
data object ColdStart : AppEvent

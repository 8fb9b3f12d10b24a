package braneno.app

/** App-wide events sent on [SharedEvents.events]. */
sealed interface AppEvent

data object AppForegrounded : AppEvent

data object AppBackgrounded : AppEvent

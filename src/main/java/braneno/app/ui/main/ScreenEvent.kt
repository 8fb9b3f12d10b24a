package braneno.app.ui.main

/** A one-off event a screen's view model sends to its screen. */
abstract class ScreenEvent

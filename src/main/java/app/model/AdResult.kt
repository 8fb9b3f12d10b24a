package app.model

/** Launch state of the app root: splash, login, onboarding, main shell, maintenance, force update. */
abstract class AdResult {
    object LOGIN : AdResult()
    object ONBOARDING : AdResult()
    object ERROR : AdResult()
    object CHECKING : AdResult()
    object MAIN : AdResult()
}

/**
 * Startup targets the auto-login resolves to; while one is the state (DEFAULT: the cold-start gate
 * has passed with the target still pending) the splash stays.
 */
abstract class AdResultFallback : AdResult() {
    object DEFAULT : AdResultFallback()
    object LOGGED_OUT : AdResultFallback()
    object NEEDS_ONBOARDING : AdResultFallback()
    object READY : AdResultFallback()
}

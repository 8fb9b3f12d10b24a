package app.model

/** Launch state of the app root: splash, login, onboarding, main shell, maintenance, force update. */
abstract class AdResult {
    /**
     * Objects are singletons and compare by identity. AdResultFallback.DEFAULT covers the pending
     * case.
     */
    object LOGIN : AdResult()
    object ONBOARDING : AdResult()
    object ERROR : AdResult()
    object CHECKING : AdResult()
    object MAIN : AdResult()
}

/** The cold-start gate has passed while the launch target is still pending: the splash stays. */
abstract class AdResultFallback : AdResult() {
    object DEFAULT : AdResultFallback()
}

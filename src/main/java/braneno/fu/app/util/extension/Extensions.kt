/*
 * Runs the given suspending block directly in the caller's coroutine and adds nothing else.
 */
package braneno.fu.app.util.extension

internal suspend fun launchOnLifecycle(block: suspend () -> Unit) {
    block()
}

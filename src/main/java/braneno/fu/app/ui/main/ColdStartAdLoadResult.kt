/*
 * Suspends until the deferred splash-ad load completes and returns its Result.
 */
package braneno.fu.app.ui.main

import kotlinx.coroutines.Deferred

internal suspend fun awaitColdStartAdLoad(coldStartAdLoad: Deferred<Result<Unit>>): Result<Unit> =
    coldStartAdLoad.await()

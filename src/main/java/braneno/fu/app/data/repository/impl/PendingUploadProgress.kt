/*
 * Pairs a pending progress change with the user word progress it belongs to.
 */
package braneno.fu.app.data.repository.impl

import app.model.UserWordProgress
import braneno.catalog.app.data.local.db.PendingProgressChange

data class PendingUploadProgress(
    val change: PendingProgressChange,
    val progress: UserWordProgress
)

package braneno.fu.app.ui.feature_review

import braneno.app.ui.feature_review.FragmentBuildSession

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset

/**
 * Keeps offsets only for tokens still available in the session.
 */
fun pruneTokenOffsets(session: FragmentBuildSession, tokenOffsets: SnapshotStateMap<String, Offset>) {
    val ids = session.availableTokens.map { it.id }.toSet()
    // Snapshot the keys before removing so the map is not modified while iterating
    tokenOffsets.keys.toList().filter { it !in ids }.forEach { tokenOffsets.remove(it) }
}

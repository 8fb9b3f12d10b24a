package braneno.fu.app.ui.feature_profile

/**
 * Only bundles the three progress values; no validation or defaulting happens here.
 */
fun combineProgress(
    energy: Int,
    currentBookId: String?,
    currentBookName: String?
): ProfileProgressSnapshot {
    return ProfileProgressSnapshot(
        energyCount = energy,
        currentBookId = currentBookId,
        currentBookName = currentBookName
    )
}

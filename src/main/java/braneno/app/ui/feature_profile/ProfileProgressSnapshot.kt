/*
 * Groups energy count with current book id and name; data-class equality compares all three
 * fields.
 */
package braneno.app.ui.feature_profile

internal data class ProfileProgressSnapshot(
    val energyCount: Int,
    val currentBookId: String,
    val currentBookName: String
)

package model

/**
 * A book word and the root it belongs to; root is null for a word without one.
 */
data class RootFamilyRef(
    val wordId: Long,
    val root: String?,
)

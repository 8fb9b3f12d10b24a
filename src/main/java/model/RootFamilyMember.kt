package model

/**
 * A word of the shown word's root family in the current book, with the definition shown under it.
 */
data class RootFamilyMember(
    val word: String,
    val definition: String,
)

package app.model

import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization, so a property with a default may be missing from the
 * input and still decode. Properties without one must be present. Renaming a property changes the
 * serialized key and breaks decoding of data stored under the old name.
 */
@Serializable
data class WordSupplementaryInfo(
    val wordId: Long,
    val wordName: String,
    
    // Pronunciation, media and definitions
    val phoneticUS: String?,
    val phoneticUK: String?,
    val audioResources: List<String>,
    val imageUrl: String?,
    val definitions: List<String>,
    val tags: List<String>,
    
    // Analysis
    val rootAnalysis: List<String>,
    val mainRoots: List<String>,
    
    // Usage
    val examples: List<String>,
    val mnemonics: MnemonicData?,
    val derivatives: List<String>,
    val collocations: List<String>,
    val synonyms: List<String>,
    val rootFamilies: List<String>,
    val pastExamExamples: List<String>,
    val commonMistakes: List<String>,
    
    // Evolutions
    val meaningEvolutions: List<String>,
    
    // Context
    val primaryRoot: String? = null,
    val bookId: String = "",
    val wordLevel: Int = 1,
    
    // Collection Status
    val isCollected: Boolean = false,
    
    // Review Progress
    val easinessFactor: Double = 2.5,
    val interval: Int = 0,
    val repetitionCount: Int = 0,
    val masteryScore: Int = 0,
    val consecutiveCorrect: Int = 0,
    
    // Review Times
    val lastReviewTime: Long? = null,
    val nextReviewTime: Long? = null,

    // Notes
    val userNotes: String? = null
)

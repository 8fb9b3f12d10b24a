/*
 * Pairs decoded word content with the byte payload it was decoded from.
 */
package app.wordcontent

import app.model.WordContent

data class DecodedWordContentBlob(
    val content: WordContent,
    val compressedPayload: ByteArray,
)

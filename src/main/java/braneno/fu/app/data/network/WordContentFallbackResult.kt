/*
 * Outcome of a word-content lookup; only success is required, and content defaults to null.
 */
package braneno.fu.app.data.network

data class WordContentFallbackResult(
                                     val success: Boolean,
                                     val content: String? = null,
                                     val message: String = ""
)

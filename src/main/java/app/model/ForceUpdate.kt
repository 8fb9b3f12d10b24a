/*
 * An AdResult variant carrying an update URL and a message.
 */
package app.model

data class ForceUpdate(val updateUrl: String, val message: String) : AdResult()

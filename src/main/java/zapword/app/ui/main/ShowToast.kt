/*
 * AppAction subtype holding one message string; equality compares only that message.
 */
package zapword.app.ui.main

internal data class ShowToast(val message: String) : AppAction()

/*
 * Immutable title and description for one page, compared by value.
 */
package braneno.app.ui.main

internal data class PageData(val title: String, val desc: String)

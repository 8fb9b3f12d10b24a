/*
 * Screen event carrying a toast message, whose text form reads ShowToast.
 */
package braneno.app.ui.main

data class ShowToast2(val message: String) : ScreenEvent() {
    override fun toString(): String = "ShowToast(message=$message)"
}

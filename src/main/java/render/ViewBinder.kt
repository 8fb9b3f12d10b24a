package render

import android.view.View
import ui.layout.NodeInfo

/** Binds a view inflated from a dynamic-style layout node to its ad. */
fun interface ViewBinder {
    /**
     * A single-method interface, so a Kotlin lambda can be passed wherever a binder is taken.
     */
    fun bindView(view: View, node: NodeInfo)
}

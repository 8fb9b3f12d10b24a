package braneno.ads.app.platform

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

/** Status-bar icon style for the screen shown; the bars are drawn edge to edge over [color]. */
@Composable
fun ApplySystemBarsStyle(color: Color, darkIcons: Boolean) {
    val view = LocalView.current
    // SideEffect runs after every successful recomposition, so the icon style follows darkIcons.
    SideEffect {
        // Without an activity behind the view, nothing is changed.
        val window = findActivityFromContext(view.context)?.window ?: return@SideEffect
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = darkIcons
    }
}

/** Keeps the host window immersive: the system bars stay hidden. */
@Composable
fun PlatformSystemBarsEffect() {
    val view = LocalView.current
    SideEffect {
        val window = findActivityFromContext(view.context)?.window ?: return@SideEffect
        // Reapplied after every recomposition, so bars the system has shown are hidden again on
        // the next one.
        setSystemBarsVisible(window = window, view = view, visible = false)
    }
}

/** The activity a (possibly wrapped) context belongs to, or null. */
fun findActivityFromContext(context: Context): Activity? {
    var current: Context? = context
    // Unwraps nested wrappers until an Activity; a context that is not a wrapper ends the loop
    // with null.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

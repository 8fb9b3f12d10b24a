/*
 * Shows messages from ToastBus as an animated bubble raised above the bottom edge by
 * bottomPadding. While the host is composed it switches ToastBus on, so emitMessage accepts
 * messages, and it switches the bus off when the host leaves. A launched coroutine hands
 * collectToasts the duration and the two shared states, and the bubble appears whenever visible
 * turns true.
 */
package braneno.app.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import braneno.fu.app.ui.common.collectToasts

@Composable
fun AppToastHost(modifier: Modifier, bottomPadding: Dp = 72.dp, durationMillis: Long = 2200L) {
    val variant = MaterialTheme.colorScheme
    val message = remember { mutableStateOf("") }
    val visible = remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once when the host enters composition and disposes once when it
    // leaves. Without a host, emitMessage returns false.
    DisposableEffect(Unit) {
        ToastBus.enabled = true
        onDispose { ToastBus.enabled = false }
    }
    LaunchedEffect(Unit) {
        collectToasts(durationMillis, message, visible)
    }

    // Enter fades in over 200 ms while sliding up from half the bubble's height below. Exit fades
    // and slides back down over 180 ms.
    AnimatedVisibility(
        visible = visible.value,
        modifier = modifier.padding(bottom = bottomPadding),
        enter = fadeIn(animationSpec = tween(200)).plus(
            slideInVertically(
                animationSpec = tween(220),
                initialOffsetY = { it / 2 },
            )
        ),
        exit = fadeOut(animationSpec = tween(180)).plus(
            slideOutVertically(
                animationSpec = tween(180),
                targetOffsetY = { it / 2 },
            )
        ),
        content = toastBubble(variant, message),
    )
}

package braneno.fu.app.ui.common

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

// Centers the popup horizontally over the anchor and places it above, or below when there is too little room above.
class SafeTooltipPositionProvider(private val gap: Int, private val offset: Int) : PopupPositionProvider { override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset { val x = (anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2).coerceIn(0, windowSize.width - popupContentSize.width); val preferredY = anchorBounds.top - popupContentSize.height - gap; val y = if (preferredY >= offset + gap) { preferredY } else { val below = anchorBounds.bottom + gap; if (below <= (windowSize.height - popupContentSize.height)) below else (windowSize.height - popupContentSize.height) }; return IntOffset(x, y) } }

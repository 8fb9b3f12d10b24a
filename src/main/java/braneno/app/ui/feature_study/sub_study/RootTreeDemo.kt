package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import braneno.fu.app.ui.feature_study.sub_study.RootTreeDemoRoute

/**
 * The root_tree_demo route: the root family tree of [rootId] at [level], opened full screen when
 * [autoStart]. Word nodes open the word's detail page; paddings default to none.
 */
@Composable
fun demoRoute(
    rootId: String?,
    level: Int?,
    autoStart: Boolean,
    onBack: () -> Unit,
    onNavigateFullscreen: (String, Int?, Boolean) -> Unit,
    onOpenWordDetail: (Long) -> Unit,
    contentTopPadding: Dp?,
    nestedContentBottomPadding: Dp?,
    forwardNestedScrollToParent: Boolean?,
) {
    // Unless told to forward, scrolling left over by the tree stays with it.
    val keepScroll = remember {
        // Returning all of available consumes the leftover here, so ancestors' onPostScroll
        // receive none of it.
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource) = available
        }
    }
    Box(
        Modifier
            .fillMaxSize()
            .padding(top = contentTopPadding ?: 0.dp, bottom = nestedContentBottomPadding ?: 0.dp)
            .then(if (forwardNestedScrollToParent == true) Modifier else Modifier.nestedScroll(keepScroll))
    ) {
        RootTreeDemoRoute(
            rootKey = rootId,
            initialLevel = level,
            openFullScreen = autoStart,
            onBack = onBack,
            onOpenRoot = onNavigateFullscreen,
            onOpenWord = { id -> id.toLongOrNull()?.let(onOpenWordDetail) },
        )
    }
}

package braneno.app.ui.feature_word_detail

import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * Route of word_detail/{mode}?wordId=: the learning screen for the mode, in the app theme.
 */
@Composable
fun WordDetailRoute(
    statusName: String,
    wordId: Long?,
    onBack: () -> Unit,
    onOpenWordDetailMore: (WordDetailMoreType, Long) -> Unit
) {
    AppTheme.ThemedContent {
        // statusName is passed on as the screen's word argument; wordId may be null.
        WordDetailScreen(word = statusName, wordId = wordId, onBack = onBack, onOpenWordDetailMore = onOpenWordDetailMore)
    }
}

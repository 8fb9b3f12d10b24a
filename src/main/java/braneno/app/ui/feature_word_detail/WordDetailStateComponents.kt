/*
 * Provides the word detail screen's end and state views: a completion dialog, an error screen and
 * a loading screen. The error and loading views share one layout. Each extends the caller's
 * modifier with fillMaxSize and a white background, then centres a column both ways. None of them
 * holds state; every action is forwarded to the caller's lambdas.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.ThemeColors
import braneno.app.ui.common.appSuccessStatusDialog

@Composable
fun WordDetailCompletionDialog(onConfirm: () -> Unit) {
    // The caller's confirm action is handed over as the dialog's onDismiss. No separate confirm
    // callback is passed, and the texts are fixed.
    appSuccessStatusDialog(
        title = "恭喜，全部完成",
        message = "你已经完成了本次单词学习。继续保持这个节奏，明天再来巩固一下。",
        onDismiss = onConfirm,
        buttonText = "确定",
    )
}

@Composable
fun WordDetailErrorContent(
    error: String,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier comes first in the chain, so any padding it carries sits outside the
    // white fill.
    Box(
        modifier = modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                "加载失败",
                color = AppColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The error string is shown verbatim. The 32dp side padding and centred alignment make
            // long messages wrap inside the margins. An empty string leaves just the two spacers
            // around blank text.
            Text(
                error,
                modifier = Modifier.padding(horizontal = 32.dp),
                color = Color(0xFF5E6470),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Going back through onBack is the only action offered; this view has no retry.
            TextButton(onClick = onBack) { Text("返回") }
        }
    }
}

@Composable
fun WordDetailLoadingContent(
    message: String,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The accent colour is resolved from the current MaterialTheme colour scheme, so the
            // spinner follows the active theme.
            CircularProgressIndicator(color = ThemeColors.accent(MaterialTheme.colorScheme), strokeWidth = 3.dp)
            Spacer(modifier = Modifier.height(14.dp))
            // The message is shown as given, beneath a 14dp gap.
            Text(
                message,
                color = AppColors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

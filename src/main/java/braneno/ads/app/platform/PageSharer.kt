package braneno.ads.app.platform

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** The dictionary pages' share action: hands the page's text to the system share sheet. */
@Composable
fun rememberPageSharer(): (String) -> Unit {
    val context = LocalContext.current
    // Keyed on context, so the share lambda is rebuilt when the context changes.
    return remember(context) {
        { text: String ->
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // NEW_TASK lets the chooser start even when the context is not an activity.
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

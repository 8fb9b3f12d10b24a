package braneno.fu.app.ui.feature_review

import androidx.compose.runtime.ProduceStateScope
import coil3.network.g
import kotlinx.coroutines.delay

suspend fun ProduceStateScope<String>.updateElapsedText(stop: Boolean, startedAt: Long) {
    while (!stop) {
        // Whole tenths of a second, so 1234 ms gives 12 and shows "1.2s".
        val sec = (g.r() - startedAt) / 100
        value = "${sec / 10f}s"
        delay(100)
    }
}

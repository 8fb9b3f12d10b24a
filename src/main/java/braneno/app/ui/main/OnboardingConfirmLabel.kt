package braneno.app.ui.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Label of the onboarding confirm button; it asks for a choice until a book is selected. */
@Composable
fun OnboardingConfirmLabel(selectedBookId: String?) {
    // The label depends only on whether the id is null, not on whether it names a known book.
    Text(
        text = if (selectedBookId != null) "确认选择" else "请选择词书",
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        color = Color.White
    )
}

/*
 * Acts as a parameterless factory that returns a different default value for each integer kind.
 * The values are Unit, fresh Compose state holders, rounded shapes, list serializers for the two
 * affix payloads, or a vertical gradient brush. The result is typed Any, so each caller must cast
 * it to the type its kind produces.
 */
package braneno.app.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlinx.serialization.builtins.ListSerializer
import theme.Dimens
import braneno.app.ui.feature_study.sub_study.AffixExamplePayload
import braneno.app.ui.feature_study.sub_study.AffixWordPartPayload
import braneno.app.ui.main.onboardingItems

/**
 * Parameterless factory that yields one of several shared UI defaults
 * (state holders, shapes, list serializers, brushes) chosen by [kind].
 */
class StudyDefaultsSupplier(val kind: Int) : () -> Any {
    /**
     * A state kind builds a new holder on every call, so two invocations never share state. A cast
     * to the wrong type fails with ClassCastException at the caller.
     */
    override fun invoke(): Any = when (kind) {
        0 -> Unit
        1 -> Unit
        // Boolean kinds 2, 5, 7 and 12 start false, while kinds 3, 4 and 6 hold String state.
        2 -> mutableStateOf(false)
        3 -> mutableStateOf("")
        4 -> mutableStateOf("")
        5 -> mutableStateOf(false)
        6 -> mutableStateOf("")
        7 -> mutableStateOf(false)
        8 -> Unit
        9 -> Unit
        // Kinds 10 and 11 are list serializers over the two affix payloads.
        10 -> ListSerializer(AffixWordPartPayload.serializer())
        11 -> ListSerializer(AffixExamplePayload.serializer())
        12 -> mutableStateOf(false)
        13 -> Unit
        // Kinds 14, 16 and 19 use the radiusXxl corner, and kinds 15 and 18 use radiusXl.
        14 -> RoundedCornerShape(Dimens.radiusXxl)
        15 -> RoundedCornerShape(Dimens.radiusXl)
        16 -> RoundedCornerShape(Dimens.radiusXxl)
        17 -> Unit
        18 -> RoundedCornerShape(Dimens.radiusXl)
        19 -> RoundedCornerShape(Dimens.radiusXxl)
        20 -> Unit
        21 -> Brush.verticalGradient(
            0f to Color(0xFFFFFEFB),
            0.5f to Color(0xFFFFFCF4),
            1f to Color(0xFFFFF7E6)
        )
        // Kinds 21 and 22 build equal three-stop gradients, with stops at the top, the middle and
        // the bottom. Negative kinds and kinds above 22 fall to the else branch, which reads the
        // onboarding size on every call.
        22 -> Brush.verticalGradient(
            0f to Color(0xFFFFFEFB),
            0.5f to Color(0xFFFFFCF4),
            1f to Color(0xFFFFF7E6)
        )
        // Page count of the onboarding pager
        else -> onboardingItems.size
    }
}

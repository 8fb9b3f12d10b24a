/*
 * Shows a feedback form in two variants, both built on one shared screen. Each route passes its
 * own heading, prompt, thanks text and source tag into the shared screen. That screen keeps the
 * typed text in saveable state and reads submission progress from a Koin-provided view model. On
 * click, the button hands the state holders to a submit action.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import theme.ButtonHeight
import theme.ButtonRadius
import theme.accent
import theme.cardBackground
import theme.pageBackground
import theme.secondaryText
import theme.textPrimary
import braneno.ads.app.platform.rememberToastPresenter
import braneno.app.ui.common.PageTopBarWithBack

/**
 * Stateless input card. The caller owns the text and receives every edit through onTextChange.
 * There is no default for minLines, so every call site must state the height it wants.
 */
@Composable
fun FeedbackInputCard(
    title: String,
    text: String,
    onTextChange: (String) -> Unit,
    singleLine: Boolean = false,
    minLines: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.cardBackground, RoundedCornerShape(20.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.secondaryText,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The decoration box only draws the raw field, with no border, placeholder or indicator.
        // The card's rounded background is the only visible frame around the input.
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = MaterialTheme.colorScheme.textPrimary, fontSize = 15.sp, lineHeight = 22.sp),
            singleLine = singleLine,
            minLines = minLines,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.accent),
            decorationBox = { innerTextField -> innerTextField() }
        )
    }
}

/**
 * Route wrapper that differs from the help route only in its strings and its source tag. The
 * source value is forwarded to the submit action, which lets the two variants be told apart.
 */
@Composable
fun ProfileFeatureSuggestionRoute(
    onBack: () -> Unit
) {
    UserFeedbackFormScreen(
        title = "新功能建议",
        subtitle = "新功能建议",
        thanks = "建议收到啦，谢谢你",
        source = "feature_suggestion",
        onBack = onBack
    )
}

@Composable
fun ProfileHelpAndFeedbackRoute(
    onBack: () -> Unit
) {
    UserFeedbackFormScreen(
        title = "帮助与反馈",
        subtitle = "你的反馈与建议",
        thanks = "反馈收到啦，谢谢你",
        source = "help_feedback",
        onBack = onBack
    )
}

/**
 * Without an explicit argument, the view model comes from Koin's koinViewModel, scoped to the
 * current ViewModelStoreOwner. Both routes call this screen the same way.
 */
@Composable
fun UserFeedbackFormScreen(
    title: String,
    subtitle: String,
    thanks: String,
    source: String,
    onBack: () -> Unit,
    viewModel: ProfileFeedbackViewModel = koinViewModel()
) {
    val onMessage = rememberToastPresenter()
    // The State object itself is kept, not only its delegated value. That lets the submit action
    // read the latest submission state when it runs, rather than a value captured when the lambda
    // was built.
    val uiStateState = viewModel.submissionStateFlow.collectAsStateWithLifecycle()
    val uiState by uiStateState
    // rememberSaveable keeps the typed text across configuration changes. The holders themselves
    // are handed to the submit action, not just their current strings.
    val contentState = rememberSaveable { mutableStateOf("") }
    val contactState = rememberSaveable { mutableStateOf("") }
    var content by contentState
    var contact by contactState

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.pageBackground).navigationBarsPadding()) {
        PageTopBarWithBack(
            title = title,
            onBackClick = onBack,
            titleColor = MaterialTheme.colorScheme.textPrimary
        )
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            FeedbackInputCard(
                title = subtitle,
                text = content,
                onTextChange = { content = it },
                minLines = 6
            )
            // The contact field is a single line, so minLines is 1 to match. The content field
            // above instead reserves six lines.
            FeedbackInputCard(
                title = "联系方式",
                text = contact,
                onTextChange = { contact = it },
                singleLine = true,
                minLines = 1
            )

            // Each click builds a fresh action from the current holders and invokes it at once.
            // The button is disabled while isSubmitting is true, so a second click cannot start
            // another submission during one already in flight.
            Button(
                onClick = { ProfileFeedbackSubmitAction(onMessage, viewModel, source, uiStateState, contentState, contactState, thanks)() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ButtonHeight),
                enabled = !uiState.isSubmitting,
                shape = RoundedCornerShape(ButtonRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.accent
                ),
            ) {
                // The 20dp spinner takes the label's place for the whole time isSubmitting is
                // true. The label comes back once the flow reports that submission has finished.
                if (uiState.isSubmitting) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text(text = "提交")
                }
            }
        }
    }
}

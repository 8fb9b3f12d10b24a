/*
 * Renders the onboarding step where the user picks a vocabulary book. OnboardingSelectBookView
 * collects the view model's UI state, maps its book list to BookOption values through
 * toBookOptions, and keeps the chosen id and a confirming flag in remembered state. Two launched
 * effects and the content lambda all read and write that state. BookOptionCard draws one
 * selectable row with a scale animation, a check circle, an optional tag and a rounded word count.
 * OnboardingPageLoadingOverlay dims the page and draws a rotating loader on a canvas.
 */
package braneno.app.ui.main

import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import theme.AppColors
import theme.TextColors
import theme.borderColor
import theme.cardBackground
import theme.isDarkTheme
import theme.pageBackground
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import app.resources.Resources2
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.app.data.local.db.dao.ConnectionAction
import braneno.app.ui.common.StudyDefaultsSupplier
import braneno.fu.app.ui.feature_review.ComposableContentLambda
import braneno.fu.app.ui.main.collectBookSelectionEvents
import braneno.fu.app.ui.main.ensureInitialBookSelected

@Composable
fun OnboardingSelectBookView(viewModel: OnboardingViewModel, onBookSelected: (String) -> Unit) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates arriving in the background are picked up on return.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Rebuilt on every recomposition; toBookOptions is itself composable, so it can read theme
    // colors.
    val bookOptions = uiState.value.books.toBookOptions()
    // Starts as null until ensureInitialBookSelected fills it in. It uses remember rather than
    // rememberSaveable, so it survives recomposition but not leaving the composition.
    val selectedBookId = remember { mutableStateOf<String?>(null) }
    val isConfirmingSelection = remember { mutableStateOf(false) }

    // Keyed on bookOptions, so the effect restarts whenever the mapped list is not equal to the
    // previous one, for example when books first arrive after an empty list.
    LaunchedEffect(bookOptions) {
        ensureInitialBookSelected(bookOptions, selectedBookId)
    }

    // The Unit key starts this collector once per entry into composition and cancels it on leave;
    // later changes to the parameters do not restart it.
    LaunchedEffect(Unit) {
        collectBookSelectionEvents(viewModel, onBookSelected, selectedBookId, isConfirmingSelection)
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundBrush)
    ) {
        // A fresh ArrayList copy is passed, and the returned lambda is invoked with the
        // BoxWithConstraints scope so the content can read the available constraints.
        ComposableContentLambda(uiState, ArrayList(bookOptions), selectedBookId, viewModel, isConfirmingSelection)(this)
    }
}

@Composable
fun BookOptionCard(
    option: BookOption,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Selected cards grow to 1.018 times their size with a non-bouncing spring; the label includes
    // the id to tell the per-card animations apart in tooling.
    val cardScale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (selected) 1.018f else 1f,
        animationSpec = androidx.compose.animation.core.spring(
            dampingRatio = androidx.compose.animation.core.Spring.DampingRatioNoBouncy,
            stiffness = androidx.compose.animation.core.Spring.StiffnessMedium
        ),
        label = "c_${option.id}"
    )
    // Options without an own tag color fall back to the accent color
    val tagColor = if (option.tagColor == Color.Unspecified) TextColors.accent else option.tagColor
    // Remembered so the same source is reused across recompositions; with indication set to null,
    // taps show no ripple and selection is shown only by scale, border and check.
    val interactionSource = remember {
        androidx.compose.foundation.interaction.MutableInteractionSource()
    }
    val theme = MaterialTheme.colorScheme
    // The accent color marks selection; otherwise the theme border is faded to 55% alpha.
    val border = if (selected) TextColors.accent else borderColor(theme).copy(alpha = 0.55f)

    // Modifier order matters here. graphicsLayer scales everything after it, clip comes before
    // background so the fill is rounded, and clickable sits before the inner padding so the whole
    // padded card responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .graphicsLayer {
                scaleX = cardScale
                scaleY = cardScale
            }
            .clipRoundedCornersWith(16.dp)
            .background(theme.cardBackground())
            .border(if (selected) 1.5.dp else 1.dp, border, RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onClick() }
            .padding(horizontal = 18.dp, vertical = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Radio-style indicator: a solid accent circle with a white check when selected,
            // otherwise a transparent circle with a bordered ring.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(if (selected) TextColors.accent else Color.Transparent)
                    .border(
                        1.5.dp,
                        if (selected) Color.Transparent else borderColor(theme),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                if (selected) {
                    Icon(
                        painter = painterResource(Resources2.checkIcon.value as DrawableResource),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Color.White
                    )
                }
            }
            Spacer(modifier = Modifier.width(14.dp))
            // weight(1f) takes all the remaining width, which pins the word-count column to the
            // end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = option.name,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = AppColors.textPrimary
                    )
                    // Only options with a non-empty tag get the pill; toBookOptions gives a tag to
                    // index 0 only.
                    if (option.tag.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(7.dp))
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(tagColor.copy(alpha = 0.10f))
                                .padding(
                                    horizontal = 6.dp,
                                    vertical = 2.dp
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = option.tag,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = tagColor
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = option.description,
                    fontSize = 11.sp,
                    lineHeight = 16.sp,
                    color = secondaryTextColor()
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // Integer division truncates, so 4500 shows "4K+" and 12800 shows "12K+".
                Text(
                    text = (option.wordCount / 1000).toString() + "K+",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = if (selected) TextColors.accent else AppColors.textPrimary.copy(alpha = 0.75f)
                )
                Text(
                    text = "词",
                    fontSize = 10.sp,
                    color = secondaryTextColor()
                )
            }
        }
    }
}

@Composable
fun OnboardingPageLoadingOverlay() {
    val theme = MaterialTheme.colorScheme
    // The angle sweeps linearly from 0 to 360 every 900 ms and restarts, producing one full turn
    // per cycle.
    val composition = androidx.compose.animation.core.rememberInfiniteTransition(
        label = "x_loader"
    ).animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = androidx.compose.animation.core.infiniteRepeatable(
            animation = androidx.compose.animation.core.tween(900, easing = androidx.compose.animation.core.LinearEasing),
            repeatMode = androidx.compose.animation.core.RepeatMode.Restart
        ),
        label = "arc"
    )
    // Covers the content beneath with the page background at 96% opacity in dark theme or 92% in
    // light theme, leaving a faint view of the underlying page.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                pageBackground(theme).copy(
                    alpha = if (theme.isDarkTheme()) 0.96f else 0.92f
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The 48 dp canvas delegates drawing to a ConnectionAction built from 25, the color scheme
        // and the animated angle, invoked with the DrawScope.
        Canvas(
            modifier = Modifier.size(48.dp)
        ) { ConnectionAction(25, theme, composition)(this) }
    }
}

// The first option is marked as recommended
@Composable
private fun List<OnboardingBookOption>.toBookOptions() = mapIndexed { index, option ->
    BookOption(
        wordCount = option.wordCount,
        tagColor = if (index == 0) AppColors.highlight else Color.Unspecified,
        id = option.id,
        name = option.name,
        examType = option.id,
        description = option.bookDescription(),
        tag = if (index == 0) "推荐" else ""
    )
}

/**
 * Ids are uppercased first, so "cet4" and "CET4" get the same text; any unmatched id falls back to
 * the generic description.
 */
private fun OnboardingBookOption.bookDescription(): String = when (id.uppercase()) {
    "CET4" -> "核心高频词汇，覆盖听说读写主要考点"
    "CET6" -> "在四级基础上进阶扩展，兼顾考试与阅读理解"
    "NPEE" -> "研究生入学考试必备核心词汇"
    else -> "系统词库动态同步，按当前考试词书生成学习计划"
}

/**
 * A fixed gray that does not change with the theme.
 */
fun secondaryTextColor() = Color(0xFF9FA6B2)

/**
 * Built once, on first read, and cast to Brush; every later read returns that same instance.
 */
val backgroundBrush by lazy { StudyDefaultsSupplier(21)() as Brush }

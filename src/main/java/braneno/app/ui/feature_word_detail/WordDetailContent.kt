package braneno.app.ui.feature_word_detail

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import palette.AppColors
import braneno.fu.app.domain.model.WordPastExamExample
import braneno.app.ui.feature_study.sub_study.StudyLabelMapper

@Composable
fun WordLookupDialog(
    wordName: String,
    meaning: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    textColor: Color,
    iconColor: Color = AppColors.iconDefault,
    onDismiss: () -> Unit,
    phonetic: String?,
    example: String?,
    isCollected: Boolean,
    onCollectChange: (Boolean) -> Unit,
    onNavigateToDetail: () -> Unit
) {
    val colorScheme = buildColorScheme(textColor)
    // Shows the collected state right after a tap, before the caller's state catches up.
    var justCollected by remember(wordName, example) { mutableStateOf(false) }

    // Restarts whenever justCollected or the word changes; setting it true starts a 1500 ms
    // window, after which the label falls back to isCollected alone. A new tap within the window
    // cancels the pending reset and starts a fresh one.
    LaunchedEffect(justCollected, wordName, example) {
        if (justCollected) {
            delay(1500)
            justCollected = false
        }
    }

    // Either source marks the word collected, so the label cannot show uncollected while the
    // caller's update is still in flight; during the window an uncollect from the caller does not
    // show until the flag clears.
    val collected = isCollected || justCollected

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        ElevatedCard(
            modifier = Modifier.clip(RoundedCornerShape(16.dp)),
            colors = CardDefaults.elevatedCardColors(
                containerColor = backgroundColor
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 4.dp
            )
        ) {
            Column(
                modifier = Modifier.padding(
                    start = 32.dp,
                    top = 12.dp,
                    end = 32.dp,
                    bottom = 12.dp
                ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = wordName,
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontFamily = englishFont
                    ),
                    color = colorScheme.onBackground,
                    fontWeight = FontWeight.ExtraBold
                )

                // 中文释义和例句
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {

                    // The spacer after the meaning appears only with it, so a blank meaning leaves
                    // no gap above the phonetic.
                    if (meaning.isNotBlank()) {
                        Text(
                            text = meaning,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontFamily = chineseFont
                            ),
                            color = colorScheme.onBackground,
                            lineHeight = MaterialTheme.typography.bodyLarge.fontSize * 1.5f
                        )

                        Spacer(modifier = Modifier.padding(2.dp))
                    }

                    if (!phonetic.isNullOrBlank()) {
                        Text(
                            text = "/${phonetic}/",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontFamily = englishFont
                            ),
                            color = colorScheme.onSurface,
                            lineHeight = MaterialTheme.typography.titleLarge.fontSize * 1.5f
                        )
                    }

                    if (!example.isNullOrBlank()) {
                        Text(
                            text = example,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontFamily = englishFont
                            ),
                            color = colorScheme.onBackground
                        )
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = translateLabel("收藏"),
                        color = if (collected) colorScheme.onBackground else colorScheme.onSurface,
                        fontFamily = chineseFont,
                        fontSize = 12.sp,
                        modifier = Modifier.clickable {
                            // The local flag is set before the callback so the label flips at
                            // once; toggling off sets it false, so the shown state then depends
                            // only on isCollected from the caller.
                            justCollected = !collected
                            onCollectChange(!collected)
                        }
                    )

                    Text(
                        text = translateLabel("詳情"),
                        color = colorScheme.onSurface,
                        fontFamily = chineseFont,
                        fontSize = 12.sp,
                        modifier = Modifier.clickable {
                            onNavigateToDetail()
                            // Navigation is requested before the dialog closes, so the caller
                            // receives both events in this order from a single tap.
                            onDismiss()
                        }
                    )
                }
            }
        }
    }
}

fun formatExamTypes(example: WordPastExamExample): String {
    // OTHER entries are dropped and repeated exam types collapse to one label, joined by " / ".
    val labels = example.examTypes
        .filter { it.name != "OTHER" }
        .distinct()
        .joinToString(" / ") { StudyLabelMapper.examTypeLabel(it) }

    // Joins whichever parts are present: with labels "A / B" and source "2020", the result is "A /
    // B · 2020"; with no labels it is only the source, and with a blank source only the labels.
    // Both blank gives the blank source.
    return when {
        labels.isBlank() -> example.source
        example.source.isBlank() -> labels
        else -> "$labels · ${example.source}"
    }
}

@Composable
fun ActionButton(
    iconResId: DrawableResource,
    backgroundColor: Color,
    tint: Color,
    onClick: () -> Unit
) {
    val iconScale = remember { Animatable(1f) }

    Box(
        modifier = Modifier
            .size(38.dp)
            .graphicsLayer {
                scaleX = iconScale.value
                scaleY = iconScale.value
            }
            .clip(CircleShape)
            .background(backgroundColor)
            .pointerInput(Unit) {
                // onPress shrinks the button to 0.9 while held and restores it on release or
                // cancel; onTap fires only for a completed tap, so a cancelled press animates
                // without calling onClick.
                detectTapGestures(
                    onPress = {
                        iconScale.animateTo(0.9f)
                        tryAwaitRelease()
                        iconScale.animateTo(1f)
                    },
                    onTap = {
                        onClick()
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(21.dp),
            tint = tint
        )
    }
}

@Composable
fun ActionButtonWithLabel(
    iconResId: DrawableResource,
    label: String,
    backgroundColor: Color,
    tint: Color,
    fontFamily: FontFamily,
    textColor: Color,
    onClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        ActionButton(
            iconResId = iconResId,
            backgroundColor = backgroundColor,
            tint = tint,
            onClick = onClick
        )
        
        Text(
            text = translateLabel(label),
            color = textColor.copy(alpha = 0.88f),
            fontFamily = fontFamily,
            fontSize = 10.sp,
            modifier = Modifier
                .offset(y = (-2).dp)
                .padding(vertical = 1.dp),
            fontWeight = FontWeight.Normal
        )
    }
}

package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min
import app.resources.Resources2
import theme.AppColors
import braneno.catalog.app.data.local.db.clipRoundedCorners
import braneno.catalog.app.data.local.db.spacer
import braneno.fu.app.domain.model.WordSynonym

@Composable
fun SynonymAnalysisSection(
    synonyms: List<WordSynonym>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    cardBgColor: Color,
    accentColor: Color,
    dividerColor: Color,
    primaryTextColor: Color = AppColors.textPrimary,
    secondaryTextColor: Color,
    onSynonymClick: (String) -> Unit,
    modifier: Modifier
) {
    val colors = WordDetailStyles.buildColorScheme(accentColor)
    // Toggle state is kept by remember, so it resets to showing the first three whenever this
    // section leaves composition and returns; it is not tied to the list contents.
    var showFirstThree by remember { mutableStateOf(true) }
    // When the switch is on, only the first three synonyms are listed
    val displayCount = if (showFirstThree) min(3, synonyms.size) else synonyms.size

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 标题行（带右侧开关）
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionHeader(Resources2.synonymIcon, "近义词", chineseFont, accentColor)

            // 右侧开关（仅当条目较多时显示）
            if (synonyms.size > 3) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label describes the current mode rather than the action the switch will
                    // perform.
                    Text(
                        text = if (showFirstThree) "前3条" else "全部",
                        color = colors.secondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = chineseFont
                    )
                    val switchColor = AppColors.switchAccent
                    // Scaling to 0.65 shrinks only the drawn switch, not its measured layout size,
                    // so the row still reserves the full-size switch footprint.
                    Switch(
                        checked = showFirstThree,
                        onCheckedChange = { showFirstThree = it },
                        modifier = Modifier.scale(0.65f), // 缩小开关尺寸
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = switchColor.copy(alpha = 0.5f),
                            checkedTrackColor = switchColor.copy(alpha = 0.2f),
                            uncheckedThumbColor = Color(0xFFEADDAF),
                            uncheckedTrackColor = Color(0xFFFFFAEF)
                        )
                    )
                }
            }
        }

        6.spacer(Modifier)

        // With an empty list the card and its background are skipped entirely, leaving only the
        // header and spacing.
        if (synonyms.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipRoundedCorners(12f)
                    .background(cardBgColor)
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // displayCount never exceeds synonyms.size, so take() and the divider check agree:
                // with 5 synonyms and the switch on, 3 items are drawn with dividers after the
                // first two only.
                synonyms.take(displayCount).forEachIndexed { index, synonym ->
                    synonymItem(
                        word = synonym.word,
                        focus = synonym.focus,
                        usage = synonym.usage,
                        example = synonym.example,
                        englishFont = englishFont,
                        chineseFont = chineseFont,
                        accentColor = accentColor,
                        dividerColor = dividerColor,
                        onSynonymClick = onSynonymClick
                    )
                    // 添加分隔线（最后一条除外）
                    if (index < displayCount - 1) {
                        // A 1dp full-width Spacer with a faint background acts as the divider; it
                        // sits inside the 8dp spacedBy gap, so each pair of items is separated by
                        // 8dp, the line, and another 8dp.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(dividerColor.copy(alpha = 0.15f))
                        )
                    }
                }
            }
        }
    }
}

/*
 * Renders a profile page where the user votes for up to three planned features from the fixed
 * `features` list. ProfileFeatureVoteRoute reads the saved vote ids from the key-value store as
 * one comma-joined string and keeps them as a set in a single remembered state. From that set it
 * works out, for each card, whether it is selected, the vote count to show and whether new votes
 * are still allowed. VoteIntroCard shows how many votes are used, and FeatureVoteCard draws each
 * item with a StatusChip. Each card's clicks go to the handler that ProfileActions builds from the
 * item, the toast presenter, the same state object and the store.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.icon_functions
import theme.ThemeColors
import braneno.app.ui.common.PageTopBarWithBack
import braneno.ads.app.platform.rememberToastPresenter
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager

/**
 * Ids are the values persisted in storage, so renaming one drops any saved vote for it; ids must
 * not contain commas because of the joined format.
 */
val features = listOf(
    FeatureVoteItem("ai_example_explain", "AI 例句讲解", "用更简单的话解释例句、语法和单词用法。", "规划中", 128),
    FeatureVoteItem("wrong_word_book", "错题本", "自动收集测试中答错的单词，集中复习薄弱项。", "规划中", 116),
    FeatureVoteItem("root_quest_map", "词根闯关地图", "按词根路线解锁关卡，把一组单词串起来记。", "设计中", 104),
    FeatureVoteItem("exam_frequency", "四六级真题词频", "标出近年真题高频词，优先背更常考的内容。", "规划中", 92),
    FeatureVoteItem("spelling_training", "单词拼写训练", "看中文拼写英文，或听发音拼写单词。", "规划中", 83),
    FeatureVoteItem("synonym_compare", "近义词辨析强化", "把容易混淆的近义词放一起讲清楚。", "优化中", 76),
    FeatureVoteItem("desktop_widget", "桌面每日单词组件", "在手机桌面显示每日单词和学习提醒。", "候选", 58)
)

/**
 * The store defaults to Koin injection, so a caller can pass another SharedAppKVManager. This
 * route owns the selection state, and the child composables get only plain values plus the click
 * handler.
 */
@Composable
fun ProfileFeatureVoteRoute(
    onBack: () -> Unit,
    kvManager: SharedAppKVManager = koinInject()
) {
    val scheme = MaterialTheme.colorScheme
    val toast = rememberToastPresenter()
    // Read once per composition lifetime; later writes to the store from elsewhere are not picked
    // up here.
    val selection = remember {
        // Trimming and dropping blank pieces means a blank stored value gives an empty set, and
        // stray separators are harmless: " a, ,b" becomes {a, b}. toSet also merges any duplicate
        // id.
        mutableStateOf(
            kvManager.getString("profile_feature_vote_selected_2026_06")
                .split(",")
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .toSet()
        )
    }
    // Reading through `by` makes this composable recompose whenever the set held by selection is
    // replaced. ProfileActions receives the MutableState object itself, not this snapshot of the
    // set.
    val selectedFeatures by selection

    // background comes before navigationBarsPadding, so the page color also fills the area behind
    // the navigation bar while the content is inset above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.pageBackground(scheme))
            .navigationBarsPadding()
    ) {
        PageTopBarWithBack(
            title = "新功能开发投票",
            onBackClick = onBack,
            titleColor = ThemeColors.primaryText(scheme)
        )
        // verticalScroll is applied before padding, so the padding scrolls with the list instead
        // of staying fixed at the edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The intro card gets only the count, and its text assumes the same limit of 3 that is
            // checked below.
            VoteIntroCard(selectedCount = selectedFeatures.size)
            features.forEach { item ->
                val selected = item.id in selectedFeatures
                // Displayed count is the fixed base plus this device's own vote, e.g. 128 becomes
                // 129 when selected; no remote tally is read.
                val currentVotes = item.baseVotes + if (selected) 1 else 0
                // enabled is one shared flag meaning "below the limit". With three ids stored it
                // is false for every card, and FeatureVoteCard then keeps only the already-voted
                // buttons active. For example, with {a, b, c} selected, the size is 3, so enabled
                // is false and only the buttons for a, b and c can still be pressed.
                FeatureVoteCard(
                    item = item,
                    selected = selected,
                    votes = currentVotes,
                    enabled = selectedFeatures.size < 3,
                    onClick = ProfileActions(item, toast, selection, kvManager)
                )
            }
            // This footer sits inside the scrolling column, so it appears only after the last
            // feature card.
            Text(
                text = "投票结果会作为开发排期参考，具体上线时间以实际版本为准。",
                color = ThemeColors.mutedText(scheme),
                fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
            )
        }
    }
}

/**
 * The "/3" in the text is written by hand and is separate from the `< 3` check in the route, so
 * changing the limit means editing both places.
 */
@Composable
fun VoteIntroCard(selectedCount: Int) {
    val scheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(22.dp)
    // clip comes before background and border and uses the same shape, so both the fill and the
    // outline follow the 22.dp corners.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ThemeColors.cardSurface(scheme))
            .border(1.dp, ThemeColors.outline(scheme).copy(alpha = 0.65f), shape)
            .padding(18.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color(0xFFEAF4FF)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(Res.drawable.icon_functions),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xFF2F80ED)
                )
            }
            Spacer(Modifier.width(12.dp))
            Column {
                Text(
                    text = "你最希望先做哪些功能？",
                    color = ThemeColors.primaryText(scheme),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "我们会根据投票结果优先安排开发",
                    color = ThemeColors.secondaryText(scheme),
                    fontSize = 13.sp
                )
            }
        }
        HorizontalDivider(color = ThemeColors.outline(scheme).copy(alpha = 0.75f))
        // selectedCount is printed as it is given. For example, two stored votes show "已投 2/3".
        Text(
            text = "本期最多可投 3 票，已投 $selectedCount/3 票。点击已投功能可取消投票。",
            color = ThemeColors.secondaryText(scheme),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * The whole card is clickable with the same onClick as the button, so tapping either one runs the
 * handler from ProfileActions.
 */
@Composable
fun FeatureVoteCard(
    item: FeatureVoteItem,
    selected: Boolean,
    votes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val scheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(16.dp)
    // The border switches between the fixed accent color at 0.45 alpha (selected) and the theme
    // outline at 0.65 alpha (not selected). This matches the selected styling of the button and
    // StatusChip.
    Column(
        verticalArrangement = Arrangement.spacedBy(7.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ThemeColors.cardSurface(scheme))
            .border(
                1.dp,
                (if (selected) Color(0xFF2F80ED) else ThemeColors.outline(scheme)).copy(alpha = if (selected) 0.45f else 0.65f),
                shape
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 13.dp, vertical = 11.dp)
    ) {
        // The title takes all remaining width through weight(1f), which pushes the status chip to
        // the right end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = item.title,
                color = ThemeColors.primaryText(scheme),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f)
            )
            // selected is passed on so the chip uses the same highlight state as the border and
            // the button.
            StatusChip(item.status, selected)
        }
        Text(
            text = item.description,
            color = ThemeColors.secondaryText(scheme),
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
        // The vote text uses weight(1f) in the same way, which keeps the button right-aligned on
        // every card.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "$votes 票",
                color = ThemeColors.mutedText(scheme),
                fontSize = 11.sp,
                modifier = Modifier.weight(1f)
            )
            // `selected || enabled` keeps a voted button active even at the limit, so it can still
            // be pressed. Only buttons that are both unvoted and over the limit are disabled. For
            // example, selected=false with enabled=false gives a disabled button.
            Button(
                onClick = onClick,
                enabled = selected || enabled,
                shape = RoundedCornerShape(999.dp),
                modifier = Modifier.height(28.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (selected) Color(0xFFEAF4FF) else Color(0xFF2F80ED),
                    contentColor = if (selected) Color(0xFF2F80ED) else ThemeColors.accentText(scheme),
                    disabledContainerColor = ThemeColors.disabledSurface(scheme),
                    disabledContentColor = ThemeColors.mutedText(scheme)
                ),
                contentPadding = PaddingValues(horizontal = 12.dp)
            ) {
                // The label and the container colors both flip on selected, which gives the voted
                // state a light fill and the unvoted state a solid accent fill.
                Text(
                    text = if (selected) "已投" else "投票"
                )
            }
        }
    }
}

/**
 * clip comes before background, and a 999.dp radius is far larger than the chip's height, so the
 * ends are fully rounded whatever the length of the status text.
 */
@Composable
fun StatusChip(status: String, selected: Boolean) {
    // Colors are fixed values rather than theme colors, so they do not change with the color
    // scheme.
    Text(
        text = status,
        color = if (selected) Color(0xFF2F80ED) else Color(0xFF667085),
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(if (selected) Color(0xFF2F80ED).copy(alpha = 0.14f) else Color(0xFFF2F4F7))
            .padding(horizontal = 8.dp, vertical = 3.dp)
    )
}

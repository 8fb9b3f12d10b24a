/*
 * Renders the root dictionary screen. RootDictionaryRoute gets a DictDatabaseDao from Koin, builds
 * a RootDictionaryViewModel and asks it to load, then filters the loaded roots by the search text
 * and groups them with RootFamilyGrouping. The groups appear in one LazyColumn as sticky
 * RootGroupHeader rows, each followed by RootDictionaryCard items. Open or closed state for groups
 * and cards sits in two state maps owned by the route. Loading, error and empty cases replace the
 * list with a spinner or EmptyState, while the top bar toggles the search bar and shares a text
 * summary that rootDictionaryShareRequest builds from the current groups and query.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

import resources.Drawables
import theme.zapBackground
import theme.zapSurface
import theme.zapText
import theme.zapTextSub
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.ads.app.platform.LocalPlatformUi
import braneno.ads.app.platform.PageShareRequest
import braneno.app.ui.common.premiumCardStyle
import braneno.app.ui.common.StudyDictionaryTopBar

/**
 * Centered title over a smaller message; the route uses it for a failed load and for an empty or
 * unmatched list.
 */
@Composable
fun EmptyState(title: String, message: String) {
    val colorScheme = MaterialTheme.colorScheme
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = colorScheme.zapText,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = message,
            color = colorScheme.zapTextSub,
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * Collapsible card for one root. The header row shows the root in a colored chip, its meaning and
 * an arrow, and tapping it calls onClick; whether the card is open comes only from expanded, so
 * the caller owns that state.
 */
@Composable
fun RootDictionaryCard(
    entity: RootDictionaryEntity,
    textColor: Color,
    backgroundColor: Color,
    semantic: RootSemanticDetail?,
    expanded: Boolean,
    onClick: () -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    // The arrow points down when open and turns to -90 degrees when closed, animating over 220 ms
    // to match the body's expand and shrink.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        animationSpec = tween(durationMillis = 220),
        label = "root_card_arrow"
    )
    // Stored variants are split on ASCII and full-width commas and semicolons, so "spec, spic；"
    // yields spec and spic, and isMeaningful drops the empty piece after the trailing semicolon; a
    // null field gives an empty list.
    val variantsText = entity.variants
        ?.split(",", "，", ";", "；")
        ?.map { it.trim() }
        ?.filter(::isMeaningful)
        .orEmpty()
    // Variants from the entity and the semantic detail, cleaned and de-duplicated
    val variantsList = (variantsText + semantic?.variants.orEmpty())
        .map { it.trim() }
        .filter(::isMeaningful)
        .distinct()
    // Falls back from the stored meaning to the semantic label, then to the explanation before the arrow
    val meaningText = entity.meaning.orEmpty()
        .ifBlank { semantic?.semanticLabel.orEmpty() }
        .ifBlank { entity.explanation.orEmpty().substringBefore("→").trim() }
        .ifBlank { "词根 ${entity.root}" }

    // The outer column holds the always-visible header row and, below it, the animated body.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .premiumCardStyle(
                shape = RoundedCornerShape(20.dp),
                color = colorScheme.zapSurface
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole header row is the tap target, with indication set to null so no press ripple
        // is drawn; the interaction source is remembered so it survives recomposition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The chip uses the background and accent colors passed in by the caller, which the
            // route takes from the group, so every card in a group shares them.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(backgroundColor)
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = entity.root,
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontStyle = FontStyle.Italic
                )
            }

            Spacer(Modifier.width(10.dp))

            // Weight 1 gives the meaning the width left over after the chip and arrow, which
            // pushes the arrow to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = meaningText,
                    color = colorScheme.zapText,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            Spacer(Modifier.width(8.dp))

            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                tint = colorScheme.zapTextSub,
                modifier = Modifier.size(18.dp).rotate(arrowRotation)
            )
        }

        // The body is composed only while expanded or while its exit animation runs, expanding and
        // fading in over 220 ms.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(animationSpec = tween(220)).plus(fadeIn()),
            exit = shrinkVertically(animationSpec = tween(220)).plus(fadeOut())
        ) {
            // The body receives the merged, de-duplicated variants rather than the raw entity
            // field, along with the same chip colors.
            RootDictionaryCardContent2(colorScheme, semantic, entity, variantsList, backgroundColor, textColor)
        }
    }
}

/**
 * The root dictionary's share: how many families and roots the page holds, the search when there is
 * one, and a preview of the first four families with up to five of their roots each.
 */
internal fun rootDictionaryShareRequest(families: List<RootFamilyGrouping.Group>, query: String): PageShareRequest {
    // The preview takes at most four families and five roots each; a family titled 看 with roots
    // spect and vis becomes "• 看：spect、vis", and no families gives an empty preview.
    val preview = families.take(4).joinToString("\n") { family -> "• ${family.title}：" + family.entries.take(5).joinToString("、") { it.entity.root } }
    val text = buildString {
        append("最近背单词真的有点上头，这页把词根按语义分类排得很清楚，一个 root 往往能顺手带出一串单词。\n现在这一页一共整理了 ")
        // The counts cover the groups passed in, which the route builds from the filtered list, so
        // during a search they count only matches; groups of 4, 2 and 5 roots give 3 categories
        // and 11 roots.
        append(families.size).append(" 个分类、").append(families.sumOf { it.entries.size }).append(" 个词根，复习的时候特别省脑子。")
        // The query line appears only for a non-blank query, and it quotes the query trimmed.
        if (query.isNotBlank()) append("\n我刚刚还搜了「").append(query.trim()).append("」，相关词根会直接聚在一起，找起来很快。")
        // The preview section is left out when there are no families.
        if (preview.isNotBlank()) append("\n\n随手截几组你感受一下：\n").append(preview)
    }
    return PageShareRequest("分享词根字典", text, "词根字典", "易记词根字典", "按语义分类查看词根、变体和构词例子", "https://vocab.example")
}

@Composable
fun RootDictionaryRoute(onBack: () -> Unit) {
    // The DAO comes from Koin, and the view model is built directly and remembered per DAO
    // instance, so its state lasts only as long as this composition keeps it.
    val dao = koinInject<DictDatabaseDao>()
    val viewModel = remember(dao) { RootDictionaryViewModel(dao) }
    val uiState by viewModel.uiState.collectAsState()
    val showShareSheet = LocalPlatformUi.current.showShareSheet
    var query by remember { mutableStateOf("") }
    var showSearch by remember { mutableStateOf(false) }

    // Runs once per view model instance; initialize itself skips the load when roots are present
    // or a load is in progress.
    LaunchedEffect(viewModel) {
        viewModel.initialize()
    }

    // Recomputed when the loaded roots or the query change. A blank query keeps every root;
    // otherwise a root matches when its root, meaning or raw variants string contains the trimmed
    // keyword, ignoring case, so "SPEC" matches root spect.
    val items by remember(uiState.roots, query) {
        derivedStateOf {
            val keyword = query.trim()
            if (keyword.isBlank()) {
                uiState.roots
            } else {
                uiState.roots.filter { entity ->
                    entity.root.contains(keyword, ignoreCase = true) ||
                        entity.meaning.orEmpty().contains(keyword, ignoreCase = true) ||
                        entity.variants.orEmpty().contains(keyword, ignoreCase = true)
                }
            }
        }
    }
    // Grouping runs on the filtered list and is redone only when that list changes; the share
    // action reuses the same result.
    val grouped by remember(items) { derivedStateOf { RootFamilyGrouping.group(items) } }
    // Keyed by group category, and a missing entry counts as open, so every group starts expanded.
    val groupExpanded = remember { mutableStateMapOf<String, Boolean>() }
    // Keyed by lowercased root, and a missing entry counts as closed, so every card starts
    // collapsed. Both maps persist across query changes, so each group and card keeps its state
    // while filtering.
    val cardExpanded = remember { mutableStateMapOf<String, Boolean>() }
    val colorScheme = MaterialTheme.colorScheme

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorScheme.zapBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Turning search off also clears the query, so hiding the bar brings back the full list.
        RootDictionaryTopBar(
            onBack = onBack,
            onSearch = {
                showSearch = !showSearch
                if (!showSearch) query = ""
            },
            onShare = { showShareSheet(rootDictionaryShareRequest(grouped, query)) }
        )

        // The search bar slides and fades in below the top bar; its text lives in query here, not
        // in the bar.
        AnimatedVisibility(
            visible = showSearch,
            enter = expandVertically().plus(fadeIn()),
            exit = shrinkVertically().plus(fadeOut())
        ) {
            RootDictionarySearchBar(
                modifier = Modifier.padding(horizontal = 12.dp),
                query = query,
                onQueryChange = { query = it }
            )
        }

        when {
            // Branches are checked in order. A load in progress hides everything else, including
            // roots from an earlier load, and an error comes before the empty and list cases.
            uiState.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = Color(0xFF5A3D99),
                        strokeWidth = 2.5.dp
                    )
                }
            }

            // uiState is a delegated property, so errorMessage is not smart-cast to non-null here
            // and orEmpty supplies the String.
            uiState.errorMessage != null -> {
                EmptyState(
                    title = "词根字典暂不可用",
                    message = uiState.errorMessage.orEmpty()
                )
            }

            // When the query is blank, an empty list reads as missing data; during a search it
            // reads as no match.
            items.isEmpty() -> {
                EmptyState(
                    title = if (query.isBlank()) "暂无词根数据" else "没有找到相关词根",
                    message = if (query.isBlank()) {
                        "稍后再试，或检查本地词典数据是否完整"
                    } else {
                        "试试换个关键词搜索词根、释义或变体"
                    }
                )
            }

            else -> {
                // The bottom padding keeps the last card clear of the screen edge.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 28.dp)
                ) {
                    // Each group adds a sticky header followed by one item per entry, in the order
                    // RootFamilyGrouping returned them.
                    grouped.forEach { group ->
                        // While searching every group is shown open
                        val groupOpen = query.isNotBlank() || groupExpanded[group.category] != false
                        // The header key is built from the category, so LazyColumn's unique-key
                        // rule needs each category to appear at most once.
                        stickyHeader(key = "root_cat_${group.category}") {
                            // A tap stores the opposite of what is shown. While a search forces
                            // every group open, a tap therefore stores closed, which only shows
                            // once the query is cleared.
                            RootGroupHeader(
                                title = group.title,
                                subtitle = group.subtitle,
                                count = group.entries.size,
                                accent = group.accent,
                                background = group.background,
                                expanded = groupOpen,
                                onClick = {
                                    groupExpanded[group.category] = !groupOpen
                                }
                            )
                        }

                        // Entries stay in the list while their group is closed, because
                        // AnimatedVisibility only hides their content, so keys and positions do
                        // not shift when a group toggles.
                        items(
                            group.entries,
                            key = { "root_${it.entity.root}" }
                        ) { entry ->
                            AnimatedVisibility(visible = groupOpen) {
                                // Expansion is tracked case-insensitively, so roots that differ
                                // only in case share one open or closed state.
                                val cardKey = entry.entity.root.lowercase()
                                // A card is open only when its key maps to true; a tap flips it,
                                // turning a missing entry into true.
                                RootDictionaryCard(
                                    entity = entry.entity,
                                    textColor = group.accent,
                                    backgroundColor = group.background,
                                    semantic = entry.semantic,
                                    expanded = cardExpanded[cardKey] == true,
                                    onClick = {
                                        cardExpanded[cardKey] = cardExpanded[cardKey] != true
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Single-line search field with a leading icon, a placeholder and a clear button; it holds no
 * state and reports every edit through onQueryChange.
 */
@Composable
fun RootDictionarySearchBar(
    modifier: Modifier,
    query: String,
    onQueryChange: (String) -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorScheme.zapSurface)
            .border(1.dp, colorScheme.zapTextSub.copy(alpha = 0.1f), RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(Drawables.searchIcon),
            contentDescription = null,
            tint = colorScheme.zapTextSub,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(10.dp))
        // The decoration box lays the placeholder and the editable text in one Box, with the text
        // field drawn on top.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f),
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = colorScheme.zapText,
                fontSize = 14.sp
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.TopStart) {
                    // The placeholder shows only for an empty query, so a query made of spaces
                    // hides it.
                    if (query.isEmpty()) {
                        Text(
                            text = "搜索词根、变体或释义",
                            color = colorScheme.zapTextSub,
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }
            }
        )
        // The clear button needs non-blank text, so a query made only of spaces shows neither the
        // button nor the placeholder.
        if (query.isNotBlank()) {
            Spacer(Modifier.width(8.dp))
            // Clearing sends an empty string through onQueryChange; the route then shows the full
            // list while the bar stays open.
            IconButton(
                onClick = { onQueryChange("") },
                modifier = Modifier.size(20.dp)
            ) {
                Icon(
                    painter = painterResource(Drawables.clearIcon),
                    contentDescription = null,
                    tint = colorScheme.zapTextSub,
                    modifier = Modifier.size(14.dp)
                )
            }
        }
    }
}

/**
 * Top bar with a fixed title and with search and share always shown; it only passes along the
 * three callbacks.
 */
@Composable
fun RootDictionaryTopBar(
    onBack: () -> Unit,
    onSearch: () -> Unit,
    onShare: () -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    StudyDictionaryTopBar(
        title = "词根字典",
        onBack = onBack,
        backgroundColor = colorScheme.zapBackground,
        contentColor = colorScheme.zapText,
        iconTint = colorScheme.zapText,
        showSearch = true,
        onSearch = onSearch,
        showShare = true,
        onShare = onShare
    )
}

/**
 * Clickable group header with an accent bar, title and subtitle, a pill showing the root count,
 * and an arrow. Open state comes from expanded, and taps go to onClick.
 */
@Composable
fun RootGroupHeader(
    title: String,
    subtitle: String,
    count: Int,
    accent: Color,
    background: Color,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // Same arrow animation as the card: 0 degrees when open, -90 when closed, over 220 ms.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 0f else -90f,
        animationSpec = tween(durationMillis = 220),
        label = "root_group_arrow"
    )
    // The whole row is tappable with no ripple, and because the padding comes after clickable it
    // lies inside the tap area and enlarges it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Thin vertical bar in the group's accent color.
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(accent)
        )
        Spacer(Modifier.width(8.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.zapText,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.zapTextSub,
                fontSize = 11.sp
            )
        }
        // The count pill uses the group's background with accent text, so 12 roots read "12 个词根".
        Box(
            modifier = Modifier
                .background(
                    color = background,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 8.dp, vertical = 2.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "$count 个词根",
                color = accent,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(Modifier.width(8.dp))
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.zapTextSub,
            modifier = Modifier.size(18.dp).rotate(arrowRotation)
        )
    }
}

/**
 * Rejects blank strings and placeholder values after trimming, so "  null " and "（）" fail while
 * "spec" passes. The check is case-sensitive, so "NULL" passes; the card uses it to clean
 * variants.
 */
fun isMeaningful(value: String): Boolean {
    val trimmed = value.trim()
    val invalid = setOf("[]", "()", "（）", "【】", "{}", "无", "暂无", "null")
    return trimmed.isNotBlank() && trimmed !in invalid
}

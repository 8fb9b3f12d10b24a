/*
 * Fills a lazy list for the affix screen from groups that are already loaded. It reads loading,
 * groups and query to choose between a spinner, an empty message and the grouped entries.
 * expandedMap is a snapshot map shared with the caller and keyed by group name, so a header tap
 * stores its new state and triggers recomposition. The scope toggle reports its choice to onPick
 * as the string "ALL" or "COMMON". Group bodies animate inside the ColumnScope passed in by the
 * caller, not inside the item's own scope.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.cardBackground
import theme.textSecondary

/**
 * Builds the list: a scope toggle first, then either a loading indicator, an empty message (with the
 * load's error when there is no search), or a header and body per group.
 */
class LazyListContent(
    private val loading: Boolean,
    private val groups: List<AffixGroup>,
    private val showAll: Boolean,
    private val onPick: (String) -> Unit,
    private val query: String,
    private val expandedMap: SnapshotStateMap<String, Boolean>,
    private val columnScope: ColumnScope,
    private val onItemClick: (AffixEntry) -> Unit,
    private val errorMessage: String? = null,
) : Function1<LazyListScope, Unit> {
    /**
     * The toggle is added before any branch, so it stays visible while loading and when the list
     * is empty.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            AffixScopeToggle(
                showAll = showAll,
                onChange = { onPick(if (it) "ALL" else "COMMON") },
            )
        }
        // Loading takes priority: while it is true, no groups are shown even if some were passed
        // in.
        if (loading) {
            scope.item {
                Box(Modifier.fillMaxWidth().padding(vertical = 48.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        } else if (groups.isEmpty()) {
            // A blank query (empty or whitespace only) counts as no search; if errorMessage is
            // null, the generic retry hint is shown instead.
            scope.item {
                // Without a search the list is empty because the load gave nothing, so the load's
                // error is shown.
                EmptyDictionaryState(
                    title = if (query.isBlank()) "暂无词缀数据" else "没有找到匹配词缀",
                    message = if (query.isBlank()) errorMessage ?: "稍后再试，或检查词典数据是否完整。" else "试试搜索词缀、含义、来源或例词。",
                )
            }
        } else {
            groups.forEach { group ->
                // A group with no stored flag is open only while searching.
                val expanded = expandedMap[group.name] ?: query.isNotBlank()
                // Group names must be unique, because the lazy list rejects duplicate keys and
                // expandedMap also uses the name as its key.
                scope.item(key = "header_${group.name}") {
                    // The toggle stores the opposite of the state shown, so the first tap on an
                    // unstored group during a search, which is shown open, stores false and closes
                    // it.
                    AffixGroupHeader(
                        group = group,
                        expanded = expanded,
                        onToggle = { expandedMap[group.name] = !expanded },
                    )
                }
                // The body stays in the list as its own item even when collapsed;
                // AnimatedVisibility shrinks it to nothing.
                scope.item(key = "body_${group.name}") {
                    AffixGroupBody(columnScope, expanded, group, onItemClick)
                }
            }
        }
    }
}

/** The group's affix cards, folding open and shut with the group. */
@Composable
fun AffixGroupBody(columnScope: ColumnScope, expanded: Boolean, group: AffixGroup, onItemClick: (AffixEntry) -> Unit) {
    // Expand and shrink take 220 ms, while the fades use their default spec.
    columnScope.AnimatedVisibility(
        visible = expanded,
        enter = expandVertically(tween(220)) + fadeIn(),
        exit = shrinkVertically(tween(220)) + fadeOut(),
    ) {
        Column {
            // Each card's click passes its own entry, and every card in a group takes the group's
            // palette.
            group.affixes.forEach { affix ->
                AffixCard(entry = affix, palette = group.palette, onClick = { onItemClick(affix) })
            }
        }
    }
}

/** Switches the list between the catalog's common affixes and all of them. */
@Composable
fun AffixScopeToggle(showAll: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The false flag means common affixes and true means all of them; a chip is selected when
        // its flag equals showAll, so exactly one chip is highlighted.
        listOf(false to "常用词缀", true to "全部词缀").forEach { (all, label) ->
            val selected = showAll == all
            // Clipping comes before the background, so the fill takes the fully rounded 999 dp
            // pill shape. Clickable comes before padding, so the padded area also responds to
            // taps.
            Text(
                text = label,
                color = if (selected) Color.White else MaterialTheme.colorScheme.textSecondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(if (selected) Color(0xFF03AFB9) else MaterialTheme.colorScheme.cardBackground())
                    .clickable { onChange(all) }
                    .padding(horizontal = 14.dp, vertical = 6.dp),
            )
        }
    }
}

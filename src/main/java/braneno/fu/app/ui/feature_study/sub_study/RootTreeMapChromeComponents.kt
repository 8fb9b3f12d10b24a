/*
 * Builds the Compose pieces drawn around the root-tree map and its word lists, with colors taken
 * from the current MaterialTheme color scheme and a per-tone palette. A single nullable level
 * value travels out through the selector's onSelectLevel callback and comes back in as
 * selectedLevel. Null means no filter, and 0 to 2 pick a level. Cards that do not match are drawn
 * at reduced alpha instead of being removed. The word and branch sections derive their lists from
 * a RootFamilyGraph inside remember keyed on the root, and fall back to WordRootCatalog data when
 * the root is null.
 */
package braneno.fu.app.ui.feature_study.sub_study

import braneno.app.ui.feature_study.sub_study.*
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.model.RootFamilyGraph
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.changelog
import theme.BodySize
import theme.CaptionSize
import theme.LabelSize
import theme.SectionTitleSize
import theme.WordTitleSize
import theme.accentColor
import theme.borderColor
import theme.cardSurfaceColor
import theme.coreToneColor
import theme.greenToneColor
import theme.isDarkScheme
import theme.orangeToneColor
import theme.textPrimaryColor
import theme.textSecondaryColor
import braneno.app.ui.common.TooltipIconButton

/**
 * Maps a tone to a color. Core, Green and Orange come from the theme's color scheme, so they
 * follow light and dark mode. Red, Blue and Purple are fixed ARGB values that do not change with
 * the scheme. The when is used as an expression without an else, so any new RootTreeTone value
 * needs its own branch here before the code compiles.
 */
@Composable
fun colorForTone(tone: RootTreeTone): Color {
    val cs = MaterialTheme.colorScheme
    return when (tone) {
        RootTreeTone.Core -> cs.coreToneColor
        RootTreeTone.Green -> cs.greenToneColor
        RootTreeTone.Orange -> cs.orangeToneColor
        RootTreeTone.Red -> Color(0xFFFF735C)
        RootTreeTone.Blue -> Color(0xFF0077B6)
        RootTreeTone.Purple -> Color(0xFF8B5CF6)
    }
}

/**
 * Keeps no state of its own: each chip's selected flag is recomputed from selectedLevel. The
 * caller must store the value passed to onSelectLevel and pass it back, or the highlight never
 * moves. The caller's modifier is applied before zIndex, clip, background and padding, so outer
 * placement comes from the caller.
 */
@Composable
fun RootTreeFullscreenLevelSelector(
    selectedLevel: Int?,
    onSelectLevel: (Int?) -> Unit,
    modifier: Modifier
) {
    val cs = MaterialTheme.colorScheme
    Column(
        modifier = modifier
            .zIndex(92f)
            .clip(RoundedCornerShape(18.dp))
            .background(cs.cardSurfaceColor.copy(alpha = 0.96f))
            .padding(5.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The all chip sends null, which every section reads as no filter. The next three chips
        // send 0, 1 and 2 for basic, core and extended words.
        RootTreeFullscreenLevelChip(
            text = "全部",
            selected = selectedLevel == null,
            onClick = { onSelectLevel(null) }
        )
        RootTreeFullscreenLevelChip(
            text = "基础词",
            selected = selectedLevel == 0,
            onClick = { onSelectLevel(0) }
        )
        RootTreeFullscreenLevelChip(
            text = "核心词",
            selected = selectedLevel == 1,
            onClick = { onSelectLevel(1) }
        )
        RootTreeFullscreenLevelChip(
            text = "扩展词",
            selected = selectedLevel == 2,
            onClick = { onSelectLevel(2) }
        )
    }
}

/**
 * A fixed 62 by 32 dp pill; the 999 dp corner radius is larger than half the height, so both ends
 * come out fully round. A selected chip is filled and outlined in the accent color with white
 * semibold text. An unselected chip is transparent with a faded border.
 */
@Composable
fun RootTreeFullscreenLevelChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val cs = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .width(62.dp)
            .height(32.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(
                if (selected) {
                    cs.accentColor
                } else {
                    Color.Transparent
                }
            )
            .border(
                width = 1.dp,
                color = if (selected) {
                    cs.accentColor
                } else {
                    cs.borderColor.copy(alpha = 0.52f)
                },
                shape = RoundedCornerShape(999.dp)
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (selected) Color.White else cs.textPrimaryColor,
            fontSize = LabelSize,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            maxLines = 1
        )
    }
}

/**
 * clickable is applied before padding, so the touch area includes the 13 by 9 dp padding around
 * the label and not just the text.
 */
@Composable
fun RootTreeMapButton(
    text: String,
    onClick: () -> Unit
) {
    val cs = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(cs.cardSurfaceColor.copy(alpha = 0.96f))
            .border(
                width = 1.dp,
                color = cs.borderColor.copy(alpha = 0.7f),
                shape = RoundedCornerShape(999.dp)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 13.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = cs.textPrimaryColor,
            fontSize = LabelSize,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Passes the same tooltip string as both the content description and the tooltip text, so hover
 * text and the accessibility label always match. The icon size is fixed at 20 dp.
 */
@Composable
fun RootTreeMapIconButton(
    icon: DrawableResource,
    tooltip: String,
    tint: Color = MaterialTheme.colorScheme.textPrimaryColor,
    onClick: () -> Unit
) {
    TooltipIconButton(
        onClick = onClick,
        painter = painterResource(icon),
        contentDescription = tooltip,
        tooltipText = tooltip,
        tint = tint,
        iconSize = 20.dp
    )
}

/**
 * Emits one card per word straight into the caller's layout, with no container of its own. The
 * list is rebuilt only when root changes. A new selectedLevel only recomposes the cards, which dim
 * themselves.
 */
@Composable
fun RootTreeWordsSection(
    root: RootFamilyGraph?,
    selectedLevel: Int?,
    onOpenWordDetail: (RootTreeWord) -> Unit
) {
    val words = remember(root) {
        if (root == null) {
            WordRootCatalog.studyCards
        } else {
            // Edges are indexed by their target, so each node can find the edge that produced it.
            // If several edges share a target, associateBy keeps the last one.
            val edgesByTarget = root.graph.edges.associateBy { it.to }
            val nodesById = root.graph.nodes.associateBy { it.id }
            // For each node from O, the formula and note come from the incoming edge when there is
            // one; otherwise a sentence is generated from the parent word. For example, node
            // "inspect" with no edge under root "spect" gets the formula "spect + inspect". The
            // node's list index goes to N, and its levels go to C.
            coil3.network.g.O(root).mapIndexed { index, node ->
                val edge = edgesByTarget[node.id]
                // The word this node was derived from, falling back to the root itself.
                val parentWord = edge?.from?.let { nodesById[it]?.word } ?: root.root
                // The arguments are positional, so their order must match RootTreeWord's
                // constructor: id, word, meaning, formula, note, then the values from N, wordId
                // and C.
                RootTreeWord(
                    node.id,
                    node.word,
                    node.meaning,
                    edge?.formula ?: "$parentWord + ${node.word}",
                    edge?.explanation ?: "$parentWord 通过词根词缀变化派生出 ${node.word}，意思是 ${node.meaning}。",
                    coil3.network.g.N(index),
                    node.wordId,
                    coil3.network.g.C(node.wordLevels)
                )
            }
        }
    }
    words.forEach { word ->
        RootTreeWordCard(
            word = word,
            selectedLevel = selectedLevel,
            onOpenWordDetail = onOpenWordDetail
        )
    }
}

/**
 * Shows one derivation branch: a title tinted with the branch tone, a step count, the chain text,
 * and each relation's formula with an optional result line.
 */
@Composable
fun RootTreeRelationBranchCard(
    branch: RootTreeRelationBranch,
    selectedLevel: Int?
) {
    val cs = MaterialTheme.colorScheme
    val accent = colorForTone(branch.tone)
    // Despite its name, this holds the relation objects, not levels. Its size is the step count
    // shown in the header.
    val relationLevels = branch.relations
    // Branches without a relation at the selected level are dimmed.
    val visible = selectedLevel == null ||
            relationLevels.any { coil3.network.g.x(it, selectedLevel) }

    // A dimmed card stays in the layout at 0.36 alpha, so the list keeps its height when the
    // filter changes. The background tint is stronger in the dark scheme, 0.14 against 0.08, so it
    // stays visible on the darker surface.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (visible) 1f else 0.36f)
            .clip(RoundedCornerShape(14.dp))
            .background(
                accent.copy(alpha = if (cs.isDarkScheme) 0.14f else 0.08f)
            )
            .border(
                width = 1.dp,
                color = accent.copy(alpha = 0.28f),
                shape = RoundedCornerShape(14.dp)
            )
            .padding(horizontal = 11.dp, vertical = 9.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = branch.title,
                color = accent,
                fontSize = BodySize,
                fontWeight = FontWeight.SemiBold
            )
            // A branch with three relations shows "3 步" (three steps). An empty branch shows 0.
            Text(
                text = "${relationLevels.size} 步",
                color = cs.textSecondaryColor,
                fontSize = CaptionSize
            )
        }
        Text(
            text = branch.chain,
            color = cs.textPrimaryColor,
            fontSize = LabelSize,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp
        )
        relationLevels.forEach { relation ->
            Text(
                text = relation.formula,
                color = accent,
                fontSize = CaptionSize,
                fontWeight = FontWeight.SemiBold,
                lineHeight = LabelSize
            )
            // A blank result skips its line, so that relation shows only its formula.
            if (relation.result.isNotBlank()) {
                Text(
                    text = relation.result,
                    color = cs.textSecondaryColor,
                    fontSize = CaptionSize,
                    lineHeight = LabelSize
                )
            }
        }
    }
}

/**
 * Wraps the branch cards in one titled card. Like the words section, the branches are recomputed
 * only when root changes, and selectedLevel only affects dimming inside each branch card.
 */
@Composable
fun RootTreeRelationsSection(
    root: RootFamilyGraph?,
    selectedLevel: Int?
) {
    val branches = remember(root) {
        if (root == null) {
            WordRootCatalog.rootTree
        } else {
            val rootWord = root.root
            val generatedWords = coil3.network.g.L(root)
            val levels = coil3.network.g.J(root)
            val coreLevel = levels.firstOrNull { it.isCore }
            // The source node is picked in this order: the first level marked core, then the node
            // from G, then an id built from the root word. For example, root "spect" with neither
            // of the first two gives "root:spect".
            val sourceNodeId = coreLevel?.id ?: coil3.network.g.G(root)?.id ?: "root:$rootWord"
            // Maps node ids to display labels for l. If two levels share an id, associate keeps
            // the later label.
            val nodeLabels = levels.associate { it.id to it.label }
            coil3.network.g.l(generatedWords, nodeLabels, sourceNodeId, rootWord)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(22.dp))
            .background(MaterialTheme.colorScheme.cardSurfaceColor)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.borderColor.copy(alpha = 0.58f),
                shape = RoundedCornerShape(22.dp)
            )
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The content description is null, so screen readers skip the icon and rely on the
            // title text beside it.
            Icon(
                painter = painterResource(Res.drawable.changelog),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.accentColor
            )
            Text(
                text = "派生分支",
                color = MaterialTheme.colorScheme.textPrimaryColor,
                fontSize = SectionTitleSize,
                fontWeight = FontWeight.SemiBold
            )
        }
        branches.forEach { branch ->
            RootTreeRelationBranchCard(
                branch = branch,
                selectedLevel = selectedLevel
            )
        }
    }
}

/**
 * Falls back to the raw nodeId when node is null, so the header still names the selection even
 * without map data for it.
 */
@Composable
fun RootTreeSelectedNodePanel(
    nodeId: String,
    node: RootTreeMapNode?,
    relations: ArrayList<RootTreeRelation>,
    modifier: Modifier
) {
    val cs = MaterialTheme.colorScheme
    val label = node?.label ?: nodeId
    // The caller's modifier comes first, then the panel is limited to 78 percent of the available
    // width.
    Box(
        modifier = modifier
            .fillMaxWidth(0.78f)
            .zIndex(86f)
            .clip(RoundedCornerShape(16.dp))
            .background(cs.cardSurfaceColor.copy(alpha = 0.97f))
            .border(
                width = 1.dp,
                color = cs.borderColor.copy(alpha = 0.65f),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 12.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "当前：$label",
                color = cs.textPrimaryColor,
                fontSize = BodySize,
                fontWeight = FontWeight.SemiBold
            )
            // With no relations, a placeholder meaning "no derivation relations yet" is shown
            // instead of an empty panel.
            if (relations.isEmpty()) {
                Text(
                    text = "暂无派生关系",
                    color = cs.textSecondaryColor,
                    fontSize = CaptionSize
                )
            } else {
                // Shows at most three relations; take returns the whole list when it has fewer.
                // Each line is cut to one row with an ellipsis so the panel keeps a steady height.
                relations.take(3).forEach { relation ->
                    Text(
                        text = "${relation.from} -> ${relation.to}：${relation.formula}",
                        color = colorForTone(relation.tone),
                        fontSize = CaptionSize,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = LabelSize,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * Shows one word card: the word with a badge from G, a second line from E, the formula in a tinted
 * box, and the note below.
 */
@Composable
fun RootTreeWordCard(
    word: RootTreeWord,
    selectedLevel: Int?,
    onOpenWordDetail: (RootTreeWord) -> Unit
) {
    val cs = MaterialTheme.colorScheme
    val accent = colorForTone(word.tone)
    val kind = com.ot.pubsub.g.a_2.G(word.word, word.meaning)
    // An empty level list matches any filter in the check below, so words without level data are
    // never dimmed. Otherwise the value D derives from the list must equal selectedLevel.
    val levels = word.wordLevels
    // Words whose level differs from the selected one are dimmed.
    val visible = selectedLevel == null ||
            levels.isEmpty() ||
            coil3.network.g.D(levels) == selectedLevel
    // The background is a gradient from the card surface to a faint accent tint, stronger in the
    // dark scheme: 0.10 against 0.05.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (visible) 1f else 0.36f)
            .clip(RoundedCornerShape(22.dp))
            .background(
                Brush.linearGradient(
                    listOf(
                        cs.cardSurfaceColor,
                        accent.copy(alpha = if (cs.isDarkScheme) 0.10f else 0.05f)
                    )
                )
            )
            .border(
                width = 1.dp,
                color = accent.copy(alpha = 0.30f),
                shape = RoundedCornerShape(22.dp)
            )
            .clickable(enabled = word.wordId != null) {
                // Runs only when wordId is non-null, because clickable is disabled otherwise, so
                // words without an id cannot open the detail view. Padding comes after clickable,
                // so the whole card, padding included, is the touch area.
                onOpenWordDetail(word)
            }
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = word.word,
                color = cs.textPrimaryColor,
                fontSize = WordTitleSize,
                fontWeight = FontWeight.SemiBold
            )
            // The badge pill uses the same tone-tinted fill and border as the card, so its color
            // matches the card's tone.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(
                        accent.copy(alpha = if (cs.isDarkScheme) 0.20f else 0.12f)
                    )
                    .border(
                        width = 1.dp,
                        color = accent.copy(alpha = 0.28f),
                        shape = RoundedCornerShape(999.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = kind,
                    color = accent,
                    fontSize = CaptionSize,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Accent-colored line computed from the word and its meaning by E, shown under the
        // headline.
        Text(
            text = com.ot.pubsub.g.a_2.E(word.word, word.meaning),
            color = accent,
            fontSize = BodySize,
            fontWeight = FontWeight.SemiBold
        )
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(accent.copy(alpha = if (cs.isDarkScheme) 0.16f else 0.10f))
                .padding(horizontal = 10.dp, vertical = 7.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = word.formula,
                color = accent,
                fontSize = LabelSize,
                fontWeight = FontWeight.SemiBold
            )
        }
        // The note uses a fixed 19 sp line height so that multi-line explanations keep even
        // spacing.
        Text(
            text = word.note,
            color = cs.textSecondaryColor,
            fontSize = BodySize,
            lineHeight = 19.sp
        )
    }
}

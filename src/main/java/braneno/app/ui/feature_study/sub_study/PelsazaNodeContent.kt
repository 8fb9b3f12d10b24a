/*
 * Renders one graph node by looking up its tree data in wordMap and passing the derived display
 * values to RootTreeDemoComponents.PelsazaNode. The click callbacks route back through
 * onNodeClick, onNodeToggle (with viewerStyle) and onNodeSelect. A family tap compares the node
 * with selectedId to decide whether to select it or clear the selection.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.runtime.Composer
import com.dk.pelsaza.model.PelsazaNode

class PelsazaNodeContent(
    private val wordMap: Map<String, RootTreeMapNode>,
    private val selectedLevel: Int?,
    private val selectedId: String?,
    private val compact: Boolean,
    private val onNodeClick: (PelsazaNode) -> Unit,
    private val onNodeToggle: (PelsazaNode, com.dk.pelsaza.GraphController) -> Unit,
    private val viewerStyle: com.dk.pelsaza.GraphController,
    private val onNodeSelect: (String?) -> Unit,
) : Function3<PelsazaNode, Composer, Int, Unit> {
    override fun invoke(node: PelsazaNode, composer: Composer, intValue: Int) {
        // A node missing from wordMap uses its id as the word, gets the Core tone and has no
        // detail text.
        val treeNode = wordMap[node.id]
        val word = treeNode?.label ?: node.id
        // True when no level is selected or the node has no tree data. Otherwise it is true for
        // core nodes, or when D of wordLevels is null or equals selectedLevel.
        val revealed = selectedLevel == null || treeNode?.let { treeNode.isCore || coil3.network.g.D(treeNode.wordLevels) == null || coil3.network.g.D(treeNode.wordLevels) == selectedLevel } != false
        val detailText = treeNode?.subtitle.orEmpty()
        val core = treeNode?.isCore == true
        // Uses the trimmed subtitle if present, otherwise the catalog entry for the lowercased
        // word, otherwise an empty string. Non-core nodes pass a non-blank value through E
        // together with the word.
        val meaning = detailText
            .trim()
            .ifBlank {
                ChineseGlossCatalog.chineseMeaningByWord[word.lowercase()] ?: ""
            }
            .let { value ->
                if (value.isBlank()) {
                    ""
                } else if (core) {
                    value
                } else {
                    com.ot.pubsub.g.a_2.E(word, value)
                }
            }
        RootTreeDemoComponents.PelsazaNode(
            word = word,
            chineseMeaning = meaning,
            tone = treeNode?.tone ?: RootTreeTone.Core,
            isCoreRow = core,
            isActive = node.id == selectedId,
            showTone = revealed,
            compact = compact,
            onClick = { onNodeClick(node) },
            onExpandClick = { onNodeToggle(node, viewerStyle) },
            onFamilyClick = {
                if (node.id == selectedId && !(!core && (treeNode != null && (treeNode.derivedWordLeafIds.isNotEmpty() || treeNode.rootLeafIds.isNotEmpty()) || treeNode == null))) {
                    // Reached when the node is already active and its tree node exists and is
                    // either core or has no derived-word or root leaves; a repeated tap then
                    // clears the selection.
                    onNodeSelect(null)
                } else {
                    // Every other tap, including one on a node without tree data, selects the node
                    // and then reports the click.
                    onNodeSelect(node.id)
                    onNodeClick(node)
                }
            },
        )
    }
}

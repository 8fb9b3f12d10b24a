/*
 * Shows three chips for a root node: its word count, its average mastery as a percent, and how
 * many words it has passed out of the caller-supplied total.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

// 词根弹窗中的统计标签行：词数、掌握度和已过数量。
class RootPopupStatsRow(private val wordInfo: RootMapNode, private val total: Int) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        val node = wordInfo
        RootInfoChip("${node.wordCount} 词")
        RootInfoChip("掌握 ${node.averageMastery}%")
        RootInfoChip("${node.passedCount()}/$total 已过")
    }
}

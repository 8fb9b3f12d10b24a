/*
 * An immutable node value whose wordId, levels and core flag default to null, empty and false.
 */
package braneno.app.ui.feature_study.sub_study

data class RootTreeMapNode(
    val id: String,
    val label: String,
    val subtitle: String,
    val tone: RootTreeTone,
    val wordId: Long? = null,
    val wordLevels: List<String> = emptyList(),
    val isCore: Boolean = false,
)

package braneno.app.ui.feature_study.sub_study

/**
 * One affix of the dictionary as the list and detail pages show it; meaning is the main meaning
 * and searchText the lowercased text the search matches against.
 */
data class AffixEntry(
    val id: String,
    val affix: String,
    val variants: List<String>,
    val type: AffixFilter,
    val category: String,
    val meaning: String,
    val origin: String,
    val memoryTip: String,
    val meanings: List<AffixMeaning>,
    val searchText: String,
)

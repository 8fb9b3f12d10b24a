package braneno.app.ui.feature_study.sub_study

// ─── 词缀分组 ─────────────────────────────────────────────────────────────────

data class AffixGroup(
    val name: String,
    val subtitle: String,
    val palette: AffixPalette,
    val affixes: List<AffixEntry>,
)

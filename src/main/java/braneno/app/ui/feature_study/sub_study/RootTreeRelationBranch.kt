package braneno.app.ui.feature_study.sub_study

/** One derivation branch of a root: its title word, the chain it reads as, and the relations along it. */
data class RootTreeRelationBranch(
    val title: String,
    val chain: String,
    val tone: RootTreeTone,
    val relations: List<RootTreeRelation>,
)

package braneno.app.ui.feature_wordring

// Item key: the root of a root summary.
class ItemRootSelector : Function2<Int, WordRingRootSummary, String> {
    /**
     * The index is ignored; keys stay unique only while roots in the list are distinct.
     */
    override fun invoke(p1: Int, p2: WordRingRootSummary): String = p2.root
}

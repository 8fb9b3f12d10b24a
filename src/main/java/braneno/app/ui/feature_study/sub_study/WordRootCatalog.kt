/*
 * Supplies fixed, in-memory study data for the "dict" word root: lookup tables of parts of speech
 * and Chinese meanings, the derivation links between words, and the nodes those links join. Each
 * link runs from the core node "root:dict", or from a derived word, to a new word, so the nodes
 * and links form a tree. From these two lists the object derives (from, to) pairs, tree entries
 * and one study card per non-core node. All values are built once, on first access to the object,
 * in declaration order.
 */
package braneno.app.ui.feature_study.sub_study

/**
 * Property order matters here. rootPairs, rootTree and studyCards read rootLinks and rootWords
 * while they initialize, so those two lists must stay declared above them, or the initializers
 * would see them still null.
 */
object WordRootCatalog {
    /**
     * Maps a lowercase word to a part-of-speech tag, which may combine two parts, such as "v./n."
     * for "reform". Only some derived words have entries ("prediction" has none), and it also
     * lists "form" words that no node here uses, so a lookup can return null.
     */
    val partOfSpeechByWord = mapOf(
        "predict" to "v.",
        "contradict" to "v.",
        "dictate" to "v.",
        "indict" to "v.",
        "edict" to "n.",
        "verdict" to "n.",
        "veridict" to "adj.",
        "diction" to "n.",
        "dictionary" to "n.",
        "lexicographer" to "n.",
        "benediction" to "n.",
        "malediction" to "n.",
        "perform" to "v.",
        "reform" to "v./n.",
        "uniform" to "adj./n.",
        "transform" to "v.",
        "conform" to "v.",
        "inform" to "v.",
        "performance" to "n.",
        "performer" to "n.",
        "information" to "n.",
        "formation" to "n.",
        "formal" to "adj."
    )

    /**
     * Maps a word, or a bare root such as "dict" or "form", to its Chinese gloss. Alternatives are
     * split by "/" or "；". For derived "dict" words the gloss is a separate copy of the same text
     * as that node's subtitle, so editing one does not change the other. The "dict" entry differs
     * from the core node's subtitle.
     */
    val chineseMeaningByWord = mapOf(
        "dict" to "说；讲；宣布",
        "predict" to "预言/预测",
        "prediction" to "预测/预言",
        "predictable" to "可预测的",
        "contradict" to "反驳/矛盾",
        "contradiction" to "矛盾/冲突",
        "contradictory" to "矛盾的",
        "verdict" to "裁决/判决",
        "veridict" to "说真话的",
        "edict" to "法令/敕令",
        "indict" to "起诉/控告",
        "indictment" to "起诉书/控告",
        "dictate" to "口述/命令",
        "dictation" to "听写/口述",
        "dictator" to "独裁者",
        "dictatorship" to "独裁统治",
        "diction" to "措辞/发音",
        "dictionary" to "词典",
        "lexicographer" to "词典编纂者",
        "benediction" to "祝福/祝祷",
        "malediction" to "诅咒/恶言",
        "form" to "形状；形式",
        "perform" to "执行/表演",
        "performance" to "表现/表演",
        "performer" to "表演者/执行者",
        "reform" to "改革/改造",
        "uniform" to "统一的/制服",
        "transform" to "转变/改造",
        "conform" to "遵从/符合",
        "inform" to "通知/告知",
        "information" to "信息/资料",
        "formation" to "形成/构成",
        "formal" to "正式的"
    )

    /**
     * Each relation is one derivation edge. from is the parent node id, to is the child word,
     * formula splits the child into parts, and result explains the meaning. Every from and to
     * names a node id in rootWords, and each non-core node is the to of exactly one link. Chains
     * go several levels deep, e.g. dictate -> dictator -> dictatorship. Each link's tone matches
     * its child node's tone.
     */
    val rootLinks = listOf(
        RootTreeRelation(
            from = "root:dict",
            to = "predict",
            formula = "pre- 在前 + dict 说",
            result = "在事情发生前说出来 -> 预测",
            tone = RootTreeTone.Green
        ),
        RootTreeRelation(
            from = "predict",
            to = "prediction",
            formula = "predict 预测 + -ion 名词",
            result = "预测这个动作或结果 -> 预测/预言",
            tone = RootTreeTone.Green
        ),
        RootTreeRelation(
            from = "predict",
            to = "predictable",
            formula = "predict 预测 + -able 可...的",
            result = "能够被预测 -> 可预测的",
            tone = RootTreeTone.Green
        ),
        RootTreeRelation(
            from = "root:dict",
            to = "contradict",
            formula = "contra- 相反 + dict 说",
            result = "站在相反方向说 -> 反驳/矛盾",
            tone = RootTreeTone.Red
        ),
        RootTreeRelation(
            from = "contradict",
            to = "contradiction",
            formula = "contradict 反驳 + -ion 名词",
            result = "相互反着说的状态 -> 矛盾",
            tone = RootTreeTone.Red
        ),
        RootTreeRelation(
            from = "contradict",
            to = "contradictory",
            formula = "contradict 反驳 + -ory 形容词",
            result = "具有互相冲突性质 -> 矛盾的",
            tone = RootTreeTone.Red
        ),
        RootTreeRelation(
            from = "root:dict",
            to = "verdict",
            formula = "ver- 真实 + dict 说",
            result = "正式说出的真实判断 -> 裁决",
            tone = RootTreeTone.Orange
        ),
        RootTreeRelation(
            from = "verdict",
            to = "veridict",
            formula = "veri- 真实 + dict 说",
            result = "说真话的、真实表达的 -> 真实的",
            tone = RootTreeTone.Orange
        ),
        RootTreeRelation(
            from = "root:dict",
            to = "edict",
            formula = "e-/ex- 向外 + dict 说",
            result = "正式向外发布的话 -> 法令",
            tone = RootTreeTone.Orange
        ),
        RootTreeRelation(
            from = "root:dict",
            to = "indict",
            formula = "in- 进入 + dict 说",
            result = "把罪名说进法庭程序 -> 起诉",
            tone = RootTreeTone.Orange
        ),
        RootTreeRelation(
            from = "indict",
            to = "indictment",
            formula = "indict 起诉 + -ment 结果",
            result = "起诉形成的正式文件 -> 起诉书",
            tone = RootTreeTone.Orange
        ),
        RootTreeRelation(
            from = "root:dict",
            to = "dictate",
            formula = "dict 说 + -ate 动词",
            result = "说出来让别人照做 -> 口述/命令",
            tone = RootTreeTone.Green
        ),
        RootTreeRelation(
            from = "dictate",
            to = "dictation",
            formula = "dictate 口述 + -ion 名词",
            result = "口述这件事或内容 -> 听写/口述",
            tone = RootTreeTone.Green
        ),
        RootTreeRelation(
            from = "dictate",
            to = "dictator",
            formula = "dictate 命令 + -or 人",
            result = "发号施令的人 -> 独裁者",
            tone = RootTreeTone.Green
        ),
        RootTreeRelation(
            from = "dictator",
            to = "dictatorship",
            formula = "dictator 独裁者 + -ship 状态/制度",
            result = "独裁者统治的状态 -> 独裁统治",
            tone = RootTreeTone.Green
        ),
        RootTreeRelation(
            from = "root:dict",
            to = "diction",
            formula = "dict 说 + -ion 名词",
            result = "说话的方式和用词 -> 措辞/发音",
            tone = RootTreeTone.Blue
        ),
        RootTreeRelation(
            from = "diction",
            to = "dictionary",
            formula = "diction 词语表达 + -ary 集合",
            result = "词语的集合 -> 词典",
            tone = RootTreeTone.Blue
        ),
        RootTreeRelation(
            from = "dictionary",
            to = "lexicographer",
            formula = "lexico- 词典 + -graph 写 + -er 人",
            result = "编写词典的人 -> 词典编纂者",
            tone = RootTreeTone.Blue
        ),
        RootTreeRelation(
            from = "root:dict",
            to = "benediction",
            formula = "bene- 好 + dict 说 + -ion",
            result = "说出好的话 -> 祝福",
            tone = RootTreeTone.Green
        ),
        RootTreeRelation(
            from = "root:dict",
            to = "malediction",
            formula = "male- 坏 + dict 说 + -ion",
            result = "说出坏的话 -> 诅咒",
            tone = RootTreeTone.Red
        )
    )

    /**
     * Nodes of the tree. For words the id equals the label, while the single core node uses the
     * prefixed id "root:dict" with label "dict", keeping the root apart from word ids. Positional
     * arguments are id, label, subtitle and tone. Only the core node sets isCore, so the others
     * take that parameter's default.
     */
    val rootWords = listOf(
        RootTreeMapNode(
            id = "root:dict",
            label = "dict",
            subtitle = "词根：说",
            tone = RootTreeTone.Core,
            isCore = true
        ),
        RootTreeMapNode("predict", "predict", "预言/预测", RootTreeTone.Green),
        RootTreeMapNode("prediction", "prediction", "预测/预言", RootTreeTone.Green),
        RootTreeMapNode("predictable", "predictable", "可预测的", RootTreeTone.Green),
        RootTreeMapNode("contradict", "contradict", "反驳/矛盾", RootTreeTone.Red),
        RootTreeMapNode("contradiction", "contradiction", "矛盾/冲突", RootTreeTone.Red),
        RootTreeMapNode("contradictory", "contradictory", "矛盾的", RootTreeTone.Red),
        RootTreeMapNode("verdict", "verdict", "裁决/判决", RootTreeTone.Orange),
        RootTreeMapNode("veridict", "veridict", "说真话的", RootTreeTone.Orange),
        RootTreeMapNode("edict", "edict", "法令/敕令", RootTreeTone.Orange),
        RootTreeMapNode("indict", "indict", "起诉/控告", RootTreeTone.Orange),
        RootTreeMapNode("indictment", "indictment", "起诉书/控告", RootTreeTone.Orange),
        RootTreeMapNode("dictate", "dictate", "口述/命令", RootTreeTone.Green),
        RootTreeMapNode("dictation", "dictation", "听写/口述", RootTreeTone.Green),
        RootTreeMapNode("dictator", "dictator", "独裁者", RootTreeTone.Green),
        RootTreeMapNode("dictatorship", "dictatorship", "独裁统治", RootTreeTone.Green),
        RootTreeMapNode("diction", "diction", "措辞/发音", RootTreeTone.Blue),
        RootTreeMapNode("dictionary", "dictionary", "词典", RootTreeTone.Blue),
        RootTreeMapNode("lexicographer", "lexicographer", "词典编纂者", RootTreeTone.Blue),
        RootTreeMapNode("benediction", "benediction", "祝福/祝祷", RootTreeTone.Green),
        RootTreeMapNode("malediction", "malediction", "诅咒/恶言", RootTreeTone.Red)
    )

    /**
     * Edge list of (parent id, child id) pairs in link order, 20 in all. The first pair is
     * "root:dict" to "predict".
     */
    val rootPairs = rootLinks.map { it.from to it.to }

    // Tree entries for the "dict" root, built from the links and the node labels.
    val rootTree = coil3.network.g.l(
        rootLinks,
        rootWords.associate { it.id to it.label },
        "root:dict",
        "dict"
    )

    /**
     * Builds one card per non-core node, in rootWords order, giving 20 cards; the isCore filter
     * drops the core node. Formula and note come from the first link whose to equals the node id,
     * found by a linear scan. For example, "prediction" takes "predict 预测 + -ion 名词" and
     * "预测这个动作或结果 -> 预测/预言". Meaning and tone come from the node.
     */
    val studyCards = rootWords.filter { !it.isCore }.map { u ->
        val relation = rootLinks.firstOrNull { it.to == u.id }
        // If no link targets a node, relation is null and orEmpty turns formula and note into
        // empty strings instead of failing. Every card here has a null wordId and empty
        // wordLevels.
        RootTreeWord(
            id = u.id,
            word = u.label,
            meaning = u.subtitle,
            formula = relation?.formula.orEmpty(),
            note = relation?.result.orEmpty(),
            tone = u.tone,
            wordId = null,
            wordLevels = emptyList()
        )
    }
}

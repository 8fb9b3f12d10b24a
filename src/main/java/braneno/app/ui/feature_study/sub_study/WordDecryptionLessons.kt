package braneno.app.ui.feature_study.sub_study

/** A sound shift, e.g. "p → f", with what it means and (source form, English result, gloss) rows. */
data class PhoneticRule(val change: String, val desc: String, val examples: List<PhoneticExample>)

/** How a prefix assimilates: its name, the rule, and (rule tag, example word, gloss) rows. */
data class AssimGroup(val prefix: String, val rule: String, val examples: List<Triple<String, String, String>>)

/** A word taken apart for practice: its (part, meaning) pieces and what they add up to. */
data class PracticeWord(val word: String, val parts: List<Pair<String, String>>, val conclusion: String)

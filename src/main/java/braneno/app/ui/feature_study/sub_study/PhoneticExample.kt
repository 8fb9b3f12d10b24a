/*
 * An immutable value of three strings, from, to and meaning, compared by value.
 */
package braneno.app.ui.feature_study.sub_study

data class PhoneticExample(
    val from: String,
    val to: String,
    val meaning: String,
)

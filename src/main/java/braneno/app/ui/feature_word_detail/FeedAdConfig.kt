/*
 * Groups an app id, app name and feed id into one immutable value.
 */
package braneno.app.ui.feature_word_detail

data class FeedAdConfig(
    val appId: String,
    val appName: String,
    val feedId: String
)

/*
 * Maps route strings to word-detail modes. Each mode carries the message shown when its word list
 * is empty and exposes derived flags for task actions and answer reveal.
 */
package braneno.app.ui.feature_word_detail

import java.util.Locale

enum class WordDetailMode(
    val routeValue: String,
    val emptyMessage: String
) {
    STUDY("study", "当前暂无学习计划"),
    REVIEW("review", "当前暂无复习计划"),
    HIGH_RISK("high_risk", "当前暂无顽固词"),
    BASIC("basic", "当前暂无基础词"),
    FAVORITES("favorites", "当前暂无收藏单词"),
    EXTENSION("ex", "当前暂无扩展词"),
    BROWSE("browse", "当前暂无可浏览单词");

    val allowsTaskActions: Boolean
        get() = this != BROWSE

    /**
     * True for every mode except STUDY, FAVORITES and BROWSE.
     */
    val requiresAnswerReveal: Boolean
        get() = this == REVIEW || this == HIGH_RISK || this == BASIC || this == EXTENSION

    companion object {
        /**
         * Input is trimmed and lowercased first, so " High_Risk " yields HIGH_RISK. Several
         * aliases map to each mode, and any unrecognised value falls back to STUDY.
         */
        fun parseMode(rawMode: String): WordDetailMode {
            return when (rawMode.trim().lowercase(Locale.ROOT)) {
                STUDY.routeValue -> STUDY
                REVIEW.routeValue -> REVIEW
                HIGH_RISK.routeValue, "highrisk", "danger", "warning" -> HIGH_RISK
                BASIC.routeValue -> BASIC
                FAVORITES.routeValue, "favorite", "favorites", "starred", "collected" -> FAVORITES
                EXTENSION.routeValue, "extension" -> EXTENSION
                BROWSE.routeValue, "ring", "explore" -> BROWSE
                else -> STUDY
            }
        }
    }
}

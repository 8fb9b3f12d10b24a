/*
 * Renders exactly one screen by matching the current route string against fixed names and prefixes
 * in a single when expression, reading that string from the route holder supplied by a composition
 * local. Plain names select the tab screens and the profile sub-pages. Prefixed routes carry a
 * path segment or query parameters, which are parsed inline into screen arguments such as ids,
 * levels and flags. Every callback handed to a screen is an action object built from the route
 * holder and an integer, remembered with the holder as key so it keeps its identity across
 * recompositions until the holder changes. A route that matches nothing falls back to the study
 * screen, and topLevelRoutes lists the four tab names that the when tests first.
 */
package app.navigation2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import braneno.app.ui.feature_word_detail.WordDetailRoute
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.ui.feature_leaderboard.LeaderboardRoute
import braneno.app.ui.feature_profile.ProfileAboutRoute
import braneno.app.ui.feature_profile.ProfileFeatureSuggestionRoute
import braneno.app.ui.feature_profile.ProfileHelpAndFeedbackRoute
import braneno.app.ui.feature_profile.ProfileLegalDocumentRoute
import braneno.app.ui.feature_profile.ProfileSettingsNotificationRoute
import braneno.app.ui.feature_profile.LearningSettingsRoute
import braneno.app.ui.feature_profile.profileFragment
import braneno.app.ui.feature_profile.privacyIntro
import braneno.app.ui.feature_profile.privacySections
import braneno.app.ui.feature_profile.ProfileFeatureVoteRoute
import braneno.app.ui.feature_profile.profileMessageInboxRoute
import braneno.app.ui.feature_profile.userAgreementSections
import braneno.app.ui.feature_review.BattleDuelRoute
import braneno.app.ui.feature_review.ReviewFragment
import braneno.app.ui.feature_review.RootChallengeTestRoute
import braneno.app.ui.feature_review.RootReviewGameRoute
import braneno.app.ui.feature_review.WordMasteryTestRoute
import braneno.app.ui.feature_study.StudyFragment
import braneno.app.ui.feature_study.sub_study.AffixDictionaryRoute
import braneno.app.ui.feature_study.sub_study.RootDictionaryRoute
import braneno.app.ui.feature_study.sub_study.demoRoute
import braneno.app.ui.feature_study.sub_study.wordDecryptionRoute
import braneno.app.ui.feature_vocabulary.VocabularyScreen
import braneno.app.ui.feature_vocabulary.list.VocabularyListRoute
import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.app.ui.feature_word_detail.WordDetailMoreRoute
import braneno.app.ui.feature_word_detail.WordDetailMoreType
import braneno.app.ui.feature_word_lookup.WordLookupRoute
import braneno.app.ui.feature_wordring.WordRingLevel
import braneno.app.ui.feature_wordring.WordRingRoute

// 主导航图
@Composable
fun AppNavGraph(
    // 外层 modifier
    modifier: Modifier,
    // 全局应用状态
    appState: AppStateHolder
) {
    // Reading current ties this composable to the value provided for SplitLocals.LocalSplitInfo,
    // and every branch below reads currentRoute from that one holder. Every remember call below
    // uses the holder as its key, so all cached actions are rebuilt together when a different
    // holder is provided.
    val routeStack = SplitLocals.LocalSplitInfo.current
    // Only one branch of the when emits content, so the Box holds a single screen pinned to its
    // top-start corner inside the caller's modifier.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // 根据当前路由进行页面分发渲染
        when {
            // Branches are tested top to bottom and the first match wins. Exact comparisons come
            // first, then startsWith prefixes, so a new branch must not shadow a later one. The
            // prefix branches also accept extra text: "word_ring_x" still lands in the word_ring
            // branch.
            routeStack.currentRoute == "study" -> {
                // The same call is made by the else branch, so an unknown route and "study" render
                // identically.
                StudyFragment(appState)
            }
            routeStack.currentRoute == "review" -> {
                ReviewFragment()
            }
            // Equality means "vocabulary_list/..." is not caught here; it reaches its own prefix
            // branch further down.
            routeStack.currentRoute == "vocabulary" -> {
                // 生词本页面
                VocabularyScreen(
                    appState = appState,
                    onOpenLeaderboard = remember(routeStack) { PageNavigationAction(routeStack, 0) },
                    onOpenWordRing = null
                )
            }
            // The counts, display name and console entry are passed as null. Each other entry
            // point gets its own PageNavigationAction, and across this file the integers given to
            // PageNavigationAction, 0 through 29, each appear exactly once.
            routeStack.currentRoute == "profile" -> {
                // 个人中心页面，设置/学习项/消息/反馈等
                profileFragment(
                    vocabularyCount = null,
                    streakDays = null,
                    blackBoxUnlockedLevel = null,
                    userDisplayName = null,
                    onOpenSettings = remember(routeStack) { PageNavigationAction(routeStack, 2) },
                    onOpenLearningSettings = remember(routeStack) { PageNavigationAction(routeStack, 20) },
                    onOpenMessageNotifications = remember(routeStack) { PageNavigationAction(routeStack, 21) },
                    onOpenFeatureUpdates = remember(routeStack) { PageNavigationAction(routeStack, 22) },
                    onOpenFeatureVote = remember(routeStack) { PageNavigationAction(routeStack, 23) },
                    onOpenHelpFeedback = remember(routeStack) { PageNavigationAction(routeStack, 24) },
                    onOpenAbout = remember(routeStack) { PageNavigationAction(routeStack, 26) },
                    onOpenTestPage = remember(routeStack) { PageNavigationAction(routeStack, 12) },
                    onOpenConsoleEntry = null
                )
            }
            routeStack.currentRoute == "profile_settings" -> {
                ProfileSettingsNotificationRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 27) }
                )
            }
            routeStack.currentRoute == "learning_settings" -> {
                LearningSettingsRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 10) }
                )
            }
            routeStack.currentRoute == "profile_message_notifications" -> {
                profileMessageInboxRoute(remember(routeStack) { PageNavigationAction(routeStack, 16) })
            }
            routeStack.currentRoute == "profile_feature_suggestions" -> {
                ProfileFeatureSuggestionRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 25) }
                )
            }
            routeStack.currentRoute == "profile_feature_vote" -> {
                ProfileFeatureVoteRoute(remember(routeStack) { PageNavigationAction(routeStack, 28) })
            }
            routeStack.currentRoute == "profile_help_and_feedback" -> {
                ProfileHelpAndFeedbackRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 29) }
                )
            }
            // The three actions here use ScreenRouteAction with 0, 1 and 2, and the user agreement
            // page below uses 3 of the same kind.
            routeStack.currentRoute == "profile_about" -> {
                ProfileAboutRoute(
                    onBack = remember(routeStack) { ScreenRouteAction(routeStack, 0) },
                    onUserAgreement = remember(routeStack) { ScreenRouteAction(routeStack, 1) },
                    onPrivacy = remember(routeStack) { ScreenRouteAction(routeStack, 2) }
                )
            }
            // trimIndent drops the blank first and last lines of the raw string and the
            // indentation shared by the rest, so only the paragraph text reaches the screen.
            routeStack.currentRoute == "profile_user_agreement" -> {
                ProfileLegalDocumentRoute(
                    title = "用户协议",
                    intro = """
                        欢迎使用“嗞啦单词 Braneno”。本应用由示例工作室开发并运营。请您在注册、登录、购买会员或使用本应用前认真阅读并充分理解本协议。本协议更新日期：2026年6月16日，生效日期：2026年6月16日。您点击同意、注册登录或继续使用本应用，即表示您已阅读、理解并同意本协议全部内容。
                    """.trimIndent(),
                    sections = userAgreementSections,
                    onBack = remember(routeStack) { ScreenRouteAction(routeStack, 3) }
                )
            }
            // Unlike the agreement page, the intro and sections come from shared values, and
            // onBack is a PageNavigationAction rather than a ScreenRouteAction.
            routeStack.currentRoute == "profile_privacy_policy" -> {
                ProfileLegalDocumentRoute(
                    title = "隐私政策",
                    intro = privacyIntro,
                    sections = privacySections,
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 1) }
                )
            }
            routeStack.currentRoute == "profile_test_page" -> {
                RootChallengeTestRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 3) }
                )
            }
            // The hub callbacks of this screen and the next two are passed as null, so each gets
            // only a back action.
            routeStack.currentRoute == "root_review_game" -> {
                RootReviewGameRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 4) },
                    onOpenLevelHub = null
                )
            }
            routeStack.currentRoute == "word_mastery_test" -> {
                WordMasteryTestRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 5) },
                    onOpenTestHub = null
                )
            }
            routeStack.currentRoute == "battle_duel" -> {
                BattleDuelRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 6) },
                    onOpenTestHub = null
                )
            }
            routeStack.currentRoute == "affix_dictionary" -> {
                AffixDictionaryRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 7) }
                )
            }
            routeStack.currentRoute == "root_dictionary" -> {
                RootDictionaryRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 8) }
                )
            }
            // A prefix match lets the route carry a query string. level goes through toIntOrNull,
            // so "2" gives 2 while an absent or non-numeric value such as "two" gives null.
            routeStack.currentRoute.startsWith("root_tree_demo") -> {
                val route = routeStack.currentRoute
                val rootId = route.findQueryParam("root")?.percentDecode()
                val level = route.findQueryParam("level")?.toIntOrNull()
                // Only the exact value "1" enables autoStart; "true", "yes" or a missing parameter
                // (null compared with "1") all give false.
                val autoStart = route.findQueryParam("fullscreen") == "1"
                // This screen receives three kinds of action: back, fullscreen and word detail.
                // Its padding and nested-scroll arguments are null.
                demoRoute(
                    rootId = rootId,
                    level = level,
                    autoStart = autoStart,
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 9) },
                    onNavigateFullscreen = remember(routeStack) { FullscreenRouteAction(routeStack, 0) },
                    onOpenWordDetail = remember(routeStack) {WordDetailRouteAction(routeStack, 0) },
                    contentTopPadding = null,
                    nestedContentBottomPadding = null,
                    forwardNestedScrollToParent = null,
                )
            }
            routeStack.currentRoute == "word_decryption" -> {
                wordDecryptionRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 11) }
                )
            }
            routeStack.currentRoute.startsWith("word_ring") -> {
                val route = routeStack.currentRoute
                val rootId = route.findQueryParam("root")?.percentDecode()
                val legacyNewWordLevel = route.findQueryParam("level")?.toIntOrNull()
                // initialLevel is set only when level parsed as an integer and is then mapped
                // through WordRingLevel.fromWordLevel. Otherwise the null skips the let and the
                // screen gets null.
                WordRingRoute(
                    centerRootId = rootId,
                    initialLevel = legacyNewWordLevel?.let { levelValue ->
                        WordRingLevel.fromWordLevel(levelValue)
                    },
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 13) },
                    onOpenWordDetail = remember(routeStack) {WordDetailRouteAction(routeStack, 1) },
                    contentTopPadding = null
                )
            }
            routeStack.currentRoute.startsWith("leaderboard/") -> {
                val route = routeStack.currentRoute
                // The board type is everything after the prefix, for example "leaderboard/weekly"
                // yields "weekly".
                val boardType = route.substringAfter("leaderboard/", "overall")
                LeaderboardRoute(
                    boardType = boardType,
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 14) }
                )
            }
            routeStack.currentRoute.startsWith("vocabulary_list/") -> {
                val route = routeStack.currentRoute
                // As with the leaderboard, the status is the raw text after the prefix:
                // "vocabulary_list/s" yields "s". The list screen gets two distinct
                // WordDetailRouteActions (2 and 3) and a WordDetailMoreRouteAction.
                val statusName = route.substringAfter("vocabulary_list/", WordDetailMode.BASIC.routeValue)
                VocabularyListRoute(
                    statusName = statusName,
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 15) },
                    onOpenWordDetail = remember(routeStack) {WordDetailRouteAction(routeStack, 2) },
                    onOpenFullWordDetail = remember(routeStack) {WordDetailRouteAction(routeStack, 3) },
                    onOpenWordDetailMore = remember(routeStack) {WordDetailMoreRouteAction(routeStack, 0) },
                    contentTopPadding = null
                )
            }
            routeStack.currentRoute.startsWith("word_lookup") -> { // 独立单词检索页路由，支持通过 query 参数带入初始查询
                val route = routeStack.currentRoute
                // This is null when the parameter is absent, and orEmpty below turns that into an
                // empty initial query.
                val initialQuery = route.findQueryParam("query")?.percentDecode()
                WordLookupRoute(
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 17) },
                    initialQuery = initialQuery.orEmpty(),
                    contentTopPadding = null
                )
            }
            // This branch and the "word_detail/" branch cannot overlap, because the two strings
            // differ at the character after "word_detail", so their order does not matter.
            routeStack.currentRoute.startsWith("word_detail_more/") -> {// 词相关子页路由
                val route = routeStack.currentRoute
                val pagePart = route.substringAfter("word_detail_more/")
                // When there is no "?", the default argument returns the whole pagePart. For
                // example, "word_detail_more/x?wordId=42" gives typeName "x".
                val typeName = pagePart.substringBefore("?", pagePart)
                // A typeName that matches no entry's routeValue, including an empty one, falls
                // back to EXAMPLES instead of failing.
                val moreType = WordDetailMoreType.entries.find { it.routeValue == typeName }
                    ?: WordDetailMoreType.EXAMPLES
                val wordIdStr = route.findQueryParam("wordId")
                // The id is null when the parameter is missing or is not a valid Long, for example
                // "abc" or a number beyond Long range. In the earlier example it is 42.
                val wordId = wordIdStr?.toLongOrNull()
                WordDetailMoreRoute(
                    type = moreType,
                    wordId = wordId,
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 18) }
                )
            }
            routeStack.currentRoute.startsWith("word_detail/") -> {// 独立单词详情页路由，支持 wordId 参数
                val route = routeStack.currentRoute
                val pagePart = route.substringAfter("word_detail/")
                // The status is extracted the same way as the more-type above:
                // "word_detail/s?wordId=7" gives statusName "s" and wordId 7.
                val statusName = pagePart.substringBefore("?", pagePart)
                val wordIdStr = route.findQueryParam("wordId")
                val wordId = wordIdStr?.toLongOrNull()
                WordDetailRoute(
                    statusName = statusName,
                    wordId = wordId,
                    onBack = remember(routeStack) { PageNavigationAction(routeStack, 19) },
                    onOpenWordDetailMore = remember(routeStack) {WordDetailMoreRouteAction(routeStack, 1) }
                )
            }
            else -> {
                // Any unmatched route, including an empty string, renders the study screen instead
                // of failing.
                StudyFragment(appState)
            }
        }
    }
}

/** 顶级路由列表。 */
val topLevelRoutes: List<String> = listOf(
    "study",
    "review",
    "vocabulary",
    "profile",
)

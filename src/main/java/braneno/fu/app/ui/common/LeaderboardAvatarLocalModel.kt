package braneno.fu.app.ui.common

import androidx.compose.runtime.ProduceStateScope
import braneno.app.ui.common.CommonUiTag

// Publishes the locally cached avatar for a non-blank URL, or null when the URL is blank.
internal suspend fun leaderboardAvatarLocalModel(scope: ProduceStateScope<String?>, resolvedAvatarUrl: String, avatarCache: CommonUiTag, cacheKey: String) { scope.value = resolvedAvatarUrl.takeIf(String::isNotBlank)?.let { avatarCache.getLocalModel(cacheKey, it) as String? } }

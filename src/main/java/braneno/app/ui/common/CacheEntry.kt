/*
 * Holds one LeaderboardResponseDto; being a data class gives value-based equality and copy.
 */
package braneno.app.ui.common

import braneno.app.data.remote.api.LeaderboardResponseDto

data class CacheEntry(val response: LeaderboardResponseDto)

/*
 * Serializable home layout of three Banner lists, each empty when its key is absent.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class HomeLayout(
    val banners: List<Banner> = emptyList(),
    val popups: List<Banner> = emptyList(),
    val shortcuts: List<Banner> = emptyList()
)

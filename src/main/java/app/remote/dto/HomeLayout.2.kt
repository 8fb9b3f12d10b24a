package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty when its key is absent; items are typed Any, so callers must check
 * the concrete type the deserializer produced.
 */
@Serializable
data class HomeLayout(
    val banners: List<@Serializable(with = BannerItemDeserializer::class) Any> = emptyList(),
    val popups: List<@Serializable(with = BannerItemDeserializer::class) Any> = emptyList(),
    val shortcuts: List<@Serializable(with = ShortcutDeserializer::class) Any> = emptyList(),
)

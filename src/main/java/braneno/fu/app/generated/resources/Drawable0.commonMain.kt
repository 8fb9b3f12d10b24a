/*
 * Exposes the drawable resources of the common source set. Each property of CommonMainDrawable0
 * builds a factory object from app.resources with an index, invokes it once inside lazy on first
 * read, and casts the result to DrawableResource. The Res.drawable extension properties forward
 * one to one to these, so reading a Res.drawable name is what triggers that first factory call. If
 * a factory returns anything other than a DrawableResource, the cast throws ClassCastException on
 * first read.
 */
package braneno.fu.app.generated.resources

import app.resources.DrawableAndFontSupplier
import app.resources.DrawableResourceFactory
import app.resources.DrawableSupplier
import app.resources.MiscDrawableResourceFactory
import org.jetbrains.compose.resources.DrawableResource

/** Drawable accessors over the resource tables in app.resources (file each: see the table case). */
internal object CommonMainDrawable0 {
    /**
     * Under lazy's default synchronized mode, concurrent first reads from several threads still
     * run the factory call only once per property.
     */
    val Subtraction_Add: DrawableResource by lazy { MiscDrawableResourceFactory(3).invoke() as DrawableResource }
    /**
     * Built with the same DrawableSupplier(11) call as ic_study; each property has its own lazy,
     * so that call runs once for each of them.
     */
    val book_bookmark_rounded: DrawableResource by lazy { DrawableSupplier(11).invoke() as DrawableResource }
    val changelog: DrawableResource by lazy { DrawableResourceFactory(2).invoke() as DrawableResource }
    val heart: DrawableResource by lazy { DrawableResourceFactory(5).invoke() as DrawableResource }
    val ic_back: DrawableResource by lazy { MiscDrawableResourceFactory(15).invoke() as DrawableResource }
    /**
     * Built with the same DrawableAndFontSupplier(4) call as ic_glyph_cross and icon_close; the
     * three separate lazies mean three invocations, one on each property's first read.
     */
    val ic_close: DrawableResource by lazy { DrawableAndFontSupplier(4).invoke() as DrawableResource }
    val ic_exam: DrawableResource by lazy { DrawableSupplier(29).invoke() as DrawableResource }
    val ic_export: DrawableResource by lazy { MiscDrawableResourceFactory(11).invoke() as DrawableResource }
    val ic_filter: DrawableResource by lazy { DrawableResourceFactory(11).invoke() as DrawableResource }
    /**
     * Shares DrawableAndFontSupplier(4) with ic_close and icon_close.
     */
    val ic_glyph_cross: DrawableResource by lazy { DrawableAndFontSupplier(4).invoke() as DrawableResource }
    val ic_glyph_diamond: DrawableResource by lazy { DrawableAndFontSupplier(8).invoke() as DrawableResource }
    val ic_grid_appearance: DrawableResource by lazy { DrawableSupplier(16).invoke() as DrawableResource }
    val ic_leaderboard_crown: DrawableResource by lazy { DrawableResourceFactory(1).invoke() as DrawableResource }
    val ic_leaderboard_trend: DrawableResource by lazy { DrawableAndFontSupplier(16).invoke() as DrawableResource }
    /**
     * Built with the same MiscDrawableResourceFactory(14) call as starredIcon.
     */
    val ic_list_star_filled: DrawableResource by lazy { MiscDrawableResourceFactory(14).invoke() as DrawableResource }
    /**
     * Built with the same MiscDrawableResourceFactory(13) call as unstarredIcon.
     */
    val ic_list_star_outline: DrawableResource by lazy { MiscDrawableResourceFactory(13).invoke() as DrawableResource }
    val ic_nav_profile: DrawableResource by lazy { DrawableResourceFactory(25).invoke() as DrawableResource }
    val ic_nav_review: DrawableResource by lazy { DrawableResourceFactory(26).invoke() as DrawableResource }
    val ic_nav_study: DrawableResource by lazy { DrawableResourceFactory(24).invoke() as DrawableResource }
    val ic_nav_vocabulary: DrawableResource by lazy { DrawableResourceFactory(27).invoke() as DrawableResource }
    val ic_reminder: DrawableResource by lazy { DrawableSupplier(15).invoke() as DrawableResource }
    /**
     * Built with the same DrawableAndFontSupplier(1) call as icon_search.
     */
    val ic_search: DrawableResource by lazy { DrawableAndFontSupplier(1).invoke() as DrawableResource }
    val ic_share: DrawableResource by lazy { DrawableAndFontSupplier(5).invoke() as DrawableResource }
    /**
     * Shares DrawableSupplier(11) with book_bookmark_rounded.
     */
    val ic_study: DrawableResource by lazy { DrawableSupplier(11).invoke() as DrawableResource }
    val ic_switch_root: DrawableResource by lazy { DrawableResourceFactory(0).invoke() as DrawableResource }
    /**
     * The third property built from DrawableAndFontSupplier(4).
     */
    val icon_close: DrawableResource by lazy { DrawableAndFontSupplier(4).invoke() as DrawableResource }
    val icon_functions: DrawableResource by lazy { DrawableResourceFactory(4).invoke() as DrawableResource }
    /**
     * Shares DrawableAndFontSupplier(1) with ic_search.
     */
    val icon_search: DrawableResource by lazy { DrawableAndFontSupplier(1).invoke() as DrawableResource }
    val pattern_04: DrawableResource by lazy { DrawableAndFontSupplier(3).invoke() as DrawableResource }
    /**
     * Properties are listed by name, so rank_avatar_10 sits between 1 and 2; look each avatar's
     * factory index up by its name, not by its place in the list.
     */
    val rank_avatar_1: DrawableResource by lazy { MiscDrawableResourceFactory(16).invoke() as DrawableResource }
    val rank_avatar_10: DrawableResource by lazy { MiscDrawableResourceFactory(26).invoke() as DrawableResource }
    val rank_avatar_2: DrawableResource by lazy { MiscDrawableResourceFactory(17).invoke() as DrawableResource }
    val rank_avatar_3: DrawableResource by lazy { MiscDrawableResourceFactory(18).invoke() as DrawableResource }
    val rank_avatar_4: DrawableResource by lazy { MiscDrawableResourceFactory(19).invoke() as DrawableResource }
    val rank_avatar_5: DrawableResource by lazy { MiscDrawableResourceFactory(21).invoke() as DrawableResource }
    val rank_avatar_6: DrawableResource by lazy { MiscDrawableResourceFactory(22).invoke() as DrawableResource }
    val rank_avatar_7: DrawableResource by lazy { MiscDrawableResourceFactory(23).invoke() as DrawableResource }
    val rank_avatar_8: DrawableResource by lazy { MiscDrawableResourceFactory(24).invoke() as DrawableResource }
    val rank_avatar_9: DrawableResource by lazy { MiscDrawableResourceFactory(25).invoke() as DrawableResource }
    /**
     * Shares MiscDrawableResourceFactory(14) with ic_list_star_filled.
     */
    val starredIcon: DrawableResource by lazy { MiscDrawableResourceFactory(14).invoke() as DrawableResource }
    val task_solid: DrawableResource by lazy { DrawableSupplier(9).invoke() as DrawableResource }
    /**
     * Shares MiscDrawableResourceFactory(13) with ic_list_star_outline.
     */
    val unstarredIcon: DrawableResource by lazy { MiscDrawableResourceFactory(13).invoke() as DrawableResource }
    val warning_solid: DrawableResource by lazy { DrawableAndFontSupplier(25).invoke() as DrawableResource }
    val zapword: DrawableResource by lazy { DrawableSupplier(3).invoke() as DrawableResource }
}

/**
 * Each getter below only forwards to the matching CommonMainDrawable0 property and keeps no state
 * of its own; the caching lives in that property's lazy.
 */
val Res.drawable.Subtraction_Add: DrawableResource
    get() = CommonMainDrawable0.Subtraction_Add

/**
 * Forwards to a property built from the same factory call as the one behind Res.drawable.ic_study.
 */
val Res.drawable.book_bookmark_rounded: DrawableResource
    get() = CommonMainDrawable0.book_bookmark_rounded

val Res.drawable.changelog: DrawableResource
    get() = CommonMainDrawable0.changelog

val Res.drawable.heart: DrawableResource
    get() = CommonMainDrawable0.heart

val Res.drawable.ic_back: DrawableResource
    get() = CommonMainDrawable0.ic_back

/**
 * ic_close, ic_glyph_cross and icon_close forward to three distinct properties built from one
 * identical factory call.
 */
val Res.drawable.ic_close: DrawableResource
    get() = CommonMainDrawable0.ic_close

val Res.drawable.ic_exam: DrawableResource
    get() = CommonMainDrawable0.ic_exam

val Res.drawable.ic_export: DrawableResource
    get() = CommonMainDrawable0.ic_export

val Res.drawable.ic_filter: DrawableResource
    get() = CommonMainDrawable0.ic_filter

val Res.drawable.ic_glyph_cross: DrawableResource
    get() = CommonMainDrawable0.ic_glyph_cross

val Res.drawable.ic_glyph_diamond: DrawableResource
    get() = CommonMainDrawable0.ic_glyph_diamond

val Res.drawable.ic_grid_appearance: DrawableResource
    get() = CommonMainDrawable0.ic_grid_appearance

val Res.drawable.ic_leaderboard_crown: DrawableResource
    get() = CommonMainDrawable0.ic_leaderboard_crown

val Res.drawable.ic_leaderboard_trend: DrawableResource
    get() = CommonMainDrawable0.ic_leaderboard_trend

/**
 * Pairs with starredIcon, whose property uses the same factory call.
 */
val Res.drawable.ic_list_star_filled: DrawableResource
    get() = CommonMainDrawable0.ic_list_star_filled

/**
 * Pairs with unstarredIcon, whose property uses the same factory call.
 */
val Res.drawable.ic_list_star_outline: DrawableResource
    get() = CommonMainDrawable0.ic_list_star_outline

val Res.drawable.ic_nav_profile: DrawableResource
    get() = CommonMainDrawable0.ic_nav_profile

val Res.drawable.ic_nav_review: DrawableResource
    get() = CommonMainDrawable0.ic_nav_review

val Res.drawable.ic_nav_study: DrawableResource
    get() = CommonMainDrawable0.ic_nav_study

val Res.drawable.ic_nav_vocabulary: DrawableResource
    get() = CommonMainDrawable0.ic_nav_vocabulary

val Res.drawable.ic_reminder: DrawableResource
    get() = CommonMainDrawable0.ic_reminder

/**
 * Pairs with icon_search, whose property uses the same factory call.
 */
val Res.drawable.ic_search: DrawableResource
    get() = CommonMainDrawable0.ic_search

val Res.drawable.ic_share: DrawableResource
    get() = CommonMainDrawable0.ic_share

/**
 * Pairs with book_bookmark_rounded, whose property uses the same factory call.
 */
val Res.drawable.ic_study: DrawableResource
    get() = CommonMainDrawable0.ic_study

val Res.drawable.ic_switch_root: DrawableResource
    get() = CommonMainDrawable0.ic_switch_root

/**
 * The third name backed by DrawableAndFontSupplier(4).
 */
val Res.drawable.icon_close: DrawableResource
    get() = CommonMainDrawable0.icon_close

val Res.drawable.icon_functions: DrawableResource
    get() = CommonMainDrawable0.icon_functions

/**
 * Pairs with ic_search, whose property uses the same factory call.
 */
val Res.drawable.icon_search: DrawableResource
    get() = CommonMainDrawable0.icon_search

val Res.drawable.pattern_04: DrawableResource
    get() = CommonMainDrawable0.pattern_04

/**
 * The ten rank avatar getters map names one to one onto their properties, so a name's number
 * matches its property's name rather than any factory index.
 */
val Res.drawable.rank_avatar_1: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_1

val Res.drawable.rank_avatar_10: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_10

val Res.drawable.rank_avatar_2: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_2

val Res.drawable.rank_avatar_3: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_3

val Res.drawable.rank_avatar_4: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_4

val Res.drawable.rank_avatar_5: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_5

val Res.drawable.rank_avatar_6: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_6

val Res.drawable.rank_avatar_7: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_7

val Res.drawable.rank_avatar_8: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_8

val Res.drawable.rank_avatar_9: DrawableResource
    get() = CommonMainDrawable0.rank_avatar_9

/**
 * Pairs with ic_list_star_filled, whose property uses the same factory call.
 */
val Res.drawable.starredIcon: DrawableResource
    get() = CommonMainDrawable0.starredIcon

val Res.drawable.task_solid: DrawableResource
    get() = CommonMainDrawable0.task_solid

/**
 * Pairs with ic_list_star_outline, whose property uses the same factory call.
 */
val Res.drawable.unstarredIcon: DrawableResource
    get() = CommonMainDrawable0.unstarredIcon

val Res.drawable.warning_solid: DrawableResource
    get() = CommonMainDrawable0.warning_solid

/**
 * Like every getter here, the first read runs this property's factory call, and later reads return
 * the cached resource.
 */
val Res.drawable.zapword: DrawableResource
    get() = CommonMainDrawable0.zapword

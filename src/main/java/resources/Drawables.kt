/*
 * Collects shared drawables in three forms: @JvmField Lazy fields that Java reads directly,
 * delegated properties that run a supplier case on first read and keep the result, and getters
 * that fetch the generated resource on every call. The top-level payment icon is rebuilt on each
 * call, and the success tick sits in a Lazy.
 */
package resources

import app.resources.DrawableAndFontSupplier
import app.resources.DrawableResourceFactory
import app.resources.DrawableSupplier
import app.resources.MiscDrawableResourceFactory
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_close
import braneno.fu.app.generated.resources.ic_nav_profile
import braneno.fu.app.generated.resources.ic_nav_review
import braneno.fu.app.generated.resources.ic_nav_study
import braneno.fu.app.generated.resources.ic_nav_vocabulary
import braneno.fu.app.generated.resources.ic_search
import org.jetbrains.compose.resources.DrawableResource

/** Holder of the drawables the tab bar, the login screen and the search fields read. */
object Drawables {
    /**
     * Exposing the Lazy itself lets Java call getValue(), so the generated resource is touched
     * only then.
     */
    @JvmField val studyIcon: Lazy<DrawableResource> = lazy { Res.drawable.ic_nav_study }
    @JvmField val reviewIcon: Lazy<DrawableResource> = lazy { Res.drawable.ic_nav_review }
    @JvmField val vocabularyIcon: Lazy<DrawableResource> = lazy { Res.drawable.ic_nav_vocabulary }
    @JvmField val profileIcon: Lazy<DrawableResource> = lazy { Res.drawable.ic_nav_profile }

    /**
     * The number picks the supplier's case; the result is cast, so a case that yields a
     * non-drawable throws ClassCastException on first read.
     */
    val loginBackground: DrawableResource by lazy { DrawableAndFontSupplier(0).invoke() as DrawableResource }
    val appLogo: DrawableResource by lazy { DrawableSupplier(5).invoke() as DrawableResource }
    val wordmark: DrawableResource by lazy { DrawableSupplier(4).invoke() as DrawableResource }

    val searchIcon: DrawableResource
        @JvmStatic get() = Res.drawable.ic_search
    val clearIcon: DrawableResource
        @JvmStatic get() = Res.drawable.ic_close
}

/** Drawables of the page top bar. */
object Resources {
    /**
     * Each icon pairs a supplier class with a case number, and both must change together.
     */
    val back: DrawableResource by lazy { MiscDrawableResourceFactory(15).invoke() as DrawableResource }
    val adFree: DrawableResource by lazy { DrawableAndFontSupplier(22).invoke() as DrawableResource }
    val vipCrown: DrawableResource by lazy { DrawableResourceFactory(1).invoke() as DrawableResource }
    val roots: DrawableResource by lazy { DrawableResourceFactory(9).invoke() as DrawableResource }
    val collocation: DrawableResource by lazy { DrawableResourceFactory(23).invoke() as DrawableResource }
    val exam: DrawableResource by lazy { DrawableSupplier(9).invoke() as DrawableResource }
}

/** The pay button's icon for the official (WeChat) payment channel. */
fun officialPaymentIcon(): DrawableResource = DrawableAndFontSupplier(26).invoke() as DrawableResource

/** The tick of the success status dialog. */
val successIcon: Lazy<DrawableResource> = lazy { DrawableSupplier(12).invoke() as DrawableResource }

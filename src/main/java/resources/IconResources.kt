/*
 * Supplies the root tree map toolbar's icons: minus, plus and reset as Lazy fields resolved at
 * first value, and spread and exit-fullscreen as functions.
 */
package resources

import app.resources.DrawableAndFontSupplier
import app.resources.DrawableSupplier
import app.resources.MiscDrawableResourceFactory
import org.jetbrains.compose.resources.DrawableResource

/** The root tree map toolbar's icons. */
object IconResources {
    val minusIcon: Lazy<DrawableResource> = lazy { DrawableSupplier(26).invoke() as DrawableResource }
    val plusIcon: Lazy<DrawableResource> = lazy { MiscDrawableResourceFactory(3).invoke() as DrawableResource }
    val resetIcon: Lazy<DrawableResource> = lazy { DrawableSupplier(27).invoke() as DrawableResource }

    /**
     * Not cached: every call invokes supplier case 9 again.
     */
    fun spreadIcon(): DrawableResource = DrawableAndFontSupplier(9).invoke() as DrawableResource

    fun exitFullscreenIcon(): DrawableResource = DrawableAndFontSupplier(4).invoke() as DrawableResource
}

/**
 * Holds the centre icon's Lazy; case 17 resolves at first value.
 */
object ExtraIconResources {
    val centerIcon: Lazy<DrawableResource> = lazy { DrawableAndFontSupplier(17).invoke() as DrawableResource }
}

package resources

import app.resources.DrawableResourceFactory
import app.resources.DrawableSupplier
import org.jetbrains.compose.resources.DrawableResource

/** Drawables of the reading settings: text size and background colour. */
object MainDrawables {
    /**
     * Both icons are created on first .value and cached; they come from different supplier tables.
     */
    val fontSizeIcon: Lazy<DrawableResource> = lazy { DrawableResourceFactory(20).invoke() as DrawableResource }
    val backgroundIcon: Lazy<DrawableResource> = lazy { DrawableSupplier(16).invoke() as DrawableResource }
}

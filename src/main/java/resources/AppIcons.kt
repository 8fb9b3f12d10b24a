/*
 * Exposes five grid icons; each runs a factory case on first read, casts the result to
 * DrawableResource, and the lazy delegate keeps it.
 */
package resources

import app.resources.MiscDrawableResourceFactory
import org.jetbrains.compose.resources.DrawableResource

/** The study tab's function-grid icons. */
object AppIcons {
    val Ladder: DrawableResource by lazy { MiscDrawableResourceFactory(0).invoke() as DrawableResource }
    val Wallet2: DrawableResource by lazy { MiscDrawableResourceFactory(1).invoke() as DrawableResource }
    val Router: DrawableResource by lazy { MiscDrawableResourceFactory(2).invoke() as DrawableResource }
    /**
     * Case 3 is skipped here; IconResources.plusIcon reads it.
     */
    val DisksRotate: DrawableResource by lazy { MiscDrawableResourceFactory(4).invoke() as DrawableResource }
    val UpperU: DrawableResource by lazy { MiscDrawableResourceFactory(5).invoke() as DrawableResource }
}

/*
 * Exposes the next icon as a Lazy, so factory case 27 runs only at first value.
 */
package resources

import app.resources.MiscDrawableResourceFactory
import org.jetbrains.compose.resources.DrawableResource

/** Drawables of the dialog buttons. */
object DrawableResources {
    val nextIcon: Lazy<DrawableResource> = lazy { MiscDrawableResourceFactory(27).invoke() as DrawableResource }
}

package resources

import app.resources.DrawableResourceFactory
import org.jetbrains.compose.resources.DrawableResource

/** Drawable of the reading settings' font choice. */
object MoreDrawables {
    /**
     * Created on the first .value read and reused after that.
     */
    val fontIcon: Lazy<DrawableResource> = lazy { DrawableResourceFactory(16).invoke() as DrawableResource }
}

package app.navigation2

/** Opens the root tree demo for a root and level; kind 0 is the only one the graph uses. */
class FullscreenRouteAction(
    private val navigator: RouteStack,
    private val kind: Int
) : (String, Int?, Boolean) -> Unit {
    /**
     * A null level is passed on to rootTreeDemoUrl as it is.
     */
    override fun invoke(root: String, level: Int?, fullscreen: Boolean) {
        navigator.navigateTo(RouteUrls.rootTreeDemoUrl(root, level, fullscreen))
    }
}

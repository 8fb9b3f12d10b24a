package rendering

/** Render-time state of the splash renderer: the level it has reached (0 before any render). */
object RenderState {
    @JvmField
    var level = 0
}

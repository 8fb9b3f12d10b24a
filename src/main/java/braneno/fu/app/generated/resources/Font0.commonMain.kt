/*
 * Exposes three fonts as extension properties on Res.font; each getter returns a FontResource kept
 * in CommonMainFont0, which is built from DrawableAndFontSupplier with that font's number and
 * cast.
 */
package braneno.fu.app.generated.resources

import app.resources.DrawableAndFontSupplier
import org.jetbrains.compose.resources.FontResource

internal object CommonMainFont0 {
    /**
     * The lazy delegate builds each resource on first read and returns the same instance after
     * that; a failed cast throws ClassCastException at that first read.
     */
    val Cause_Regular: FontResource by lazy { DrawableAndFontSupplier(27).invoke() as FontResource }
    val Puhui_Regular: FontResource by lazy { DrawableAndFontSupplier(28).invoke() as FontResource }
    val Zcool: FontResource by lazy { DrawableAndFontSupplier(29).invoke() as FontResource }
}

val Res.font.Cause_Regular: FontResource
    get() = CommonMainFont0.Cause_Regular

val Res.font.Puhui_Regular: FontResource
    get() = CommonMainFont0.Puhui_Regular

val Res.font.Zcool: FontResource
    get() = CommonMainFont0.Zcool

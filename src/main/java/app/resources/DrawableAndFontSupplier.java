/*
 * Maps an integer index to one of a fixed set of Compose resource descriptors. Indices 0 through
 * 26 give a new DrawableResource; 27, 28 and every other value give a new FontResource. The index
 * is fixed at construction. Each call to invoke builds the descriptor afresh from a string key and
 * a one-element set holding a single ResourceItem, which has an empty qualifier set and a path
 * under the composeResources directory. Because the class implements Kotlin's Function0, a caller
 * can hold an instance as a no-argument supplier and produce the resource only when invoke runs.
 */
package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.FontResource;

// Builds the drawable or font resource selected by index when invoked.
public final class DrawableAndFontSupplier implements Function0 {

    /**
     * Stores the selector without validating it, so any int is accepted; invoke sends values
     * outside the listed cases to the default branch rather than throwing.
     */
    public DrawableAndFontSupplier(int index) {
        this.index = index;
    }

    /**
     * Public and final, so callers can read the selection but it cannot change after construction;
     * repeated invoke calls on one instance return descriptors with the same key and path.
     */
    public final int index;

    /**
     * Returns Object because Function0 is used here without a type argument, so callers must cast
     * to DrawableResource or FontResource depending on which range the index falls in.
     */
    @Override
    public final Object invoke() {
        // Each branch constructs a new descriptor, so nothing is cached and two calls give two
        // separate objects. Every entry pairs a key of the form drawable:name or font:name with
        // exactly one ResourceItem. That item's qualifier set is EmptySet, so the resource has one
        // unqualified variant, and its last two arguments are -1L in every case.
        switch (index) {
            case 0:
                // Worked example: index 0 yields key drawable:sea backed by the file
                // drawable/sea.jpg. The key drops the extension while the path keeps it, and
                // raster files (.jpg, .png, .webp) and XML files are wrapped the same way.
                return new DrawableResource("drawable:sea", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/sea.jpg", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:search", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/search.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:settings_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/settings_24px.xml", -1L, -1L)));
            case 3:
                return new DrawableResource("drawable:bg12", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/bg12.jpg", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:close_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/close_24px.xml", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:share_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/share_24px.xml", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:wheel", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/wheel.png", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:shield_with_heart_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/shield_with_heart_24px.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:workspace_premium_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/workspace_premium_24px.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:zoom_out_map_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/zoom_out_map_24px.xml", -1L, -1L)));
            case 10:
                return new DrawableResource("drawable:skip_button_bg", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/skip_button_bg.xml", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:smart_review", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/smart_review.png", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:splash_bg", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/splash_bg.xml", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:support_agent_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/support_agent_24px.xml", -1L, -1L)));
            case 14:
                return new DrawableResource("drawable:svip_banner_bg", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/svip_banner_bg.xml", -1L, -1L)));
            case 15:
                return new DrawableResource("drawable:swords_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/swords_24px.xml", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:trending_up_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/trending_up_24px.xml", -1L, -1L)));
            case 17:
                return new DrawableResource("drawable:target_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/target_24px.xml", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:title_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/title_24px.xml", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:tune_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/tune_24px.xml", -1L, -1L)));
            case 20:
                // Index 20 is the one entry here with a .webp path; the descriptor type does not
                // change with the file format.
                return new DrawableResource("drawable:twist_img_1", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/twist_img_1.webp", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:undo_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/undo_24px.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:verified_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/verified_24px.xml", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:volume_off_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/volume_off_24px.xml", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:volume_up_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/volume_up_24px.xml", -1L, -1L)));
            case 25:
                return new DrawableResource("drawable:warning_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/warning_24px.xml", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:wechat", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/wechat.png", -1L, -1L)));
            // Indices 27 and above switch the return type from DrawableResource to FontResource,
            // with keys under the font: prefix and paths in the font directory.
            case 27:
                // The key uses an underscore where the file name Cause-Regular.ttf has a hyphen,
                // so the key cannot be derived from the file name by stripping the extension
                // alone.
                return new FontResource("font:Cause_Regular", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/font/Cause-Regular.ttf", -1L, -1L)));
            case 28:
                return new FontResource("font:Puhui_Regular", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/font/Puhui_Regular.ttf", -1L, -1L)));
            // Catches every index not listed, including negatives and values from 29 upward, so an
            // out-of-range index silently returns this font instead of failing; a new entry needs
            // an explicit case before this branch.
            default:
                return new FontResource("font:Zcool", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/font/Zcool.ttf", -1L, -1L)));
        }
    }
}

/*
 * Maps an integer index to one of thirty drawable descriptors, so unlike the combined
 * drawable-and-font supplier it only ever returns DrawableResource. The index is fixed when the
 * object is built. Each invoke call constructs a new DrawableResource from a drawable:name key and
 * a single ResourceItem, which carries an empty qualifier set, a path under composeResources and
 * two -1L arguments. Implementing Kotlin's Function0 lets an instance act as a no-argument
 * factory, deferring construction until invoke is called.
 */
package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.DrawableResource;

// Builds the drawable resource selected by index when invoked.
public final class DrawableSupplier implements Function0 {

    /**
     * Accepts any int without a range check; values outside 0 to 28 are not rejected but fall to
     * the default branch of invoke.
     */
    public DrawableSupplier(int index) {
        this.index = index;
    }

    /**
     * Final after construction, so an instance always selects the same drawable; create one
     * instance per resource rather than reusing one with a changed index.
     */
    public final int index;

    /**
     * Declared to return Object because the raw Function0 type carries no result type; every
     * branch returns a DrawableResource, so a cast to that type is valid for any index.
     */
    @Override
    public final Object invoke() {
        // No caching happens here: each call allocates a fresh descriptor and a fresh one-element
        // set. Only the case labels matter, so reordering cases without changing their labels
        // leaves behavior unchanged, while changing a label changes which resource existing
        // callers get.
        switch (index) {
            case 0:
                // Worked example: index 0 gives key drawable:local_fire_department_24px with path
                // drawable/local_fire_department_24px.xml, the key being the file name without its
                // extension.
                return new DrawableResource("drawable:local_fire_department_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/local_fire_department_24px.xml", -1L, -1L)));
            case 1:
                return new DrawableResource("drawable:check_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/check_24px.xml", -1L, -1L)));
            case 2:
                return new DrawableResource("drawable:lock_open_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/lock_open_24px.xml", -1L, -1L)));
            case 3:
                // Indices 3 through 7 are distinct logo variants, each with its own key and file,
                // so a neighbouring index returns a different logo rather than a fallback.
                return new DrawableResource("drawable:logo", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logo.xml", -1L, -1L)));
            case 4:
                return new DrawableResource("drawable:logo_chinese", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logo_chinese.xml", -1L, -1L)));
            case 5:
                return new DrawableResource("drawable:logo_round", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logo_round.xml", -1L, -1L)));
            case 6:
                return new DrawableResource("drawable:logoblue", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logoblue.xml", -1L, -1L)));
            case 7:
                return new DrawableResource("drawable:logoblue_start", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logoblue_start.xml", -1L, -1L)));
            case 8:
                return new DrawableResource("drawable:logout_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logout_24px.xml", -1L, -1L)));
            case 9:
                return new DrawableResource("drawable:assignment_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/assignment_24px.xml", -1L, -1L)));
            case 10:
                // Index 10 points at a .jpg file while most entries point at .xml; the descriptor
                // is built the same way whatever the extension.
                return new DrawableResource("drawable:maintenance", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/maintenance.jpg", -1L, -1L)));
            case 11:
                return new DrawableResource("drawable:menu_book_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/menu_book_24px.xml", -1L, -1L)));
            case 12:
                return new DrawableResource("drawable:check_circle_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/check_circle_24px.xml", -1L, -1L)));
            case 13:
                return new DrawableResource("drawable:more_vert_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/more_vert_24px.xml", -1L, -1L)));
            case 14:
                return new DrawableResource("drawable:notification_start", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/notification_start.xml", -1L, -1L)));
            case 15:
                return new DrawableResource("drawable:notifications_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/notifications_24px.xml", -1L, -1L)));
            case 16:
                return new DrawableResource("drawable:palette_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/palette_24px.xml", -1L, -1L)));
            case 17:
                return new DrawableResource("drawable:person_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/person_24px.xml", -1L, -1L)));
            case 18:
                return new DrawableResource("drawable:phone_circle_bg", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/phone_circle_bg.xml", -1L, -1L)));
            case 19:
                return new DrawableResource("drawable:play_circle_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/play_circle_24px.xml", -1L, -1L)));
            case 20:
                return new DrawableResource("drawable:priority_high_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/priority_high_24px.xml", -1L, -1L)));
            case 21:
                return new DrawableResource("drawable:bar_chart_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/bar_chart_24px.xml", -1L, -1L)));
            case 22:
                return new DrawableResource("drawable:psychology_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/psychology_24px.xml", -1L, -1L)));
            case 23:
                return new DrawableResource("drawable:checklist_rtl_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/checklist_rtl_24px.xml", -1L, -1L)));
            case 24:
                return new DrawableResource("drawable:public_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/public_24px.xml", -1L, -1L)));
            case 25:
                return new DrawableResource("drawable:rainbow", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/rainbow.xml", -1L, -1L)));
            case 26:
                return new DrawableResource("drawable:remove_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/remove_24px.xml", -1L, -1L)));
            case 27:
                return new DrawableResource("drawable:restart_alt_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/restart_alt_24px.xml", -1L, -1L)));
            case 28:
                // Index 28 is the last explicit case and the only .png path in this class.
                return new DrawableResource("drawable:root_word_challenge", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/root_word_challenge.png", -1L, -1L)));
            // Every other index, including negatives and 29 or higher, returns the school
            // drawable, so a mistyped index yields a valid but unintended resource instead of an
            // exception; a new drawable needs its own case above this line.
            default:
                return new DrawableResource("drawable:school_24px", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/school_24px.xml", -1L, -1L)));
        }
    }
}

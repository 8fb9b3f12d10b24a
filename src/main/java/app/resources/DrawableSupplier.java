package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.g0_2;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.a0_2;
import org.jetbrains.compose.resources.e;

// Builds the drawable resource selected by index when invoked.
public final class DrawableSupplier implements Function0 {

    /**
     * Fixes the index once per instance, so each instance always yields the same resource; reuse
     * one instance per entry instead of building one per call.
     */
    public DrawableSupplier(int index) {
        this.index = index;
    }

    /**
     * Read only by invoke; 0 to 28 select a named case and every other value, including negatives,
     * falls through to the default branch.
     */
    public final int index;

    /**
     * Builds a new object on every call and caches nothing, so callers that need one shared
     * instance must keep the result themselves.
     */
    @Override
    public final Object invoke() {
        // The case numbers are positional. Renumbering, inserting or removing a case silently
        // changes which drawable every caller that passes that index gets.
        switch (index) {
            case 0:
                // Each key is "drawable:" plus the file's base name, and the path is the generated
                // resources folder plus that same name with its extension. Keep the two in step
                // when renaming a file.
                return new e("drawable:local_fire_department_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/local_fire_department_24px.xml")));
            case 1:
                return new e("drawable:check_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/check_24px.xml")));
            case 2:
                return new e("drawable:lock_open_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/lock_open_24px.xml")));
            case 3:
                return new e("drawable:logo", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logo.xml")));
            case 4:
                return new e("drawable:logo_chinese", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logo_chinese.xml")));
            case 5:
                return new e("drawable:logo_round", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logo_round.xml")));
            case 6:
                return new e("drawable:logoblue", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logoblue.xml")));
            case 7:
                return new e("drawable:logoblue_start", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logoblue_start.xml")));
            case 8:
                return new e("drawable:logout_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/logout_24px.xml")));
            case 9:
                return new e("drawable:assignment_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/assignment_24px.xml")));
            case 10:
                // Unlike most entries, this one is a JPEG rather than an XML file, so the
                // extension in the path must stay ".jpg".
                return new e("drawable:maintenance", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/maintenance.jpg")));
            case 11:
                return new e("drawable:menu_book_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/menu_book_24px.xml")));
            case 12:
                return new e("drawable:check_circle_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/check_circle_24px.xml")));
            case 13:
                return new e("drawable:more_vert_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/more_vert_24px.xml")));
            case 14:
                return new e("drawable:notification_start", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/notification_start.xml")));
            case 15:
                return new e("drawable:notifications_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/notifications_24px.xml")));
            case 16:
                return new e("drawable:palette_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/palette_24px.xml")));
            case 17:
                return new e("drawable:person_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/person_24px.xml")));
            case 18:
                return new e("drawable:phone_circle_bg", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/phone_circle_bg.xml")));
            case 19:
                return new e("drawable:play_circle_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/play_circle_24px.xml")));
            case 20:
                return new e("drawable:priority_high_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/priority_high_24px.xml")));
            case 21:
                return new e("drawable:bar_chart_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/bar_chart_24px.xml")));
            case 22:
                return new e("drawable:psychology_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/psychology_24px.xml")));
            case 23:
                return new e("drawable:checklist_rtl_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/checklist_rtl_24px.xml")));
            case 24:
                return new e("drawable:public_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/public_24px.xml")));
            case 25:
                return new e("drawable:rainbow", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/rainbow.xml")));
            case 26:
                return new e("drawable:remove_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/remove_24px.xml")));
            case 27:
                return new e("drawable:restart_alt_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/restart_alt_24px.xml")));
            case 28:
                // This entry points at a PNG file; the path extension must match the file actually
                // packaged.
                return new e("drawable:root_word_challenge", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/root_word_challenge.png")));
            // Any index outside 0 to 28 lands here, so an out-of-range value returns this icon
            // instead of failing. Adding a case for 29 would take that index away from this
            // branch.
            default:
                return new e("drawable:school_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/school_24px.xml")));
        }
    }
}

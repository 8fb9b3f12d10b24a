package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.g0_2;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.a0_2;
import org.jetbrains.compose.resources.e;
import org.jetbrains.compose.resources.f;

// Builds the drawable or font resource selected by index when invoked.
public final class DrawableAndFontSupplier implements Function0 {

    /**
     * Fixes the index once per instance, so each instance always yields the same resource.
     */
    public DrawableAndFontSupplier(int index) {
        this.index = index;
    }

    /**
     * Read only by invoke; 0 to 29 are meaningful, and any other value, including a negative one,
     * gets the default font.
     */
    public final int index;

    /**
     * Returns a newly built object on every call. Cases 0 to 26 build an e, while 27 and every
     * other index build an f, so callers must not assume a single return type.
     */
    @Override
    public final Object invoke() {
        // The case numbers are positional and shared with callers. Moving the drawable/font
        // boundary at 26/27 changes which type each index returns.
        switch (index) {
            case 0:
                // The drawable keys follow "drawable:" plus the base file name. The path extension
                // varies (jpg, xml, png, webp) and must match the file actually packaged.
                return new e("drawable:sea", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/sea.jpg")));
            case 1:
                return new e("drawable:search", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/search.xml")));
            case 2:
                return new e("drawable:settings_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/settings_24px.xml")));
            case 3:
                return new e("drawable:bg12", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/bg12.jpg")));
            case 4:
                return new e("drawable:close_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/close_24px.xml")));
            case 5:
                return new e("drawable:share_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/share_24px.xml")));
            case 6:
                return new e("drawable:wheel", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/wheel.png")));
            case 7:
                return new e("drawable:shield_with_heart_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/shield_with_heart_24px.xml")));
            case 8:
                return new e("drawable:workspace_premium_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/workspace_premium_24px.xml")));
            case 9:
                return new e("drawable:zoom_out_map_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/zoom_out_map_24px.xml")));
            case 10:
                return new e("drawable:skip_button_bg", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/skip_button_bg.xml")));
            case 11:
                return new e("drawable:smart_review", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/smart_review.png")));
            case 12:
                return new e("drawable:splash_bg", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/splash_bg.xml")));
            case 13:
                return new e("drawable:support_agent_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/support_agent_24px.xml")));
            case 14:
                return new e("drawable:svip_banner_bg", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/svip_banner_bg.xml")));
            case 15:
                return new e("drawable:swords_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/swords_24px.xml")));
            case 16:
                return new e("drawable:trending_up_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/trending_up_24px.xml")));
            case 17:
                return new e("drawable:target_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/target_24px.xml")));
            case 18:
                return new e("drawable:title_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/title_24px.xml")));
            case 19:
                return new e("drawable:tune_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/tune_24px.xml")));
            case 20:
                // This is the only WebP entry in either supplier; its extension must stay ".webp"
                // to match the packaged file.
                return new e("drawable:twist_img_1", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/twist_img_1.webp")));
            case 21:
                return new e("drawable:undo_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/undo_24px.xml")));
            case 22:
                return new e("drawable:verified_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/verified_24px.xml")));
            case 23:
                return new e("drawable:volume_off_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/volume_off_24px.xml")));
            case 24:
                return new e("drawable:volume_up_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/volume_up_24px.xml")));
            case 25:
                return new e("drawable:warning_24px", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/warning_24px.xml")));
            case 26:
                return new e("drawable:wechat", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/drawable/wechat.png")));
            case 27:
                // Font keys use "font:" and need not match the file name exactly. Here the key has
                // an underscore where the file name has a hyphen, so renaming one does not rename
                // the other.
                return new f("font:Cause_Regular", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/font/Cause-Regular.ttf")));
            case 28:
                // For this font the key and the file base name do match, unlike the entry above.
                return new f("font:Puhui_Regular", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/font/Puhui_Regular.ttf")));
            // Any index other than 0 to 28 returns this font, so a bad index quietly yields an f
            // instead of an error.
            default:
                return new f("font:Zcool", g0_2.r(new a0_2(EmptySet.INSTANCE, "composeResources/braneno.composeapp.generated.resources/font/Zcool.ttf")));
        }
    }
}

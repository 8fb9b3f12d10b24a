package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.g0_2;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.a0_2;

/**
 * Builds a drawable resource chosen by index, with the same layout as DrawableResourceFactory.
 */
public final class MiscDrawableResourceFactory implements Function0 {
   public final int index;

   public MiscDrawableResourceFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Indices 0 to 28 are mapped explicitly. Any other index resolves to link_24px, so a wrong
      // index quietly returns that icon.
      switch (this.index) {
         case 0:
            return new org.jetbrains.compose.resources.e("drawable:icon_home_affix_dictionary",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_affix_dictionary.xml")));
         case 1:
            return new org.jetbrains.compose.resources.e("drawable:icon_home_root_dictionary",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_root_dictionary.xml")));
         case 2:
            return new org.jetbrains.compose.resources.e("drawable:icon_home_root_tree",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_root_tree.xml")));
         case 3:
            return new org.jetbrains.compose.resources.e("drawable:add_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/add_24px.xml")));
         case 4:
            return new org.jetbrains.compose.resources.e("drawable:icon_home_root_wheel",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_root_wheel.xml")));
         case 5:
            return new org.jetbrains.compose.resources.e("drawable:icon_home_word_formation_decode",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_word_formation_decode.xml")));
         case 6:
            // Entries 6 to 8, 10, and the avatars are PNG files, while the rest are XML vectors.
            return new org.jetbrains.compose.resources.e("drawable:icon_root_dictionary",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_root_dictionary.png")));
         case 7:
            return new org.jetbrains.compose.resources.e("drawable:icon_root_wheel",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_root_wheel.png")));
         case 8:
            return new org.jetbrains.compose.resources.e("drawable:icon_word_formation_decode",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_word_formation_decode.png")));
         case 9:
            return new org.jetbrains.compose.resources.e("drawable:calendar_today_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/calendar_today_24px.xml")));
         case 10:
            return new org.jetbrains.compose.resources.e("drawable:image_6h",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/image_6h.png")));
         case 11:
            return new org.jetbrains.compose.resources.e("drawable:ios_share_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ios_share_24px.xml")));
         case 12:
            return new org.jetbrains.compose.resources.e("drawable:keyboard_arrow_right_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/keyboard_arrow_right_24px.xml")));
         case 13:
            return new org.jetbrains.compose.resources.e("drawable:kid_star_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/kid_star_24px.xml")));
         case 14:
            return new org.jetbrains.compose.resources.e("drawable:kid_star_fill_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/kid_star_fill_24px.xml")));
         case 15:
            return new org.jetbrains.compose.resources.e("drawable:arrow_back_ios_new_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/arrow_back_ios_new_24px.xml")));
         case 16:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_01",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_01.png")));
         case 17:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_02",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_02.png")));
         case 18:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_03",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_03.png")));
         case 19:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_04",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_04.png")));
         case 20:
            return new org.jetbrains.compose.resources.e("drawable:category_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/category_24px.xml")));
         case 21:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_05",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_05.png")));
         case 22:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_06",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_06.png")));
         case 23:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_07",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_07.png")));
         case 24:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_08",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_08.png")));
         case 25:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_09",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_09.png")));
         case 26:
            return new org.jetbrains.compose.resources.e("drawable:leaderboard_avatar_10",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_10.png")));
         case 27:
            return new org.jetbrains.compose.resources.e("drawable:arrow_forward_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/arrow_forward_24px.xml")));
         case 28:
            return new org.jetbrains.compose.resources.e("drawable:lightbulb_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/lightbulb_24px.xml")));
         default:
            return new org.jetbrains.compose.resources.e("drawable:link_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/link_24px.xml")));
      }
   }
}

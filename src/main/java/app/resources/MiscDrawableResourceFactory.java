/*
 * Second Function0 drawable producer, shaped like DrawableResourceFactory but with a different
 * icon table. invoke() switches on the index held since construction and builds a fresh
 * DrawableResource with one unqualified ResourceItem on each call. Indexes 0 to 28 name
 * icon_home_* files, general interface icons and leaderboard avatars, and every other index
 * returns link_24px.
 */
package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * The raw Function0 means invoke() is typed as Object, so a caller needs a cast to
 * DrawableResource.
 */
public final class MiscDrawableResourceFactory implements Function0 {
   /**
    * Read only by invoke(); values outside 0 to 28 are not rejected and select the link_24px
    * fallback.
    */
   public final int index;

   public MiscDrawableResourceFactory(int index) {
      // Stores the index unchanged; no range check runs until invoke().
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Order again does not follow names: add_24px at 3 interrupts the icon_home_* run at 0 to 2
      // and 4 to 5.
      switch (this.index) {
         case 0:
            // The icon_home_* ids at 0, 1, 2, 4 and 5 all point at .xml files.
            return new DrawableResource("drawable:icon_home_affix_dictionary",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_affix_dictionary.xml", -1L, -1L)));
         case 1:
            // As in the other factory, the -1L offset and size mean the whole file is read rather
            // than a byte range.
            return new DrawableResource("drawable:icon_home_root_dictionary",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_root_dictionary.xml", -1L, -1L)));
         case 2:
            return new DrawableResource("drawable:icon_home_root_tree",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_root_tree.xml", -1L, -1L)));
         case 3:
            // add_24px is an .xml file like its icon_home_* neighbours, but its name carries the
            // _24px suffix.
            return new DrawableResource("drawable:add_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/add_24px.xml", -1L, -1L)));
         case 4:
            return new DrawableResource("drawable:icon_home_root_wheel",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_root_wheel.xml", -1L, -1L)));
         case 5:
            return new DrawableResource("drawable:icon_home_word_formation_decode",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_home_word_formation_decode.xml", -1L, -1L)));
         case 6:
            // Indexes 6 to 8 are .png files named icon_root_* and icon_word_formation_decode,
            // separate from the similarly named icon_home_* .xml entries.
            return new DrawableResource("drawable:icon_root_dictionary",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_root_dictionary.png", -1L, -1L)));
         case 7:
            return new DrawableResource("drawable:icon_root_wheel",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_root_wheel.png", -1L, -1L)));
         case 8:
            return new DrawableResource("drawable:icon_word_formation_decode",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_word_formation_decode.png", -1L, -1L)));
         case 9:
            // calendar_today_24px at 9 is an .xml file between the .png icons at 8 and 10.
            return new DrawableResource("drawable:calendar_today_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/calendar_today_24px.xml", -1L, -1L)));
         case 10:
            // image_6h is a .png; its id, like every other, drops the extension.
            return new DrawableResource("drawable:image_6h",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/image_6h.png", -1L, -1L)));
         case 11:
            // ios_share_24px and keyboard_arrow_right_24px at 11 and 12 are .xml icons between
            // image_6h at 10 and the kid_star pair.
            return new DrawableResource("drawable:ios_share_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ios_share_24px.xml", -1L, -1L)));
         case 12:
            return new DrawableResource("drawable:keyboard_arrow_right_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/keyboard_arrow_right_24px.xml", -1L, -1L)));
         case 13:
            // kid_star_24px at 13 and kid_star_fill_24px at 14 are distinct files with distinct
            // ids.
            return new DrawableResource("drawable:kid_star_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/kid_star_24px.xml", -1L, -1L)));
         case 14:
            return new DrawableResource("drawable:kid_star_fill_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/kid_star_fill_24px.xml", -1L, -1L)));
         case 15:
            // arrow_back_ios_new_24px at 15 separates the kid_star pair at 13 and 14 from the
            // avatar run starting at 16.
            return new DrawableResource("drawable:arrow_back_ios_new_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/arrow_back_ios_new_24px.xml", -1L, -1L)));
         case 16:
            // Avatars 01 to 04 sit at indexes 16 to 19, so avatar n is at index n + 15 here.
            return new DrawableResource("drawable:leaderboard_avatar_01",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_01.png", -1L, -1L)));
         case 17:
            return new DrawableResource("drawable:leaderboard_avatar_02",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_02.png", -1L, -1L)));
         case 18:
            return new DrawableResource("drawable:leaderboard_avatar_03",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_03.png", -1L, -1L)));
         case 19:
            return new DrawableResource("drawable:leaderboard_avatar_04",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_04.png", -1L, -1L)));
         case 20:
            // category_24px at 20 breaks the avatar run, so index 20 is not avatar 05.
            return new DrawableResource("drawable:category_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/category_24px.xml", -1L, -1L)));
         case 21:
            // From 05 on, the avatars shift by one: avatar n is at index n + 16, for example 05 at
            // 21 and 10 at 26.
            return new DrawableResource("drawable:leaderboard_avatar_05",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_05.png", -1L, -1L)));
         case 22:
            return new DrawableResource("drawable:leaderboard_avatar_06",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_06.png", -1L, -1L)));
         case 23:
            return new DrawableResource("drawable:leaderboard_avatar_07",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_07.png", -1L, -1L)));
         case 24:
            return new DrawableResource("drawable:leaderboard_avatar_08",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_08.png", -1L, -1L)));
         case 25:
            return new DrawableResource("drawable:leaderboard_avatar_09",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_09.png", -1L, -1L)));
         case 26:
            return new DrawableResource("drawable:leaderboard_avatar_10",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/leaderboard_avatar_10.png", -1L, -1L)));
         case 27:
            // arrow_forward_24px at 27 is unrelated to arrow_back_ios_new_24px at 15; the pair is
            // not adjacent.
            return new DrawableResource("drawable:arrow_forward_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/arrow_forward_24px.xml", -1L, -1L)));
         case 28:
            // lightbulb_24px at 28 is the last explicit index, so any new case must start at 29,
            // which would otherwise hit the fallback.
            return new DrawableResource("drawable:lightbulb_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/lightbulb_24px.xml", -1L, -1L)));
         // Handles 29 and up and every negative index, such as -5 or 40, and returns link_24px.
         default:
            return new DrawableResource("drawable:link_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/link_24px.xml", -1L, -1L)));
      }
   }
}

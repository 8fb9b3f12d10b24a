package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.g0_2;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.a0_2;

/**
 * Builds a drawable resource chosen by index. Each resource has a single path with an empty
 * qualifier set.
 */
public final class DrawableResourceFactory implements Function0 {
   public final int index;

   public DrawableResourceFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Indices 0 to 28 are mapped explicitly. Any other index, including negative ones, falls
      // through to icon_affix_dictionary. The id must match the file name in the path.
      switch (this.index) {
         case 0:
            return new org.jetbrains.compose.resources.e("drawable:compare_arrows_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/compare_arrows_24px.xml")));
         case 1:
            return new org.jetbrains.compose.resources.e("drawable:crown_fill_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/crown_fill_24px.xml")));
         case 2:
            return new org.jetbrains.compose.resources.e("drawable:edit_note_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/edit_note_24px.xml")));
         case 3:
            return new org.jetbrains.compose.resources.e("drawable:event_available_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/event_available_24px.xml")));
         case 4:
            return new org.jetbrains.compose.resources.e("drawable:extension_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/extension_24px.xml")));
         case 5:
            return new org.jetbrains.compose.resources.e("drawable:favorite_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/favorite_24px.xml")));
         case 6:
            // This entry and the default entry point to PNG files, while the others point to XML
            // vectors.
            return new org.jetbrains.compose.resources.e("drawable:blank1",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/blank1.png")));
         case 7:
            return new org.jetbrains.compose.resources.e("drawable:feedback_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/feedback_24px.xml")));
         case 8:
            return new org.jetbrains.compose.resources.e("drawable:filter_4_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/filter_4_24px.xml")));
         case 9:
            return new org.jetbrains.compose.resources.e("drawable:account_tree_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/account_tree_24px.xml")));
         case 10:
            return new org.jetbrains.compose.resources.e("drawable:filter_6_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/filter_6_24px.xml")));
         case 11:
            return new org.jetbrains.compose.resources.e("drawable:filter_list_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/filter_list_24px.xml")));
         case 12:
            return new org.jetbrains.compose.resources.e("drawable:find",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/find.xml")));
         case 13:
            return new org.jetbrains.compose.resources.e("drawable:flag_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/flag_24px.xml")));
         case 14:
            return new org.jetbrains.compose.resources.e("drawable:flash_on_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/flash_on_24px.xml")));
         case 15:
            return new org.jetbrains.compose.resources.e("drawable:flight_takeoff_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/flight_takeoff_24px.xml")));
         case 16:
            return new org.jetbrains.compose.resources.e("drawable:font_download_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/font_download_24px.xml")));
         case 17:
            return new org.jetbrains.compose.resources.e("drawable:block_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/block_24px.xml")));
         case 18:
            return new org.jetbrains.compose.resources.e("drawable:forest_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/forest_24px.xml")));
         case 19:
            return new org.jetbrains.compose.resources.e("drawable:format_quote_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/format_quote_24px.xml")));
         case 20:
            return new org.jetbrains.compose.resources.e("drawable:format_size_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/format_size_24px.xml")));
         case 21:
            return new org.jetbrains.compose.resources.e("drawable:ad_tag_bg",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ad_tag_bg.xml")));
         case 22:
            return new org.jetbrains.compose.resources.e("drawable:headphones_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/headphones_24px.xml")));
         case 23:
            return new org.jetbrains.compose.resources.e("drawable:hub_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/hub_24px.xml")));
         case 24:
            return new org.jetbrains.compose.resources.e("drawable:ic_nav_lightning_plain",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ic_nav_lightning_plain.xml")));
         case 25:
            return new org.jetbrains.compose.resources.e("drawable:ic_nav_profile_plain",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ic_nav_profile_plain.xml")));
         case 26:
            return new org.jetbrains.compose.resources.e("drawable:ic_nav_refresh_plain",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ic_nav_refresh_plain.xml")));
         case 27:
            return new org.jetbrains.compose.resources.e("drawable:ic_nav_vocabulary_a_plain",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ic_nav_vocabulary_a_plain.xml")));
         case 28:
            return new org.jetbrains.compose.resources.e("drawable:bolt_24px",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/bolt_24px.xml")));
         default:
            return new org.jetbrains.compose.resources.e("drawable:icon_affix_dictionary",
                    g0_2.r(new a0_2(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_affix_dictionary.png")));
      }
   }
}

/*
 * Function0 producer of Compose drawable resources: each instance stores an index at construction,
 * and every invoke() call switches on it to build a new DrawableResource for one icon file.
 * Indexes 0 to 28 each name a specific file, and any other index falls back to
 * icon_affix_dictionary. Each resource carries a single ResourceItem with no qualifiers, so the
 * same file serves every locale, theme and density. Nothing is cached, so repeated calls return
 * separate objects with the same content.
 */
package app.resources;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * Implements the raw Function0 type, so invoke() returns Object and callers must cast the result
 * to DrawableResource.
 */
public final class DrawableResourceFactory implements Function0 {
   /**
    * Fixed at construction; any int is accepted, since out-of-range values reach the default case
    * instead of failing.
    */
   public final int index;

   /**
    * Does no validation; the index is only read later, inside invoke().
    */
   public DrawableResourceFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // The mapping is not alphabetical: for example, 9 is account_tree_24px and 17 is block_24px.
      // Renumbering a case therefore changes which icon every holder of that index gets.
      switch (this.index) {
         case 0:
            // Resource ids are "drawable:" plus the file name without its extension, and paths sit
            // under the generated composeResources directory. The two -1L arguments are the offset
            // and size, which Compose resources treat as reading the whole file.
            return new DrawableResource("drawable:compare_arrows_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/compare_arrows_24px.xml", -1L, -1L)));
         case 1:
            // Case 1 follows the same pattern as every other case: SetsKt.setOf builds a new
            // one-element set holding a single ResourceItem.
            return new DrawableResource("drawable:crown_fill_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/crown_fill_24px.xml", -1L, -1L)));
         case 2:
            return new DrawableResource("drawable:edit_note_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/edit_note_24px.xml", -1L, -1L)));
         case 3:
            return new DrawableResource("drawable:event_available_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/event_available_24px.xml", -1L, -1L)));
         case 4:
            return new DrawableResource("drawable:extension_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/extension_24px.xml", -1L, -1L)));
         case 5:
            return new DrawableResource("drawable:favorite_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/favorite_24px.xml", -1L, -1L)));
         case 6:
            // blank1 points at a .png file, unlike the .xml files around it; the id omits the
            // extension, so only the path shows the format.
            return new DrawableResource("drawable:blank1",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/blank1.png", -1L, -1L)));
         case 7:
            return new DrawableResource("drawable:feedback_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/feedback_24px.xml", -1L, -1L)));
         case 8:
            // filter_4_24px at 8 and filter_6_24px at 10 are split by account_tree_24px at 9.
            return new DrawableResource("drawable:filter_4_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/filter_4_24px.xml", -1L, -1L)));
         case 9:
            return new DrawableResource("drawable:account_tree_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/account_tree_24px.xml", -1L, -1L)));
         case 10:
            return new DrawableResource("drawable:filter_6_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/filter_6_24px.xml", -1L, -1L)));
         case 11:
            return new DrawableResource("drawable:filter_list_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/filter_list_24px.xml", -1L, -1L)));
         case 12:
            // find is one of the few names without the _24px suffix; the id still mirrors the file
            // name exactly.
            return new DrawableResource("drawable:find",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/find.xml", -1L, -1L)));
         case 13:
            return new DrawableResource("drawable:flag_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/flag_24px.xml", -1L, -1L)));
         case 14:
            return new DrawableResource("drawable:flash_on_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/flash_on_24px.xml", -1L, -1L)));
         case 15:
            return new DrawableResource("drawable:flight_takeoff_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/flight_takeoff_24px.xml", -1L, -1L)));
         case 16:
            return new DrawableResource("drawable:font_download_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/font_download_24px.xml", -1L, -1L)));
         case 17:
            // block_24px at 17 falls between font_download_24px and forest_24px, which are
            // otherwise in name order.
            return new DrawableResource("drawable:block_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/block_24px.xml", -1L, -1L)));
         case 18:
            return new DrawableResource("drawable:forest_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/forest_24px.xml", -1L, -1L)));
         case 19:
            return new DrawableResource("drawable:format_quote_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/format_quote_24px.xml", -1L, -1L)));
         case 20:
            return new DrawableResource("drawable:format_size_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/format_size_24px.xml", -1L, -1L)));
         case 21:
            // ad_tag_bg sits at 21, between format_size_24px and headphones_24px, another break
            // from name order.
            return new DrawableResource("drawable:ad_tag_bg",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ad_tag_bg.xml", -1L, -1L)));
         case 22:
            return new DrawableResource("drawable:headphones_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/headphones_24px.xml", -1L, -1L)));
         case 23:
            return new DrawableResource("drawable:hub_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/hub_24px.xml", -1L, -1L)));
         case 24:
            // Indexes 24 to 27 are the four ic_nav_*_plain files, kept consecutive.
            return new DrawableResource("drawable:ic_nav_lightning_plain",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ic_nav_lightning_plain.xml", -1L, -1L)));
         case 25:
            return new DrawableResource("drawable:ic_nav_profile_plain",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ic_nav_profile_plain.xml", -1L, -1L)));
         case 26:
            return new DrawableResource("drawable:ic_nav_refresh_plain",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ic_nav_refresh_plain.xml", -1L, -1L)));
         case 27:
            return new DrawableResource("drawable:ic_nav_vocabulary_a_plain",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/ic_nav_vocabulary_a_plain.xml", -1L, -1L)));
         case 28:
            // bolt_24px at 28 is the last explicit case; adding a case 29 would take that index
            // away from the default icon.
            return new DrawableResource("drawable:bolt_24px",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/bolt_24px.xml", -1L, -1L)));
         // Reached for 29 and above and for negative indexes, such as -1 or 100, and returns
         // icon_affix_dictionary, a .png file.
         default:
            return new DrawableResource("drawable:icon_affix_dictionary",
                    SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE,
                    "composeResources/braneno.composeapp.generated.resources/drawable/icon_affix_dictionary.png", -1L, -1L)));
      }
   }
}

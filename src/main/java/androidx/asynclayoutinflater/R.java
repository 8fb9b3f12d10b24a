package androidx.asynclayoutinflater;

public final class R {
   private R() {
   }

   public static final class attr {
      public static int alpha = 2130968628;
      public static int font = 2130968819;
      public static int fontProviderAuthority = 2130968821;
      public static int fontProviderCerts = 2130968822;
      public static int fontProviderFetchStrategy = 2130968824;
      public static int fontProviderFetchTimeout = 2130968825;
      public static int fontProviderPackage = 2130968826;
      public static int fontProviderQuery = 2130968827;
      public static int fontStyle = 2130968829;
      public static int fontVariationSettings = 2130968830;
      public static int fontWeight = 2130968831;
      public static int ttcIndex = 2130969103;

      private attr() {
      }
   }

   public static final class color {
      public static int notification_action_color_filter = 2131099834;
      public static int notification_icon_bg_color = 2131099835;
      public static int ripple_material_light = 2131099850;
      public static int secondary_text_default_material_light = 2131099852;

      private color() {
      }
   }

   public static final class dimen {
      public static int compat_button_inset_horizontal_material = 2131165344;
      public static int compat_button_inset_vertical_material = 2131165345;
      public static int compat_button_padding_horizontal_material = 2131165346;
      public static int compat_button_padding_vertical_material = 2131165347;
      public static int compat_control_corner_material = 2131165348;
      public static int compat_notification_large_icon_max_height = 2131165349;
      public static int compat_notification_large_icon_max_width = 2131165350;
      public static int notification_action_icon_size = 2131165614;
      public static int notification_action_text_size = 2131165615;
      public static int notification_big_circle_margin = 2131165616;
      public static int notification_content_margin_start = 2131165617;
      public static int notification_large_icon_height = 2131165618;
      public static int notification_large_icon_width = 2131165619;
      public static int notification_main_column_padding_top = 2131165620;
      public static int notification_media_narrow_margin = 2131165621;
      public static int notification_right_icon_size = 2131165622;
      public static int notification_right_side_padding_top = 2131165623;
      public static int notification_small_icon_background_padding = 2131165624;
      public static int notification_small_icon_size_as_large = 2131165625;
      public static int notification_subtext_size = 2131165626;
      public static int notification_top_pad = 2131165627;
      public static int notification_top_pad_large_text = 2131165628;

      private dimen() {
      }
   }

   public static final class drawable {
      public static int notification_action_background = 2131231491;
      public static int notification_bg = 2131231492;
      public static int notification_bg_low = 2131231493;
      public static int notification_bg_low_normal = 2131231494;
      public static int notification_bg_low_pressed = 2131231495;
      public static int notification_bg_normal = 2131231496;
      public static int notification_bg_normal_pressed = 2131231497;
      public static int notification_icon_background = 2131231498;
      public static int notification_template_icon_bg = 2131231500;
      public static int notification_template_icon_low_bg = 2131231501;
      public static int notification_tile_bg = 2131231502;
      public static int notify_panel_notification_icon_bg = 2131231503;

      private drawable() {
      }
   }

   public static final class id {
      public static int action_container = 2131361840;
      public static int action_divider = 2131361842;
      public static int action_image = 2131361844;
      public static int action_text = 2131361851;
      public static int actions = 2131361852;
      public static int async = 2131361907;
      public static int blocking = 2131362056;
      public static int chronometer = 2131362097;
      public static int forever = 2131362383;
      public static int icon = 2131362398;
      public static int icon_group = 2131362399;
      public static int info = 2131362405;
      public static int italic = 2131362409;
      public static int line1 = 2131363108;
      public static int line3 = 2131363109;
      public static int normal = 2131363190;
      public static int notification_background = 2131363191;
      public static int notification_main_column = 2131363193;
      public static int notification_main_column_container = 2131363194;
      public static int right_icon = 2131363214;
      public static int right_side = 2131363215;
      public static int tag_transition_group = 2131363388;
      public static int tag_unhandled_key_event_manager = 2131363389;
      public static int tag_unhandled_key_listeners = 2131363390;
      public static int text = 2131363392;
      public static int text2 = 2131363393;
      public static int time = 2131363398;
      public static int title = 2131363399;

      private id() {
      }
   }

   public static final class integer {
      public static int status_bar_notification_info_maxnum = 2131427336;

      private integer() {
      }
   }

   public static final class layout {
      public static int notification_action = 2131558738;
      public static int notification_action_tombstone = 2131558739;
      public static int notification_template_custom_big = 2131558746;
      public static int notification_template_icon_group = 2131558747;
      public static int notification_template_part_chronometer = 2131558751;
      public static int notification_template_part_time = 2131558752;

      private layout() {
      }
   }

   public static final class string {
      public static int status_bar_notification_info_overflow = 2131820827;

      private string() {
      }
   }

   public static final class style {
      public static int TextAppearance_Compat_Notification = 2131886379;
      public static int TextAppearance_Compat_Notification_Info = 2131886380;
      public static int TextAppearance_Compat_Notification_Line2 = 2131886382;
      public static int TextAppearance_Compat_Notification_Time = 2131886385;
      public static int TextAppearance_Compat_Notification_Title = 2131886387;
      public static int Widget_Compat_NotificationActionContainer = 2131886510;
      public static int Widget_Compat_NotificationActionText = 2131886511;

      private style() {
      }
   }

   public static final class styleable {
      public static int ColorStateListItem_alpha = 3;
      public static int ColorStateListItem_android_alpha = 1;
      public static int ColorStateListItem_android_color;
      public static int ColorStateListItem_android_lStar = 2;
      public static int ColorStateListItem_lStar = 4;
      public static int FontFamilyFont_android_font;
      public static int FontFamilyFont_android_fontStyle = 2;
      public static int FontFamilyFont_android_fontVariationSettings = 4;
      public static int FontFamilyFont_android_fontWeight = 1;
      public static int FontFamilyFont_android_ttcIndex = 3;
      public static int FontFamilyFont_font = 5;
      public static int FontFamilyFont_fontStyle = 6;
      public static int FontFamilyFont_fontVariationSettings = 7;
      public static int FontFamilyFont_fontWeight = 8;
      public static int FontFamilyFont_ttcIndex = 9;
      public static int FontFamily_fontProviderAuthority;
      public static int FontFamily_fontProviderCerts = 1;
      public static int FontFamily_fontProviderFallbackQuery = 2;
      public static int FontFamily_fontProviderFetchStrategy = 3;
      public static int FontFamily_fontProviderFetchTimeout = 4;
      public static int FontFamily_fontProviderPackage = 5;
      public static int FontFamily_fontProviderQuery = 6;
      public static int FontFamily_fontProviderSystemFontFamily = 7;
      public static int GradientColorItem_android_color;
      public static int GradientColorItem_android_offset = 1;
      public static int GradientColor_android_centerColor = 7;
      public static int GradientColor_android_centerX = 3;
      public static int GradientColor_android_centerY = 4;
      public static int GradientColor_android_endColor = 1;
      public static int GradientColor_android_endX = 10;
      public static int GradientColor_android_endY = 11;
      public static int GradientColor_android_gradientRadius = 5;
      public static int GradientColor_android_startColor;
      public static int GradientColor_android_startX = 8;
      public static int GradientColor_android_startY = 9;
      public static int GradientColor_android_tileMode = 6;
      public static int GradientColor_android_type = 2;
      public static int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968628, 2130968952};
      public static int[] FontFamily = new int[]{2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828};
      public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968819, 2130968829, 2130968830, 2130968831, 2130969103};
      public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
      public static int[] GradientColorItem = new int[]{16843173, 16844052};

      private styleable() {
      }
   }
}

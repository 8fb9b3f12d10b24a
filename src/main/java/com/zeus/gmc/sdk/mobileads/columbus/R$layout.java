/*
 * Holds integer IDs for layout resources, one public static field per layout name, so code can
 * pass a name-checked int to Android resource APIs such as LayoutInflater.inflate instead of a raw
 * number. The class has no behavior and no instance state. Each value follows the Android resource
 * ID form 0xPPTTEEEE: the package byte 0x7f, the type byte 0x0d shared by every field here, and a
 * per-resource entry number in the low 16 bits.
 */
package com.zeus.gmc.sdk.mobileads.columbus;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and its fields are reached statically as R$layout.name.
 */
public final class R$layout {

    /**
     * Keeps the class non-instantiable, and nothing in this file calls it.
     */
    private R$layout() {
    }

    /**
     * The fields are static but not final, so they are not compile-time constants. Javac reads
     * them from this class at run time instead of inlining the number, and they cannot serve as
     * switch case labels. Any code that assigns one changes the ID seen by every later reader.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;

    public static int abc_action_bar_up_container = 0x7f0d0001;

    public static int abc_action_menu_item_layout = 0x7f0d0002;

    public static int abc_action_menu_layout = 0x7f0d0003;

    public static int abc_action_mode_bar = 0x7f0d0004;

    public static int abc_action_mode_close_item_material = 0x7f0d0005;

    public static int abc_activity_chooser_view = 0x7f0d0006;

    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

    public static int abc_alert_dialog_material = 0x7f0d0009;

    public static int abc_alert_dialog_title_material = 0x7f0d000a;

    public static int abc_cascading_menu_item_layout = 0x7f0d000b;

    public static int abc_dialog_title_material = 0x7f0d000c;

    public static int abc_expanded_menu_layout = 0x7f0d000d;

    public static int abc_list_menu_item_checkbox = 0x7f0d000e;

    public static int abc_list_menu_item_icon = 0x7f0d000f;

    public static int abc_list_menu_item_layout = 0x7f0d0010;

    public static int abc_list_menu_item_radio = 0x7f0d0011;

    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

    public static int abc_popup_menu_item_layout = 0x7f0d0013;

    public static int abc_screen_content_include = 0x7f0d0014;

    public static int abc_screen_simple = 0x7f0d0015;

    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

    public static int abc_screen_toolbar = 0x7f0d0017;

    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

    public static int abc_search_view = 0x7f0d0019;

    public static int abc_select_dialog_material = 0x7f0d001a;

    public static int abc_tooltip = 0x7f0d001b;

    /**
     * Entry numbers are not contiguous: the field above ends at entry 0x001b and this one starts
     * at 0x0023. Never derive one layout ID from another by adding an offset; always read the
     * named field.
     */
    public static int ad_jumper_activity_gp_loading = 0x7f0d0023;

    public static int browser_actions_context_menu_page = 0x7f0d004d;

    public static int browser_actions_context_menu_row = 0x7f0d004e;

    public static int columbus_activity_splash = 0x7f0d004f;

    public static int columbus_ad_activity = 0x7f0d0050;

    /**
     * Worked split: 0x7f0d0051 gives package 0x7f, type 0x0d and entry 0x0051, which is decimal
     * 81. The entries rise strictly through the file, so no two layouts here share one.
     */
    public static int columbus_ad_layout = 0x7f0d0051;

    public static int columbus_cmp_layout = 0x7f0d0052;

    public static int columbus_cmp_write_layout = 0x7f0d0053;

    public static int columbus_exo_legacy_player_control_view = 0x7f0d0054;

    public static int columbus_exo_list_divider = 0x7f0d0055;

    public static int columbus_exo_player_control_ffwd_button = 0x7f0d0056;

    public static int columbus_exo_player_control_rewind_button = 0x7f0d0057;

    public static int columbus_exo_player_view = 0x7f0d0058;

    public static int columbus_exo_styled_settings_list = 0x7f0d0059;

    public static int columbus_exo_styled_settings_list_item = 0x7f0d005a;

    public static int columbus_exo_styled_sub_settings_list_item = 0x7f0d005b;

    public static int columbus_exo_track_selection_dialog = 0x7f0d005c;

    public static int columbus_html_interstitial_activity = 0x7f0d005d;

    public static int columbus_html_interstitial_dialog_fragment = 0x7f0d005e;

    public static int columbus_html_interstitial_fragment = 0x7f0d005f;

    public static int columbus_image_loading_layout = 0x7f0d0060;

    public static int columbus_loading_layout = 0x7f0d0061;

    public static int columbus_local_inter_layout = 0x7f0d0062;

    public static int columbus_local_interstitial_activity = 0x7f0d0063;

    public static int columbus_local_interstitial_dialog = 0x7f0d0064;

    public static int columbus_player_controller = 0x7f0d0065;

    public static int columbus_player_mask = 0x7f0d0066;

    public static int columbus_player_reward_close_dialog = 0x7f0d0067;

    public static int columbus_player_reward_style_close_dialog = 0x7f0d0068;

    public static int columbus_player_tiny_extra = 0x7f0d0069;

    public static int columbus_privacy_ad_icon_layout = 0x7f0d006a;

    public static int columbus_privacy_dialog_content_layout = 0x7f0d006b;

    public static int columbus_reward_controller = 0x7f0d006c;

    /**
     * Numbered variants such as this one and columbus_reward_controller are separate layouts with
     * separate IDs. The name suffix is not encoded in the number; this one is simply the next
     * entry, 0x006d.
     */
    public static int columbus_reward_controller_2 = 0x7f0d006d;

    public static int columbus_reward_controller_landscape = 0x7f0d006e;

    public static int columbus_reward_style_1_1 = 0x7f0d006f;

    public static int columbus_reward_style_1_2 = 0x7f0d0070;

    public static int columbus_reward_style_1_3 = 0x7f0d0071;

    public static int columbus_reward_style_1_4 = 0x7f0d0072;

    public static int columbus_reward_style_ad_sign_group = 0x7f0d0073;

    public static int columbus_reward_style_end_2_0 = 0x7f0d0074;

    public static int columbus_reward_style_end_2_1 = 0x7f0d0075;

    public static int columbus_reward_style_end_2_2 = 0x7f0d0076;

    public static int columbus_reward_style_seekbar = 0x7f0d0077;

    public static int columbus_reward_style_title_group = 0x7f0d0078;

    public static int columbus_reward_style_top_group = 0x7f0d0079;

    public static int columbus_splash_ad_layout = 0x7f0d007a;

    public static int columbus_splash_ad_layout_10 = 0x7f0d007b;

    public static int columbus_splash_ad_write_layout = 0x7f0d007c;

    public static int columbus_splash_layout = 0x7f0d007d;

    public static int columbus_splash_slogan_layout = 0x7f0d007e;

    public static int columbus_tag_layout = 0x7f0d007f;

    public static int columbus_text_image_download_layout = 0x7f0d0080;

    public static int columbus_text_image_download_light_layout = 0x7f0d0081;

    public static int columbus_text_image_layout = 0x7f0d0082;

    public static int columbus_text_image_star_layout = 0x7f0d0083;

    public static int columbus_text_image_time_layout = 0x7f0d0084;

    public static int columbus_text_image_time_light_layout = 0x7f0d0085;

    public static int columbus_texture_view = 0x7f0d0086;

    public static int custom_dialog = 0x7f0d0087;

    public static int dialog_feedback_layout = 0x7f0d0088;

    public static int dialog_privacy_layout = 0x7f0d0089;

    /**
     * Another jump comes here, from entry 0x0089 above to 0x0099, and a later one runs from 0x009a
     * to 0x0152. ID order follows the alphabetical name order but has no fixed stride.
     */
    public static int ime_base_split_test_activity = 0x7f0d0099;

    public static int ime_secondary_split_test_activity = 0x7f0d009a;

    /**
     * The notification_ fields take consecutive entries 0x0152 through 0x0160, one ID per layout
     * name.
     */
    public static int notification_action = 0x7f0d0152;

    public static int notification_action_tombstone = 0x7f0d0153;

    public static int notification_media_action = 0x7f0d0154;

    public static int notification_media_cancel_action = 0x7f0d0155;

    public static int notification_template_big_media = 0x7f0d0156;

    public static int notification_template_big_media_custom = 0x7f0d0157;

    public static int notification_template_big_media_narrow = 0x7f0d0158;

    public static int notification_template_big_media_narrow_custom = 0x7f0d0159;

    public static int notification_template_custom_big = 0x7f0d015a;

    public static int notification_template_icon_group = 0x7f0d015b;

    public static int notification_template_lines_media = 0x7f0d015c;

    public static int notification_template_media = 0x7f0d015d;

    public static int notification_template_media_custom = 0x7f0d015e;

    public static int notification_template_part_chronometer = 0x7f0d015f;

    public static int notification_template_part_time = 0x7f0d0160;

    public static int select_dialog_item_material = 0x7f0d0161;

    public static int select_dialog_multichoice_material = 0x7f0d0162;

    public static int select_dialog_singlechoice_material = 0x7f0d0163;

    /**
     * The last field holds the highest entry, 0x0176. An int that matches none of the values
     * listed here is not a layout ID this class declares.
     */
    public static int support_simple_spinner_dropdown_item = 0x7f0d0176;
}

/*
 * Maps each string resource name to its integer ID, so code can fetch localized text by a name
 * checked at compile time, for example through Context.getString. Every field shares package byte
 * 0x7f and type byte 0x11, and the low 16 bits are the entry. The class is a static holder with no
 * methods and no instance state. The IDs become text only when Android's Resources resolves them
 * at run time.
 */
package com.zeus.gmc.sdk.mobileads.columbus;

/**
 * Final with a private constructor, so it is used only through its static fields.
 */
public final class R$string {

    private R$string() {
    }

    /**
     * These are non-final static ints, so reads go through the field at run time and they cannot
     * be switch case labels. A write to any field would change what every later lookup receives.
     */
    public static int abc_action_bar_home_description = 0x7f110000;

    public static int abc_action_bar_up_description = 0x7f110001;

    public static int abc_action_menu_overflow_description = 0x7f110002;

    public static int abc_action_mode_done = 0x7f110003;

    public static int abc_activity_chooser_view_see_all = 0x7f110004;

    public static int abc_activitychooserview_choose_application = 0x7f110005;

    public static int abc_capital_off = 0x7f110006;

    public static int abc_capital_on = 0x7f110007;

    public static int abc_menu_alt_shortcut_label = 0x7f110008;

    public static int abc_menu_ctrl_shortcut_label = 0x7f110009;

    public static int abc_menu_delete_shortcut_label = 0x7f11000a;

    public static int abc_menu_enter_shortcut_label = 0x7f11000b;

    public static int abc_menu_function_shortcut_label = 0x7f11000c;

    public static int abc_menu_meta_shortcut_label = 0x7f11000d;

    public static int abc_menu_shift_shortcut_label = 0x7f11000e;

    public static int abc_menu_space_shortcut_label = 0x7f11000f;

    public static int abc_menu_sym_shortcut_label = 0x7f110010;

    public static int abc_prepend_shortcut_label = 0x7f110011;

    public static int abc_search_hint = 0x7f110012;

    public static int abc_searchview_description_clear = 0x7f110013;

    public static int abc_searchview_description_query = 0x7f110014;

    public static int abc_searchview_description_search = 0x7f110015;

    public static int abc_searchview_description_submit = 0x7f110016;

    public static int abc_searchview_description_voice = 0x7f110017;

    public static int abc_shareactionprovider_share_with = 0x7f110018;

    public static int abc_shareactionprovider_share_with_application = 0x7f110019;

    public static int abc_toolbar_collapse_description = 0x7f11001a;

    /**
     * Entries jump from 0x001a above to 0x0032 here. Take IDs from the named field and never
     * compute them from a neighbour.
     */
    public static int androidx_startup = 0x7f110032;

    /**
     * Example split: 0x7f110033 is package 0x7f, type 0x11 and entry 0x0033, which is decimal 51.
     */
    public static int app_name = 0x7f110033;

    public static int call_notification_answer_action = 0x7f110039;

    public static int call_notification_answer_video_action = 0x7f11003a;

    public static int call_notification_decline_action = 0x7f11003b;

    public static int call_notification_hang_up_action = 0x7f11003c;

    public static int call_notification_incoming_text = 0x7f11003d;

    public static int call_notification_ongoing_text = 0x7f11003e;

    public static int call_notification_screening_text = 0x7f11003f;

    /**
     * Names with the columbus_ prefix start here at entry 0x0042 and run without gaps through
     * 0x0083.
     */
    public static int columbus_ad_choices_advertiser_info = 0x7f110042;

    public static int columbus_ad_choices_close = 0x7f110043;

    public static int columbus_ad_choices_copy_token = 0x7f110044;

    public static int columbus_ad_choices_privacy_policy = 0x7f110045;

    public static int columbus_ad_flag_text = 0x7f110046;

    public static int columbus_ad_layout_swipe_to_detail_link = 0x7f110047;

    public static int columbus_ad_xout_do_not_resubmit = 0x7f110048;

    public static int columbus_ad_xout_feedback_submitted = 0x7f110049;

    /**
     * The disabled and enabled caption descriptions are two IDs, 0x004a and 0x004b. Code that
     * shows text for a toggle must pick the field that matches the current state.
     */
    public static int columbus_exo_controls_cc_disabled_description = 0x7f11004a;

    public static int columbus_exo_controls_cc_enabled_description = 0x7f11004b;

    public static int columbus_exo_controls_custom_playback_speed = 0x7f11004c;

    /**
     * This plain string is separate from the similarly named quantity resource in R$plurals. The
     * two IDs carry different type bytes, 0x11 and 0x0f, and cannot be used in place of each
     * other.
     */
    public static int columbus_exo_controls_fastforward_description = 0x7f11004d;

    public static int columbus_exo_controls_fullscreen_enter_description = 0x7f11004e;

    public static int columbus_exo_controls_fullscreen_exit_description = 0x7f11004f;

    public static int columbus_exo_controls_hide = 0x7f110050;

    public static int columbus_exo_controls_next_description = 0x7f110051;

    public static int columbus_exo_controls_overflow_hide_description = 0x7f110052;

    public static int columbus_exo_controls_overflow_show_description = 0x7f110053;

    public static int columbus_exo_controls_pause_description = 0x7f110054;

    public static int columbus_exo_controls_play_description = 0x7f110055;

    public static int columbus_exo_controls_playback_speed = 0x7f110056;

    public static int columbus_exo_controls_previous_description = 0x7f110057;

    public static int columbus_exo_controls_repeat_all_description = 0x7f110058;

    public static int columbus_exo_controls_repeat_off_description = 0x7f110059;

    public static int columbus_exo_controls_repeat_one_description = 0x7f11005a;

    public static int columbus_exo_controls_rewind_description = 0x7f11005b;

    public static int columbus_exo_controls_seek_bar_description = 0x7f11005c;

    public static int columbus_exo_controls_settings_description = 0x7f11005d;

    public static int columbus_exo_controls_show = 0x7f11005e;

    public static int columbus_exo_controls_shuffle_off_description = 0x7f11005f;

    public static int columbus_exo_controls_shuffle_on_description = 0x7f110060;

    public static int columbus_exo_controls_stop_description = 0x7f110061;

    public static int columbus_exo_controls_time_placeholder = 0x7f110062;

    public static int columbus_exo_controls_vr_description = 0x7f110063;

    public static int columbus_exo_item_list = 0x7f110064;

    public static int columbus_exo_track_bitrate = 0x7f110065;

    public static int columbus_exo_track_mono = 0x7f110066;

    public static int columbus_exo_track_resolution = 0x7f110067;

    public static int columbus_exo_track_role_alternate = 0x7f110068;

    public static int columbus_exo_track_role_closed_captions = 0x7f110069;

    public static int columbus_exo_track_role_commentary = 0x7f11006a;

    public static int columbus_exo_track_role_supplementary = 0x7f11006b;

    public static int columbus_exo_track_selection_auto = 0x7f11006c;

    public static int columbus_exo_track_selection_none = 0x7f11006d;

    public static int columbus_exo_track_selection_title_audio = 0x7f11006e;

    public static int columbus_exo_track_stereo = 0x7f11006f;

    public static int columbus_exo_track_surround = 0x7f110070;

    public static int columbus_exo_track_surround_5_point_1 = 0x7f110071;

    public static int columbus_exo_track_surround_7_point_1 = 0x7f110072;

    public static int columbus_exo_track_unknown = 0x7f110073;

    public static int columbus_exo_track_unknown_name = 0x7f110074;

    public static int columbus_player_close_desc = 0x7f110075;

    public static int columbus_player_close_resume = 0x7f110076;

    public static int columbus_player_close_title = 0x7f110077;

    public static int columbus_player_close_video = 0x7f110078;

    public static int columbus_player_install_now = 0x7f110079;

    public static int columbus_player_learn_more = 0x7f11007a;

    public static int columbus_player_speed_title = 0x7f11007b;

    public static int columbus_player_speed_video = 0x7f11007c;

    public static int columbus_player_unit_sec = 0x7f11007d;

    public static int columbus_reward_style_access = 0x7f11007e;

    public static int columbus_reward_style_close_cancel = 0x7f11007f;

    public static int columbus_reward_style_close_desc = 0x7f110080;

    public static int columbus_reward_style_speed_confirm = 0x7f110081;

    /**
     * columbus_skip_ad and columbus_skip_ad_time are separate resources on adjacent entries,
     * 0x0082 and 0x0083. Picking the wrong field yields different text, not an error.
     */
    public static int columbus_skip_ad = 0x7f110082;

    public static int columbus_skip_ad_time = 0x7f110083;

    public static int copy_toast_msg = 0x7f110084;

    /**
     * Entries jump from 0x0084 to 0x0089 here, so the exo_download_ strings do not continue
     * numerically from copy_toast_msg.
     */
    public static int exo_download_completed = 0x7f110089;

    public static int exo_download_description = 0x7f11008a;

    public static int exo_download_downloading = 0x7f11008b;

    public static int exo_download_failed = 0x7f11008c;

    public static int exo_download_notification_channel_name = 0x7f11008d;

    public static int exo_download_paused = 0x7f11008e;

    public static int exo_download_paused_for_network = 0x7f11008f;

    public static int exo_download_paused_for_wifi = 0x7f110090;

    public static int exo_download_removing = 0x7f110091;

    public static int fallback_menu_item_copy_link = 0x7f110092;

    public static int fallback_menu_item_open_in_browser = 0x7f110093;

    public static int fallback_menu_item_share_link = 0x7f110094;

    /**
     * Another large jump runs from 0x0094 to 0x010a. IDs keep rising in name order through the
     * file but with no fixed stride.
     */
    public static int search_menu_title = 0x7f11010a;

    public static int status_bar_notification_info_overflow = 0x7f11011b;

    public static int xout_dialog_cancle = 0x7f11016c;

    public static int xout_dialog_submit = 0x7f11016d;

    public static int xout_dialog_title = 0x7f11016e;

    /**
     * This is the highest entry in the class, 0x016f. The four xout_ fields occupy consecutive
     * entries 0x016c through 0x016f.
     */
    public static int xout_report_issue = 0x7f11016f;
}

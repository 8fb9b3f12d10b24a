package cn.evvitra.ad.inland.base;

/**
 * 资源ID类
 */
public final class R {

    private R() {}

    /**
     * 布局资源文件ID
     */
    public static final class layout {
        public static int activity_evvitra_open_jd_dplink = 2131558432;
        public static int evvitra_base_native_layout = 2131558788;
        public static int evvitra_cn_ad_activity_feed_download = 2131558789;
        public static int evvitra_cn_ad_activity_evvitra_download_hold = 2131558790;
        public static int evvitra_cn_ad_banner_layout1_3 = 2131558791;
        public static int evvitra_cn_ad_banner_layout4 = 2131558792;
        public static int evvitra_cn_ad_banner_layout5 = 2131558793;
        public static int evvitra_cn_ad_banner_layout6 = 2131558794;
        public static int evvitra_cn_ad_banner_layout7 = 2131558795;
        public static int evvitra_cn_ad_black_close = 2131558796;
        public static int evvitra_cn_ad_button_layout = 2131558797;
        public static int evvitra_cn_ad_closed = 2131558798;
        public static int evvitra_cn_ad_custom_style_video_download_full_base = 2131558799;
        public static int evvitra_cn_ad_custom_style_video_download_full_two_button = 2131558800;
        public static int evvitra_cn_ad_custom_style_video_download_horizontal = 2131558801;
        public static int evvitra_cn_ad_custom_style_video_download_vertical = 2131558802;
        public static int evvitra_cn_ad_download_bottom_textlayout = 2131558803;
        public static int evvitra_cn_ad_download_layout = 2131558804;
        public static int evvitra_cn_ad_download_progressbar = 2131558805;
        public static int evvitra_cn_ad_download_second_comfirm = 2131558806;
        public static int evvitra_cn_ad_download_video_layout = 2131558807;
        public static int evvitra_cn_ad_dp_web = 2131558808;
        public static int evvitra_cn_ad_draw_layout1 = 2131558809;
        public static int evvitra_cn_ad_draw_layout2 = 2131558810;
        public static int evvitra_cn_ad_draw_layout3 = 2131558811;
        public static int evvitra_cn_ad_draw_layout_base = 2131558812;
        public static int evvitra_cn_ad_feed_layout1 = 2131558813;
        public static int evvitra_cn_ad_feed_layout2 = 2131558814;
        public static int evvitra_cn_ad_feed_layout3 = 2131558815;
        public static int evvitra_cn_ad_feed_layout4 = 2131558816;
        public static int evvitra_cn_ad_feed_layout5 = 2131558817;
        public static int evvitra_cn_ad_feed_layout6 = 2131558818;
        public static int evvitra_cn_ad_feed_layout7 = 2131558819;
        public static int evvitra_cn_ad_icon = 2131558820;
        public static int evvitra_cn_ad_image_group = 2131558821;
        public static int evvitra_cn_ad_interstitial_view = 2131558822;
        public static int evvitra_cn_ad_progress_video = 2131558823;
        public static int evvitra_cn_ad_reward_detail_bottom = 2131558824;
        public static int evvitra_cn_ad_reward_detail_top = 2131558825;
        public static int evvitra_cn_ad_reward_endcard = 2131558826;
        public static int evvitra_cn_ad_reward_media = 2131558827;
        public static int evvitra_cn_ad_reward_skip = 2131558828;
        public static int evvitra_cn_ad_shake_guide = 2131558829;
        public static int evvitra_cn_ad_splash_canvasview = 2131558830;
        public static int evvitra_cn_ad_splash_canvasview_style1 = 2131558831;
        public static int evvitra_cn_ad_splash_view = 2131558832;
        public static int evvitra_cn_ad_swipe_guide = 2131558833;
        public static int evvitra_cn_ad_swipe_round_guide = 2131558834;
        public static int evvitra_cn_ad_swipe_up = 2131558835;
        public static int evvitra_cn_ad_video_center = 2131558836;
        public static int evvitra_cn_ad_video_layout_base = 2131558837;
        public static int evvitra_media_controller = 2131558838;

        private layout() {}
    }

    /**
     * 字符串资源ID
     */
    public static final class string {
        public static int evvitra_custom_ad_click_download = 2131820864;
        public static int evvitra_custom_ad_click_download_paused = 2131820865;
        public static int evvitra_custom_ad_click_downloading = 2131820866;
        public static int evvitra_custom_ad_click_install = 2131820867;
        public static int evvitra_custom_ad_click_look = 2131820868;
        public static int evvitra_custom_ad_click_now_shake_look = 2131820869;
        public static int evvitra_custom_ad_click_open = 2131820870;
        public static int evvitra_custom_ad_click_open_now = 2131820871;
        public static int evvitra_custom_ad_click_paused = 2131820872;
        public static int evvitra_custom_ad_click_pending = 2131820873;
        public static int evvitra_custom_ad_close_title = 2131820874;
        public static int evvitra_custom_ad_deeplink_open = 2131820875;
        public static int evvitra_custom_ad_download_click_text = 2131820876;
        public static int evvitra_custom_ad_download_now = 2131820877;
        public static int evvitra_custom_ad_download_now_shake = 2131820878;
        public static int evvitra_custom_ad_download_now_shake_open = 2131820879;
        public static int evvitra_custom_ad_download_progress = 2131820880;
        public static int evvitra_custom_ad_download_progress_continue = 2131820881;
        public static int evvitra_custom_ad_look_detail = 2131820882;
        public static int evvitra_custom_ad_not_download_text_tips = 2131820883;
        public static int evvitra_custom_ad_shake = 2131820884;
        public static int evvitra_custom_ad_splash_click_action_text = 2131820885;
        public static int evvitra_custom_ad_splash_click_tips_text = 2131820886;
        public static int evvitra_custom_ad_splash_swipe_tips_text = 2131820887;
        public static int evvitra_custom_ad_splash_text_code = 2131820888;
        public static int evvitra_custom_ad_splash_text_developer = 2131820889;
        public static int evvitra_custom_ad_splash_text_intro = 2131820890;
        public static int evvitra_custom_ad_splash_text_permission = 2131820891;
        public static int evvitra_custom_ad_splash_text_privacy = 2131820892;
        public static int evvitra_custom_ad_splash_twist_swipe_tips_text = 2131820893;
        public static int evvitra_custom_ad_splash_twist_tips_text = 2131820894;
        public static int evvitra_custom_ad_text_continue = 2131820895;
        public static int evvitra_custom_ad_text_intro = 2131820896;
        public static int evvitra_custom_ad_text_num_reward = 2131820897;
        public static int evvitra_custom_ad_text_permission = 2131820898;
        public static int evvitra_custom_ad_text_privacy = 2131820899;
        public static int evvitra_custom_ad_text_retry = 2131820900;
        public static int evvitra_custom_ad_text_suspend = 2131820901;
        public static int evvitra_custom_ad_text_title_pop_app = 2131820902;
        public static int evvitra_custom_ad_text_video_load_error = 2131820903;
        public static int evvitra_custom_get_reward_continue = 2131820904;
        public static int evvitra_custom_get_reward_exit = 2131820905;
        public static int evvitra_custom_get_reward_tip_text = 2131820906;
        public static int evvitra_custom_skip_text = 2131820907;

        private string() {}
    }

    /**
     * 样式ID
     */
    public static final class style {
        public static int Evvitra_ProgressBar = 2131886436;
        public static int evvitra_dialogTheme = 2131886553;

        private style() {}
    }

    /**
     * 控件资源ID
     */
    public static final class id {
        public static int advert_icon = 2131361890;
        public static int advert_name = 2131361891;
        public static int fl_reward_video = 2131362380;
        public static int fl_reward_video_root = 2131362381;
        public static int img_1 = 2131362402;
        public static int img_2 = 2131362403;
        public static int img_3 = 2131362404;
        public static int iv_close = 2131362419;
        public static int iv_closed = 2131362422;
        public static int iv_end_card = 2131362423;
        public static int ll_video_skip_show = 2131363132;
        public static int ll_video_sound_layout = 2131363133;
        public static int ll_evvitra_ad_view = 2131363134;
        public static int pb_web_progress = 2131363204;
        public static int soundView = 2131363351;
        public static int tv_suspend = 2131363464;
        public static int tv_title = 2131363470;
        public static int vb_frameLayout = 2131363568;
        public static int vilon_close = 2131363580;
        public static int vilon_close_miss = 2131363581;
        public static int vilon_close_text = 2131363582;
        public static int vilon_cn_timer_ll = 2131363583;
        public static int vilon_cn_timer_text = 2131363584;
        public static int vilon_ll_total_time = 2131363585;
        public static int vilon_tv_continue = 2131363586;
        public static int vilon_tv_exit = 2131363587;
        public static int vilon_tv_left_time = 2131363588;
        public static int vilon_tv_left_time_des = 2131363589;
        public static int vilon_tv_total_time = 2131363590;
        public static int evvitraBaseVideoView = 2131363592;
        public static int evvitraBottomTextView = 2131363593;
        public static int evvitraDownLoadSecondConfirmView = 2131363594;
        public static int evvitraDownloadBottomTextView = 2131363595;
        public static int evvitraVideoAdDetailBottomView = 2131363596;
        public static int evvitraVideoEndcardView = 2131363597;
        public static int evvitra_BaseSwipeView = 2131363598;
        public static int evvitra_adContainer = 2131363599;
        public static int evvitra_ad_app_action = 2131363600;
        public static int evvitra_ad_app_action1 = 2131363601;
        public static int evvitra_ad_app_action2 = 2131363602;
        public static int evvitra_ad_app_action3 = 2131363603;
        public static int evvitra_ad_app_des = 2131363604;
        public static int evvitra_ad_app_detal = 2131363605;
        public static int evvitra_ad_app_icon = 2131363606;
        public static int evvitra_ad_app_name = 2131363607;
        public static int evvitra_ad_app_title = 2131363608;
        public static int evvitra_ad_app_top_view = 2131363609;
        public static int evvitra_ad_center_video = 2131363610;
        public static int evvitra_ad_closed = 2131363611;
        public static int evvitra_ad_des_title = 2131363612;
        public static int evvitra_ad_down_info = 2131363613;
        public static int evvitra_ad_draw_info = 2131363614;
        public static int evvitra_ad_draw_ll_image = 2131363615;
        public static int evvitra_ad_draw_ll_video = 2131363616;
        public static int evvitra_ad_draw_video = 2131363617;
        public static int evvitra_ad_endcard_fl = 2131363618;
        public static int evvitra_ad_inter_model_container = 2131363619;
        public static int evvitra_ad_inter_swipe_container = 2131363620;
        public static int evvitra_ad_inter_view_container = 2131363621;
        public static int evvitra_ad_progress_bar = 2131363622;
        public static int evvitra_ad_progress_bar1 = 2131363623;
        public static int evvitra_ad_progress_bar_blue = 2131363624;
        public static int evvitra_ad_progress_bar_blue_18dp = 2131363625;
        public static int evvitra_ad_progress_bar_pink_18dp = 2131363626;
        public static int evvitra_ad_progress_imgv = 2131363627;
        public static int evvitra_ad_progress_imgv_18dp = 2131363628;
        public static int evvitra_ad_progress_tip = 2131363629;
        public static int evvitra_ad_reward_model_container = 2131363630;
        public static int evvitra_ad_splash_action = 2131363631;
        public static int evvitra_ad_splash_tips = 2131363632;
        public static int evvitra_ad_video_button_retry = 2131363633;
        public static int evvitra_ad_video_retry = 2131363634;
        public static int evvitra_button = 2131363635;
        public static int evvitra_button_solidbg_download_view = 2131363636;
        public static int evvitra_button_solidbg_view = 2131363637;
        public static int evvitra_cn_ad_img_container = 2131363638;
        public static int evvitra_cn_ll_images = 2131363639;
        public static int evvitra_cn_ll_video = 2131363640;
        public static int evvitra_cn_video_play_icon = 2131363641;
        public static int evvitra_doingsimage = 2131363642;
        public static int evvitra_down_bottom_tv_company = 2131363643;
        public static int evvitra_down_bottom_tv_intro = 2131363644;
        public static int evvitra_down_bottom_tv_name = 2131363645;
        public static int evvitra_down_bottom_tv_permission = 2131363646;
        public static int evvitra_down_bottom_tv_privacy = 2131363647;
        public static int evvitra_down_bottom_tv_version = 2131363648;
        public static int evvitra_download_videolayout = 2131363649;
        public static int evvitra_draw_tips = 2131363650;
        public static int evvitra_fl_phone_icon = 2131363651;
        public static int evvitra_halfCircleView = 2131363652;
        public static int evvitra_horizontal_container = 2131363653;
        public static int evvitra_img_arrow = 2131363654;
        public static int evvitra_img_arrow1 = 2131363655;
        public static int evvitra_img_arrow2 = 2131363656;
        public static int evvitra_img_close = 2131363657;
        public static int evvitra_img_hand = 2131363658;
        public static int evvitra_img_one = 2131363659;
        public static int evvitra_img_phone_icon = 2131363660;
        public static int evvitra_img_shake = 2131363661;
        public static int evvitra_img_showappicon = 2131363662;
        public static int evvitra_img_showimage = 2131363663;
        public static int evvitra_img_showimage_2 = 2131363664;
        public static int evvitra_img_showimage_3 = 2131363665;
        public static int evvitra_img_showimage_bg = 2131363666;
        public static int evvitra_img_three = 2131363667;
        public static int evvitra_img_two = 2131363668;
        public static int evvitra_imgv_style1 = 2131363669;
        public static int evvitra_imgv_style2 = 2131363670;
        public static int evvitra_imgv_style3 = 2131363671;
        public static int evvitra_iv_des = 2131363672;
        public static int evvitra_iv_icon = 2131363673;
        public static int evvitra_iv_title = 2131363674;
        public static int evvitra_layout_style1_41dp = 2131363675;
        public static int evvitra_layout_style2_32dp = 2131363676;
        public static int evvitra_layout_style2_50dp = 2131363677;
        public static int evvitra_ll_info_layout = 2131363678;
        public static int evvitra_loadinglayout = 2131363679;
        public static int evvitra_play_icon = 2131363680;
        public static int evvitra_progressBar_circle = 2131363681;
        public static int evvitra_progressbar = 2131363682;
        public static int evvitra_progressbarBlue = 2131363683;
        public static int evvitra_progressbarBlue18dp = 2131363684;
        public static int evvitra_progressbarPink18dp = 2131363685;
        public static int evvitra_redownload_layout = 2131363686;
        public static int evvitra_size10sp = 2131363687;
        public static int evvitra_size6sp = 2131363688;
        public static int evvitra_size7sp = 2131363689;
        public static int evvitra_size8sp = 2131363690;
        public static int evvitra_size9sp = 2131363691;
        public static int evvitra_splash_fl_container = 2131363692;
        public static int evvitra_style_32dp = 2131363693;
        public static int evvitra_style_41dp = 2131363694;
        public static int evvitra_style_50dp = 2131363695;
        public static int evvitra_style_bg = 2131363696;
        public static int evvitra_style_image_download_horizontal = 2131363697;
        public static int evvitra_style_image_download_vertical = 2131363698;
        public static int evvitra_style_video_download_horizontal = 2131363699;
        public static int evvitra_style_video_download_vertical = 2131363700;
        public static int evvitra_text = 2131363701;
        public static int evvitra_time_view = 2131363702;
        public static int evvitra_tv_action = 2131363703;
        public static int evvitra_tv_appName = 2131363704;
        public static int evvitra_tv_bottom_info = 2131363705;
        public static int evvitra_tv_des = 2131363706;
        public static int evvitra_tv_num_reward = 2131363707;
        public static int evvitra_tv_style1 = 2131363708;
        public static int evvitra_tv_style2 = 2131363709;
        public static int evvitra_tv_style3 = 2131363710;
        public static int evvitra_tv_title = 2131363711;
        public static int evvitra_tv_title_info = 2131363712;
        public static int evvitra_vertical_container = 2131363713;
        public static int evvitra_video_fl_progress_layout = 2131363714;
        public static int evvitra_video_ll_play_container = 2131363715;
        public static int evvitra_view_line1 = 2131363716;
        public static int evvitra_view_line2 = 2131363717;
        public static int evvitra_view_line3 = 2131363718;
        public static int evvitra_view_line4 = 2131363719;
        public static int evvitra_view_line5 = 2131363720;
        public static int wb_webview = 2131363721;

        private id() {}
    }

    /**
     * 颜色资源ID
     */
    public static final class color {
        public static int evvitra_cst_bl_bt_e_color = 2131099876;
        public static int evvitra_cst_bl_bt_ft_clr = 2131099877;
        public static int evvitra_cst_bl_bt_s_clr = 2131099878;
        public static int vlion_custom_8B8B8B_black_font_color = 2131099879;
        public static int evvitra_custom_black_font_color = 2131099880;
        public static int evvitra_custom_blue_font_color = 2131099881;
        public static int evvitra_custom_gray_button_back_color = 2131099882;
        public static int evvitra_custom_gray_button_stroke_color = 2131099883;
        public static int evvitra_custom_gray_font_color = 2131099884;
        public static int evvitra_custom_gray_w_font_color = 2131099885;
        public static int evvitra_custom_red_button_color = 2131099886;
        public static int evvitra_custom_tran_20_black_color = 2131099887;
        public static int evvitra_custom_tran_30_black_color = 2131099888;
        public static int evvitra_custom_tran_30_black_font_color = 2131099889;
        public static int evvitra_custom_tran_50_black_font_color = 2131099890;
        public static int evvitra_custom_tran_60_black_font_color = 2131099891;
        public static int evvitra_custom_tran_60_white_font_color = 2131099892;
        public static int evvitra_custom_tran_70_black_font_color = 2131099893;
        public static int evvitra_custom_tran_80_black_font_color = 2131099894;
        public static int evvitra_custom_white_font_color = 2131099895;
        public static int evvitra_custom_yellow_button_font_color = 2131099896;

        private color() {}
    }

    /**
     * 属性ID
     */
    public static final class attr {
        public static int evvitra_show_type = 2130969105;
        public static int evvitra_style = 2130969106;
        public static int evvitra_style_text_color = 2130969107;
        public static int evvitra_style_text_size = 2130969108;
        public static int evvitra_style_type = 2130969109;

        private attr() {}
    }

    /**
     * 样式属性资源ID
     */
    public static final class styleable {
        public static int EvvitraButtonSolidBgView_evvitra_style_type;
        public static int EvvitraCustomInterstitialLayoutView_evvitra_style;
        public static int EvvitraDownloadBottomTextView_evvitra_style_text_color;
        public static int EvvitraDownloadBottomTextView_evvitra_style_text_size = 1;
        public static int EvvitraDownloadProgressBar_evvitra_show_type;
        public static int[] EvvitraButtonSolidBgView = {R.attr.evvitra_style_type};
        public static int[] EvvitraCustomInterstitialLayoutView = {R.attr.evvitra_style};
        public static int[] EvvitraDownloadBottomTextView = {R.attr.evvitra_style_text_color, R.attr.evvitra_style_text_size};
        public static int[] EvvitraDownloadProgressBar = {R.attr.evvitra_show_type};

        private styleable() {}
    }

    /**
     * 图片资源ID
     */
    public static final class drawable {
        public static int evvitra_arrow1 = 2131231582;
        public static int evvitra_arrow2 = 2131231583;
        public static int evvitra_cn_ad_back = 2131231584;
        public static int evvitra_cn_ad_back_blue_radius_20dp_bg = 2131231585;
        public static int evvitra_cn_ad_background = 2131231586;
        public static int evvitra_cn_ad_button_blud_solid_20dp_bg = 2131231587;
        public static int evvitra_cn_ad_button_blud_solid_9dp_bg = 2131231588;
        public static int evvitra_cn_ad_button_blue_radius_23dp_bg = 2131231589;
        public static int evvitra_cn_ad_button_blue_radius_2dp_bg = 2131231590;
        public static int evvitra_cn_ad_button_pink_solid_9dp_bg = 2131231591;
        public static int evvitra_cn_ad_button_rounded_outlined = 2131231592;
        public static int evvitra_cn_ad_button_yellow_radius_8dp_bg = 2131231593;
        public static int evvitra_cn_ad_close_black = 2131231594;
        public static int evvitra_cn_ad_close_white = 2131231595;
        public static int evvitra_cn_ad_closed = 2131231596;
        public static int evvitra_cn_ad_default_bg = 2131231597;
        public static int evvitra_cn_ad_download_progressbar_bg = 2131231598;
        public static int evvitra_cn_ad_download_progressbar_bg_blue = 2131231599;
        public static int evvitra_cn_ad_download_progressbar_bg_blue_h18dp = 2131231600;
        public static int evvitra_cn_ad_download_progressbar_bg_pink_h18dp = 2131231601;
        public static int evvitra_cn_ad_gold = 2131231602;
        public static int evvitra_cn_ad_jump_background = 2131231603;
        public static int evvitra_cn_ad_rectangle_close_bg = 2131231604;
        public static int evvitra_cn_ad_retry = 2131231605;
        public static int evvitra_cn_ad_shake = 2131231606;
        public static int evvitra_cn_ad_shake_black = 2131231607;
        public static int evvitra_cn_ad_shake_circle_bg = 2131231608;
        public static int evvitra_cn_ad_splash_guide_bg = 2131231609;
        public static int evvitra_cn_ad_volume_close = 2131231610;
        public static int evvitra_cn_ad_volume_open = 2131231611;
        public static int evvitra_cn_ad_white_dialog_6dp_bg = 2131231612;
        public static int evvitra_cn_ad_white_left_radius_20dp_bg = 2131231613;
        public static int evvitra_cn_ad_white_radius_14dp_bg = 2131231614;
        public static int evvitra_cn_ad_white_radius_20dp_bg = 2131231615;
        public static int evvitra_cn_ad_white_radius_7dp_bg = 2131231616;
        public static int evvitra_menta_ad_icon = 2131231617;
        public static int evvitra_mobilephone_icon = 2131231618;
        public static int evvitra_player_play = 2131231619;
        public static int evvitra_progress_inner_holo = 2131231620;
        public static int evvitra_progress_medium_holo = 2131231621;
        public static int evvitra_progress_outer_holo = 2131231622;
        public static int evvitra_swipe_arrow = 2131231623;
        public static int evvitra_swipe_hand = 2131231624;
        public static int evvitra_swipe_surround = 2131231625;
        public static int evvitra_swipe_up_arrow = 2131231626;
        public static int evvitra_swipe_uphand = 2131231627;
        public static int evvitra_video_redownload = 2131231628;

        private drawable() {}
    }

    /**
     * mipmap
     */
    public static final class mipmap {
        public static int evvitra_img_red_packet_ribbon_1 = 2131623961;
        public static int evvitra_img_red_packet_ribbon_2 = 2131623962;
        public static int evvitra_img_red_packet_ribbon_3 = 2131623963;
        public static int evvitra_img_red_packet_ribbon_4 = 2131623964;
        public static int evvitra_img_red_packet_ribbon_5 = 2131623965;
        public static int evvitra_img_red_packet_ribbon_6 = 2131623966;
        public static int evvitra_img_red_packet_ribbon_7 = 2131623967;
        public static int evvitra_img_red_packet_ribbon_8 = 2131623968;
        public static int evvitra_img_red_packet_ribbon_9 = 2131623969;

        private mipmap() {}
    }

    public static final class xml {
        public static int evvitra_file_provider = 2132017161;

        private xml() {}
    }
}

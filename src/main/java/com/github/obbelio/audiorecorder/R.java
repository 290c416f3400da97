package com.github.obbelio.audiorecorder;

/**
 * This package's resource ids: its drawables, and the styleable that its widgets read, taken
 * from the app's generated R.
 */
public final class R {
    /**
     * Integer ids of drawable resources, one public static final int per drawable name. Each field is
     * a compile-time constant, so Java copies its value into every class that reads it when that class
     * is compiled. If a value here changes, every class that references it must be recompiled, or it
     * keeps using the old number.
     */
    public static final class drawable {
        /**
         * First field in the source but not the lowest id. Its value, 2131230811, sits directly after
         * the block listed at the end of the class.
         */
        public static final int badge = 2131230811;
        public static final int bg_fb_ad = 2131230812;
        public static final int bg_fb_btn_ad = 2131230813;
        public static final int btn_bg_ad_blue = 2131230814;
        public static final int btn_bg_ad_blue_empty = 2131230815;
        public static final int design_bottom_navigation_item_background = 2131230816;
        public static final int design_fab_background = 2131230817;
        public static final int design_ic_visibility = 2131230818;
        public static final int design_ic_visibility_off = 2131230819;
        public static final int design_password_eye = 2131230820;
        public static final int design_snackbar_background = 2131230821;
        public static final int divider_line = 2131230822;
        public static final int ic_arrow_back_black_24dp = 2131230823;
        public static final int ic_arrow_forward_black_24dp = 2131230824;
        public static final int ic_audiotrack_dark = 2131230825;
        public static final int ic_audiotrack_light = 2131230826;
        public static final int ic_cancel_dark = 2131230827;
        public static final int ic_cancel_light = 2131230828;
        public static final int ic_circle = 2131230829;
        public static final int ic_circle_black_24dp = 2131230830;
        public static final int ic_close = 2131230831;
        public static final int ic_close_black_24dp = 2131230832;
        public static final int ic_create_black_24dp = 2131230833;
        public static final int ic_delete_black_24dp = 2131230834;
        public static final int ic_dialog_close_dark = 2131230835;
        public static final int ic_dialog_close_light = 2131230836;
        public static final int ic_expand_more_black_24dp = 2131230837;
        public static final int ic_fiber_manual_record_black_24dp = 2131230838;
        public static final int ic_file = 2131230839;
        public static final int ic_folder = 2131230840;
        /**
         * Sixteen numbered frames, 00 to 15, with ids rising by exactly 1 per frame, from 2131230841
         * to 2131230856. The numbering in the name matches the id order only while the frames stay
         * consecutive in this list.
         */
        public static final int ic_group_collapse_00 = 2131230841;
        public static final int ic_group_collapse_01 = 2131230842;
        public static final int ic_group_collapse_02 = 2131230843;
        public static final int ic_group_collapse_03 = 2131230844;
        public static final int ic_group_collapse_04 = 2131230845;
        public static final int ic_group_collapse_05 = 2131230846;
        public static final int ic_group_collapse_06 = 2131230847;
        public static final int ic_group_collapse_07 = 2131230848;
        public static final int ic_group_collapse_08 = 2131230849;
        public static final int ic_group_collapse_09 = 2131230850;
        public static final int ic_group_collapse_10 = 2131230851;
        public static final int ic_group_collapse_11 = 2131230852;
        public static final int ic_group_collapse_12 = 2131230853;
        public static final int ic_group_collapse_13 = 2131230854;
        public static final int ic_group_collapse_14 = 2131230855;
        public static final int ic_group_collapse_15 = 2131230856;
        /**
         * Starts at collapse_15 + 1 = 2131230857 and runs to 2131230872, another sixteen frames in
         * step 1. The collapse and expand sets share no ids.
         */
        public static final int ic_group_expand_00 = 2131230857;
        public static final int ic_group_expand_01 = 2131230858;
        public static final int ic_group_expand_02 = 2131230859;
        public static final int ic_group_expand_03 = 2131230860;
        public static final int ic_group_expand_04 = 2131230861;
        public static final int ic_group_expand_05 = 2131230862;
        public static final int ic_group_expand_06 = 2131230863;
        public static final int ic_group_expand_07 = 2131230864;
        public static final int ic_group_expand_08 = 2131230865;
        public static final int ic_group_expand_09 = 2131230866;
        public static final int ic_group_expand_10 = 2131230867;
        public static final int ic_group_expand_11 = 2131230868;
        public static final int ic_group_expand_12 = 2131230869;
        public static final int ic_group_expand_13 = 2131230870;
        public static final int ic_group_expand_14 = 2131230871;
        public static final int ic_group_expand_15 = 2131230872;
        public static final int ic_home_logo = 2131230873;
        public static final int ic_image_black_24dp = 2131230874;
        public static final int ic_list_black_24dp = 2131230875;
        public static final int ic_media_pause_dark = 2131230876;
        public static final int ic_media_pause_light = 2131230877;
        public static final int ic_media_play_dark = 2131230878;
        public static final int ic_media_play_light = 2131230879;
        public static final int ic_media_stop_dark = 2131230880;
        public static final int ic_media_stop_light = 2131230881;
        public static final int ic_menu_ad = 2131230882;
        public static final int ic_mic_24dp = 2131230883;
        /**
         * Dark and light variants of each numbered frame are interleaved. The light id is always the
         * dark id plus 1, and the next frame's dark id is plus 2. For example, connected_00_dark is
         * 2131230884, connected_00_light is 2131230885 and connected_01_dark is 2131230886. Frames 00
         * to 22 give 46 ids, ending at 2131230929. Look frames up by field rather than by adding
         * offsets, because this spacing exists only while the list keeps this exact order.
         */
        public static final int ic_mr_button_connected_00_dark = 2131230884;
        public static final int ic_mr_button_connected_00_light = 2131230885;
        public static final int ic_mr_button_connected_01_dark = 2131230886;
        public static final int ic_mr_button_connected_01_light = 2131230887;
        public static final int ic_mr_button_connected_02_dark = 2131230888;
        public static final int ic_mr_button_connected_02_light = 2131230889;
        public static final int ic_mr_button_connected_03_dark = 2131230890;
        public static final int ic_mr_button_connected_03_light = 2131230891;
        public static final int ic_mr_button_connected_04_dark = 2131230892;
        public static final int ic_mr_button_connected_04_light = 2131230893;
        public static final int ic_mr_button_connected_05_dark = 2131230894;
        public static final int ic_mr_button_connected_05_light = 2131230895;
        public static final int ic_mr_button_connected_06_dark = 2131230896;
        public static final int ic_mr_button_connected_06_light = 2131230897;
        public static final int ic_mr_button_connected_07_dark = 2131230898;
        public static final int ic_mr_button_connected_07_light = 2131230899;
        public static final int ic_mr_button_connected_08_dark = 2131230900;
        public static final int ic_mr_button_connected_08_light = 2131230901;
        public static final int ic_mr_button_connected_09_dark = 2131230902;
        public static final int ic_mr_button_connected_09_light = 2131230903;
        public static final int ic_mr_button_connected_10_dark = 2131230904;
        public static final int ic_mr_button_connected_10_light = 2131230905;
        public static final int ic_mr_button_connected_11_dark = 2131230906;
        public static final int ic_mr_button_connected_11_light = 2131230907;
        public static final int ic_mr_button_connected_12_dark = 2131230908;
        public static final int ic_mr_button_connected_12_light = 2131230909;
        public static final int ic_mr_button_connected_13_dark = 2131230910;
        public static final int ic_mr_button_connected_13_light = 2131230911;
        public static final int ic_mr_button_connected_14_dark = 2131230912;
        public static final int ic_mr_button_connected_14_light = 2131230913;
        public static final int ic_mr_button_connected_15_dark = 2131230914;
        public static final int ic_mr_button_connected_15_light = 2131230915;
        public static final int ic_mr_button_connected_16_dark = 2131230916;
        public static final int ic_mr_button_connected_16_light = 2131230917;
        public static final int ic_mr_button_connected_17_dark = 2131230918;
        public static final int ic_mr_button_connected_17_light = 2131230919;
        public static final int ic_mr_button_connected_18_dark = 2131230920;
        public static final int ic_mr_button_connected_18_light = 2131230921;
        public static final int ic_mr_button_connected_19_dark = 2131230922;
        public static final int ic_mr_button_connected_19_light = 2131230923;
        public static final int ic_mr_button_connected_20_dark = 2131230924;
        public static final int ic_mr_button_connected_20_light = 2131230925;
        public static final int ic_mr_button_connected_21_dark = 2131230926;
        public static final int ic_mr_button_connected_21_light = 2131230927;
        public static final int ic_mr_button_connected_22_dark = 2131230928;
        public static final int ic_mr_button_connected_22_light = 2131230929;
        /**
         * Continues directly from connected_22_light: 2131230929 + 1 = 2131230930. It keeps the same
         * dark/light interleave for frames 00 to 22, so these 46 ids run up to 2131230975. Adding,
         * removing or renaming a single frame shifts every id after it.
         */
        public static final int ic_mr_button_connecting_00_dark = 2131230930;
        public static final int ic_mr_button_connecting_00_light = 2131230931;
        public static final int ic_mr_button_connecting_01_dark = 2131230932;
        public static final int ic_mr_button_connecting_01_light = 2131230933;
        public static final int ic_mr_button_connecting_02_dark = 2131230934;
        public static final int ic_mr_button_connecting_02_light = 2131230935;
        public static final int ic_mr_button_connecting_03_dark = 2131230936;
        public static final int ic_mr_button_connecting_03_light = 2131230937;
        public static final int ic_mr_button_connecting_04_dark = 2131230938;
        public static final int ic_mr_button_connecting_04_light = 2131230939;
        public static final int ic_mr_button_connecting_05_dark = 2131230940;
        public static final int ic_mr_button_connecting_05_light = 2131230941;
        public static final int ic_mr_button_connecting_06_dark = 2131230942;
        public static final int ic_mr_button_connecting_06_light = 2131230943;
        public static final int ic_mr_button_connecting_07_dark = 2131230944;
        public static final int ic_mr_button_connecting_07_light = 2131230945;
        public static final int ic_mr_button_connecting_08_dark = 2131230946;
        public static final int ic_mr_button_connecting_08_light = 2131230947;
        public static final int ic_mr_button_connecting_09_dark = 2131230948;
        public static final int ic_mr_button_connecting_09_light = 2131230949;
        public static final int ic_mr_button_connecting_10_dark = 2131230950;
        public static final int ic_mr_button_connecting_10_light = 2131230951;
        public static final int ic_mr_button_connecting_11_dark = 2131230952;
        public static final int ic_mr_button_connecting_11_light = 2131230953;
        public static final int ic_mr_button_connecting_12_dark = 2131230954;
        public static final int ic_mr_button_connecting_12_light = 2131230955;
        public static final int ic_mr_button_connecting_13_dark = 2131230956;
        public static final int ic_mr_button_connecting_13_light = 2131230957;
        public static final int ic_mr_button_connecting_14_dark = 2131230958;
        public static final int ic_mr_button_connecting_14_light = 2131230959;
        public static final int ic_mr_button_connecting_15_dark = 2131230960;
        public static final int ic_mr_button_connecting_15_light = 2131230961;
        public static final int ic_mr_button_connecting_16_dark = 2131230962;
        public static final int ic_mr_button_connecting_16_light = 2131230963;
        public static final int ic_mr_button_connecting_17_dark = 2131230964;
        public static final int ic_mr_button_connecting_17_light = 2131230965;
        public static final int ic_mr_button_connecting_18_dark = 2131230966;
        public static final int ic_mr_button_connecting_18_light = 2131230967;
        public static final int ic_mr_button_connecting_19_dark = 2131230968;
        public static final int ic_mr_button_connecting_19_light = 2131230969;
        public static final int ic_mr_button_connecting_20_dark = 2131230970;
        public static final int ic_mr_button_connecting_20_light = 2131230971;
        public static final int ic_mr_button_connecting_21_dark = 2131230972;
        public static final int ic_mr_button_connecting_21_light = 2131230973;
        public static final int ic_mr_button_connecting_22_dark = 2131230974;
        public static final int ic_mr_button_connecting_22_light = 2131230975;
        /**
         * The single-state variants follow the last connecting frame, 2131230975, and keep the
         * dark-then-light pairing: disabled at 2131230976 and 2131230977, disconnected at 2131230978
         * and 2131230979.
         */
        public static final int ic_mr_button_disabled_dark = 2131230976;
        public static final int ic_mr_button_disabled_light = 2131230977;
        public static final int ic_mr_button_disconnected_dark = 2131230978;
        public static final int ic_mr_button_disconnected_light = 2131230979;
        public static final int ic_mr_button_grey = 2131230980;
        public static final int ic_noti_logo = 2131230981;
        public static final int ic_noti_logo_100 = 2131230982;
        public static final int ic_noti_pause = 2131230983;
        public static final int ic_noti_play = 2131230984;
        public static final int ic_noti_voice = 2131230985;
        public static final int ic_open_in_new_black_24dp = 2131230986;
        public static final int ic_pause_black_24dp = 2131230987;
        public static final int ic_play_arrow_black_24dp = 2131230988;
        public static final int ic_play_delete = 2131230989;
        public static final int ic_play_pause = 2131230990;
        public static final int ic_play_play = 2131230991;
        public static final int ic_play_rename = 2131230992;
        public static final int ic_play_share = 2131230993;
        public static final int ic_record_pause = 2131230994;
        public static final int ic_record_voice = 2131230995;
        public static final int ic_refresh_black_24dp = 2131230996;
        public static final int ic_rotate_left_black_24dp = 2131230997;
        public static final int ic_rotate_right_black_24dp = 2131230998;
        public static final int ic_search_white_24dp = 2131230999;
        public static final int ic_share_black_24dp = 2131231000;
        public static final int ic_sort_black_24dp = 2131231001;
        public static final int ic_star_black_24dp = 2131231002;
        public static final int ic_star_border_black_24dp = 2131231003;
        public static final int ic_stop_black_24dp = 2131231004;
        public static final int ic_sure_dark = 2131231005;
        public static final int ic_sure_light = 2131231006;
        public static final int ic_vol_type_speaker_dark = 2131231007;
        public static final int ic_vol_type_speaker_group_dark = 2131231008;
        public static final int ic_vol_type_speaker_group_light = 2131231009;
        public static final int ic_vol_type_speaker_light = 2131231010;
        public static final int ic_vol_type_tv_dark = 2131231011;
        public static final int ic_vol_type_tv_light = 2131231012;
        /**
         * Here the dark variants are the base id plus 1, for example md_btn_selected 2131231013 and
         * md_btn_selected_dark 2131231014. This pairing comes only from the alphabetical order of the
         * names, so nothing should compute a dark id from a light one.
         */
        public static final int md_btn_selected = 2131231013;
        public static final int md_btn_selected_dark = 2131231014;
        public static final int md_btn_selector = 2131231015;
        public static final int md_btn_selector_dark = 2131231016;
        public static final int md_btn_selector_ripple = 2131231017;
        public static final int md_btn_selector_ripple_dark = 2131231018;
        public static final int md_btn_shape = 2131231019;
        public static final int md_item_selected = 2131231020;
        public static final int md_item_selected_dark = 2131231021;
        public static final int md_nav_back = 2131231022;
        public static final int md_selector = 2131231023;
        public static final int md_selector_dark = 2131231024;
        public static final int md_transparent = 2131231025;
        /**
         * These names lack the ic_ prefix and are separate resources from the numbered ic_mr_button
         * frames above, each with its own id. Passing one where a frame id is expected refers to a
         * different drawable.
         */
        public static final int mr_button_connected_dark = 2131231026;
        public static final int mr_button_connected_light = 2131231027;
        public static final int mr_button_connecting_dark = 2131231028;
        public static final int mr_button_connecting_light = 2131231029;
        public static final int mr_button_dark = 2131231030;
        public static final int mr_button_light = 2131231031;
        public static final int mr_dialog_close_dark = 2131231032;
        public static final int mr_dialog_close_light = 2131231033;
        public static final int mr_dialog_material_background_dark = 2131231034;
        public static final int mr_dialog_material_background_light = 2131231035;
        public static final int mr_group_collapse = 2131231036;
        public static final int mr_group_expand = 2131231037;
        public static final int mr_media_pause_dark = 2131231038;
        public static final int mr_media_pause_light = 2131231039;
        public static final int mr_media_play_dark = 2131231040;
        public static final int mr_media_play_light = 2131231041;
        public static final int mr_media_stop_dark = 2131231042;
        public static final int mr_media_stop_light = 2131231043;
        public static final int mr_vol_type_audiotrack_dark = 2131231044;
        public static final int mr_vol_type_audiotrack_light = 2131231045;
        public static final int navigation_empty_icon = 2131231046;
        public static final int notification_action_background = 2131231047;
        public static final int notification_bg = 2131231048;
        public static final int notification_bg_low = 2131231049;
        public static final int notification_bg_low_normal = 2131231050;
        public static final int notification_bg_low_pressed = 2131231051;
        public static final int notification_bg_normal = 2131231052;
        public static final int notification_bg_normal_pressed = 2131231053;
        public static final int notification_icon_background = 2131231054;
        public static final int notification_template_icon_bg = 2131231055;
        public static final int notification_template_icon_low_bg = 2131231056;
        public static final int notification_tile_bg = 2131231057;
        public static final int notify_panel_notification_icon_bg = 2131231058;
        public static final int popup_round = 2131231059;
        public static final int popup_triangle = 2131231060;
        public static final int progressbar_circle = 2131231061;
        public static final int progressbar_round = 2131231062;
        public static final int progressbar_round_dark = 2131231063;
        public static final int progressbar_round_light = 2131231064;
        public static final int remoteview_btn_dark = 2131231065;
        public static final int remoteview_btn_light = 2131231066;
        public static final int round_button_dark = 2131231067;
        public static final int round_button_light = 2131231068;
        public static final int toolbar_icon_bottom_bg = 2131231069;
        public static final int toolbar_icon_dark = 2131231070;
        public static final int toolbar_icon_light = 2131231071;
        public static final int toolbar_icon_round_dark = 2131231072;
        public static final int toolbar_icon_round_light = 2131231073;
        public static final int transparent = 2131231074;
        /**
         * This block has the lowest values in the class, 2131230726 through 2131230810, even though it
         * is listed last. Source order is therefore not value order, and nothing may assume the fields
         * are sorted. Together with the block above, the 349 fields cover one unbroken run from
         * 2131230726 to 2131231074, with no value used twice.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        public static final int avd_hide_password = 2131230809;
        /**
         * This is the highest value in the lower block, 2131230810. Badge, first in the source,
         * continues the run at 2131230811, which is why the two blocks join without a gap.
         */
        public static final int avd_show_password = 2131230810;
    }

    public static final class styleable {
        public static final int[] PreferenceStyle = {
                com.garraren.audiorecorder.R.attr.pref_title_color,
                com.garraren.audiorecorder.R.attr.pref_title_text
        };
    }
}

package com.github.obbelio.androidlibrary;

/**
 * This package's resource ids: dimensions and drawables.
 */
public final class R {
    /**
     * Holds integer IDs for dimension resources, not the dimensions themselves. Look a value up
     * through the Resources of a Context, for example
     * getDimensionPixelSize(R.dimen.abc_switch_padding). Each ID packs the package into the top byte,
     * the resource type into the next byte (0x07 for every entry here) and the entry index into the
     * low 16 bits.
     */
    public static final class dimen {
        /**
         * Entries are in name order, and their indexes climb with them. 0x7f070000 is entry 0, and
         * 0x7f070049 is entry 73.
         */
        public static final int abc_action_bar_content_inset_material=0x7f070000;
        public static final int abc_action_bar_content_inset_with_nav=0x7f070001;
        public static final int abc_action_bar_default_height_material=0x7f070002;
        public static final int abc_action_bar_default_padding_end_material=0x7f070003;
        public static final int abc_action_bar_default_padding_start_material=0x7f070004;
        public static final int abc_action_bar_elevation_material=0x7f070005;
        public static final int abc_action_bar_icon_vertical_padding_material=0x7f070006;
        public static final int abc_action_bar_overflow_padding_end_material=0x7f070007;
        public static final int abc_action_bar_overflow_padding_start_material=0x7f070008;
        public static final int abc_action_bar_progress_bar_size=0x7f070009;
        public static final int abc_action_bar_stacked_max_height=0x7f07000a;
        public static final int abc_action_bar_stacked_tab_max_width=0x7f07000b;
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f07000c;
        public static final int abc_action_bar_subtitle_top_margin_material=0x7f07000d;
        public static final int abc_action_button_min_height_material=0x7f07000e;
        public static final int abc_action_button_min_width_material=0x7f07000f;
        public static final int abc_action_button_min_width_overflow_material=0x7f070010;
        public static final int abc_alert_dialog_button_bar_height=0x7f070011;
        public static final int abc_button_inset_horizontal_material=0x7f070012;
        public static final int abc_button_inset_vertical_material=0x7f070013;
        public static final int abc_button_padding_horizontal_material=0x7f070014;
        public static final int abc_button_padding_vertical_material=0x7f070015;
        public static final int abc_cascading_menus_min_smallest_width=0x7f070016;
        /**
         * This field has no initializer, so it is not a compile-time constant. Callers read it at run
         * time instead of copying the number into their own code. It cannot be used as a switch case
         * label or an annotation value, as the other fields can.
         */
        public static final int abc_config_prefDialogWidth;
        /**
         * The index 0x18 follows 0x16. Index 0x17 belongs to abc_config_prefDialogWidth, which gets
         * its value in the static block.
         */
        public static final int abc_control_corner_material=0x7f070018;
        public static final int abc_control_inset_material=0x7f070019;
        public static final int abc_control_padding_material=0x7f07001a;
        public static final int abc_dialog_fixed_height_major=0x7f07001b;
        public static final int abc_dialog_fixed_height_minor=0x7f07001c;
        public static final int abc_dialog_fixed_width_major=0x7f07001d;
        public static final int abc_dialog_fixed_width_minor=0x7f07001e;
        public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f07001f;
        public static final int abc_dialog_list_padding_top_no_title=0x7f070020;
        public static final int abc_dialog_min_width_major=0x7f070021;
        public static final int abc_dialog_min_width_minor=0x7f070022;
        public static final int abc_dialog_padding_material=0x7f070023;
        public static final int abc_dialog_padding_top_material=0x7f070024;
        public static final int abc_dialog_title_divider_material=0x7f070025;
        public static final int abc_disabled_alpha_material_dark=0x7f070026;
        public static final int abc_disabled_alpha_material_light=0x7f070027;
        public static final int abc_dropdownitem_icon_width=0x7f070028;
        public static final int abc_dropdownitem_text_padding_left=0x7f070029;
        public static final int abc_dropdownitem_text_padding_right=0x7f07002a;
        public static final int abc_edit_text_inset_bottom_material=0x7f07002b;
        public static final int abc_edit_text_inset_horizontal_material=0x7f07002c;
        public static final int abc_edit_text_inset_top_material=0x7f07002d;
        public static final int abc_floating_window_z=0x7f07002e;
        public static final int abc_list_item_padding_horizontal_material=0x7f07002f;
        public static final int abc_panel_menu_list_width=0x7f070030;
        public static final int abc_progress_bar_height_material=0x7f070031;
        public static final int abc_search_view_preferred_height=0x7f070032;
        public static final int abc_search_view_preferred_width=0x7f070033;
        public static final int abc_seekbar_track_background_height_material=0x7f070034;
        public static final int abc_seekbar_track_progress_height_material=0x7f070035;
        public static final int abc_select_dialog_padding_start_material=0x7f070036;
        public static final int abc_switch_padding=0x7f070037;
        public static final int abc_text_size_body_1_material=0x7f070038;
        public static final int abc_text_size_body_2_material=0x7f070039;
        public static final int abc_text_size_button_material=0x7f07003a;
        public static final int abc_text_size_caption_material=0x7f07003b;
        public static final int abc_text_size_display_1_material=0x7f07003c;
        public static final int abc_text_size_display_2_material=0x7f07003d;
        public static final int abc_text_size_display_3_material=0x7f07003e;
        public static final int abc_text_size_display_4_material=0x7f07003f;
        public static final int abc_text_size_headline_material=0x7f070040;
        public static final int abc_text_size_large_material=0x7f070041;
        public static final int abc_text_size_medium_material=0x7f070042;
        public static final int abc_text_size_menu_header_material=0x7f070043;
        public static final int abc_text_size_menu_material=0x7f070044;
        public static final int abc_text_size_small_material=0x7f070045;
        public static final int abc_text_size_subhead_material=0x7f070046;
        public static final int abc_text_size_subtitle_material_toolbar=0x7f070047;
        public static final int abc_text_size_title_material=0x7f070048;
        public static final int abc_text_size_title_material_toolbar=0x7f070049;
        /**
         * Indexes jump from 0x49 to 0x74 here. No field in this class uses the IDs in between, so do
         * not read meaning into the gap.
         */
        public static final int disabled_alpha_material_dark=0x7f070074;
        public static final int disabled_alpha_material_light=0x7f070075;
        public static final int highlight_alpha_material_colored=0x7f070076;
        public static final int highlight_alpha_material_dark=0x7f070077;
        public static final int highlight_alpha_material_light=0x7f070078;
        public static final int hint_alpha_material_dark=0x7f070079;
        public static final int hint_alpha_material_light=0x7f07007a;
        public static final int hint_pressed_alpha_material_dark=0x7f07007b;
        public static final int hint_pressed_alpha_material_light=0x7f07007c;
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f07007d;
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f07007e;
        public static final int item_touch_helper_swipe_escape_velocity=0x7f07007f;
        /**
         * Indexes jump again, from 0x7f to 0xa4, for the same reason.
         */
        public static final int mr_controller_volume_group_list_item_height=0x7f0700a4;
        public static final int mr_controller_volume_group_list_item_icon_size=0x7f0700a5;
        public static final int mr_controller_volume_group_list_max_height=0x7f0700a6;
        public static final int mr_controller_volume_group_list_padding_top=0x7f0700a7;
        public static final int mr_dialog_fixed_width_major=0x7f0700a8;
        public static final int mr_dialog_fixed_width_minor=0x7f0700a9;
        public static final int notification_action_icon_size=0x7f0700aa;
        public static final int notification_action_text_size=0x7f0700ab;
        public static final int notification_big_circle_margin=0x7f0700ac;
        public static final int notification_content_margin_start=0x7f0700ad;
        public static final int notification_large_icon_height=0x7f0700ae;
        public static final int notification_large_icon_width=0x7f0700af;
        public static final int notification_main_column_padding_top=0x7f0700b0;
        public static final int notification_media_narrow_margin=0x7f0700b1;
        public static final int notification_right_icon_size=0x7f0700b2;
        public static final int notification_right_side_padding_top=0x7f0700b3;
        public static final int notification_small_icon_background_padding=0x7f0700b4;
        public static final int notification_small_icon_size_as_large=0x7f0700b5;
        public static final int notification_subtext_size=0x7f0700b6;
        public static final int notification_top_pad=0x7f0700b7;
        public static final int notification_top_pad_large_text=0x7f0700b8;
        public static final int preference_icon_minWidth=0x7f0700b9;
        public static final int preference_seekbar_padding_end=0x7f0700ba;
        public static final int preference_seekbar_padding_start=0x7f0700bb;
        public static final int preference_seekbar_value_width=0x7f0700bc;

        static {
            // This runs once, when the class is initialized. It fills the index 0x17 left open between
            // abc_cascading_menus_min_smallest_width and abc_control_corner_material. Keep this value
            // distinct from every other field, or two names will resolve to the same resource.
            abc_config_prefDialogWidth=0x7f070017;
        }

        /**
         * The class only carries static IDs, so the private constructor keeps anyone from creating an
         * instance.
         */
        private dimen() {}
    }

    /**
     * Holds one int constant per drawable name, for lookups by ID. Every value here lies between
     * 0x7f080000 (2131230720) and 0x7f08ffff. For example, 2131230726 is 0x7f080006. Each field is a
     * static final int with a constant initializer, so javac copies the number into every class that
     * reads it. Changing a value here does not reach callers compiled earlier; they must be recompiled
     * too.
     */
    public static final class drawable {
        /**
         * Values must stay distinct across the whole class. Two names with the same number would
         * resolve to the same drawable, and nothing here would report it.
         */
        public final static int abc_ab_share_pack_mtrl_alpha = 2131230726;

        public final static int abc_action_bar_item_background_material = 2131230727;

        public final static int abc_btn_borderless_material = 2131230728;

        public final static int abc_btn_check_material = 2131230729;

        public final static int abc_btn_check_to_on_mtrl_000 = 2131230730;

        public final static int abc_btn_check_to_on_mtrl_015 = 2131230731;

        public final static int abc_btn_colored_material = 2131230732;

        public final static int abc_btn_default_mtrl_shape = 2131230733;

        public final static int abc_btn_radio_material = 2131230734;

        public final static int abc_btn_radio_to_on_mtrl_000 = 2131230735;

        public final static int abc_btn_radio_to_on_mtrl_015 = 2131230736;

        public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

        public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

        public final static int abc_cab_background_internal_bg = 2131230739;

        public final static int abc_cab_background_top_material = 2131230740;

        public final static int abc_cab_background_top_mtrl_alpha = 2131230741;

        public final static int abc_control_background_material = 2131230742;

        public final static int abc_dialog_material_background = 2131230743;

        public final static int abc_edit_text_material = 2131230744;

        public final static int abc_ic_ab_back_material = 2131230745;

        public final static int abc_ic_arrow_drop_right_black_24dp = 2131230746;

        public final static int abc_ic_clear_material = 2131230747;

        public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

        public final static int abc_ic_go_search_api_material = 2131230749;

        public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

        public final static int abc_ic_menu_cut_mtrl_alpha = 2131230751;

        public final static int abc_ic_menu_overflow_material = 2131230752;

        public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

        public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

        public final static int abc_ic_menu_share_mtrl_alpha = 2131230755;

        public final static int abc_ic_search_api_material = 2131230756;

        public final static int abc_ic_star_black_16dp = 2131230757;

        public final static int abc_ic_star_black_36dp = 2131230758;

        public final static int abc_ic_star_black_48dp = 2131230759;

        public final static int abc_ic_star_half_black_16dp = 2131230760;

        public final static int abc_ic_star_half_black_36dp = 2131230761;

        public final static int abc_ic_star_half_black_48dp = 2131230762;

        public final static int abc_ic_voice_search_api_material = 2131230763;

        public final static int abc_item_background_holo_dark = 2131230764;

        public final static int abc_item_background_holo_light = 2131230765;

        public final static int abc_list_divider_mtrl_alpha = 2131230766;

        public final static int abc_list_focused_holo = 2131230767;

        public final static int abc_list_longpressed_holo = 2131230768;

        public final static int abc_list_pressed_holo_dark = 2131230769;

        public final static int abc_list_pressed_holo_light = 2131230770;

        public final static int abc_list_selector_background_transition_holo_dark = 2131230771;

        public final static int abc_list_selector_background_transition_holo_light = 2131230772;

        public final static int abc_list_selector_disabled_holo_dark = 2131230773;

        public final static int abc_list_selector_disabled_holo_light = 2131230774;

        public final static int abc_list_selector_holo_dark = 2131230775;

        public final static int abc_list_selector_holo_light = 2131230776;

        public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230777;

        public final static int abc_popup_background_mtrl_mult = 2131230778;

        public final static int abc_ratingbar_indicator_material = 2131230779;

        public final static int abc_ratingbar_material = 2131230780;

        public final static int abc_ratingbar_small_material = 2131230781;

        public final static int abc_scrubber_control_off_mtrl_alpha = 2131230782;

        public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;

        public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;

        public final static int abc_scrubber_primary_mtrl_alpha = 2131230785;

        public final static int abc_scrubber_track_mtrl_alpha = 2131230786;

        public final static int abc_seekbar_thumb_material = 2131230787;

        public final static int abc_seekbar_tick_mark_material = 2131230788;

        public final static int abc_seekbar_track_material = 2131230789;

        public final static int abc_spinner_mtrl_am_alpha = 2131230790;

        public final static int abc_spinner_textfield_background_material = 2131230791;

        public final static int abc_switch_thumb_material = 2131230792;

        public final static int abc_switch_track_mtrl_alpha = 2131230793;

        public final static int abc_tab_indicator_material = 2131230794;

        public final static int abc_tab_indicator_mtrl_alpha = 2131230795;

        public final static int abc_text_cursor_material = 2131230796;

        public final static int abc_text_select_handle_left_mtrl_dark = 2131230797;

        public final static int abc_text_select_handle_left_mtrl_light = 2131230798;

        public final static int abc_text_select_handle_middle_mtrl_dark = 2131230799;

        public final static int abc_text_select_handle_middle_mtrl_light = 2131230800;

        public final static int abc_text_select_handle_right_mtrl_dark = 2131230801;

        public final static int abc_text_select_handle_right_mtrl_light = 2131230802;

        public final static int abc_textfield_activated_mtrl_alpha = 2131230803;

        public final static int abc_textfield_default_mtrl_alpha = 2131230804;

        public final static int abc_textfield_search_activated_mtrl_alpha = 2131230805;

        public final static int abc_textfield_search_default_mtrl_alpha = 2131230806;

        public final static int abc_textfield_search_material = 2131230807;

        public final static int abc_vector_test = 2131230808;

        /**
         * The IDs are not contiguous: 2131230808 is followed by 2131230811. Code must not walk this
         * table by adding 1 to an ID and assume it lands on a listed drawable.
         */
        public final static int badge = 2131230811;

        public final static int ic_arrow_back_black_24dp = 2131230823;

        public final static int ic_arrow_forward_black_24dp = 2131230824;

        public final static int ic_audiotrack_dark = 2131230825;

        public final static int ic_audiotrack_light = 2131230826;

        /**
         * Hex and decimal entries use the same numbering, so the mixed notation changes nothing.
         * 0x7f08006d is 2131230720 + 109 = 2131230829, which falls between its neighbours 2131230826
         * and 2131230830.
         */
        public final static int ic_circle = 0x7f08006d;

        public final static int ic_circle_black_24dp = 2131230830;

        public final static int ic_close_black_24dp = 2131230832;

        public final static int ic_dialog_close_dark = 2131230835;

        public final static int ic_dialog_close_light = 2131230836;

        /**
         * 0x7f080075 is 2131230720 + 117 = 2131230837. That is one above ic_dialog_close_light
         * (2131230836), so ascending order is kept.
         */
        public final static int ic_expand_more_black_24dp = 0x7f080075;

        /**
         * 0x7f080077 is 2131230839, and ic_folder (0x7f080078) is 2131230840. ic_group_collapse_00
         * follows directly at 2131230841.
         */
        public final static int ic_file = 0x7f080077;

        public final static int ic_folder = 0x7f080078;

        /**
         * The sixteen collapse frames take consecutive IDs, from 2131230841 (_00) to 2131230856 (_15).
         * Here frame n equals ic_group_collapse_00 + n; for example, 2131230841 + 15 = 2131230856. Any
         * code that indexes frames this way breaks if an entry is inserted into the run or removed
         * from it.
         */
        public final static int ic_group_collapse_00 = 2131230841;

        public final static int ic_group_collapse_01 = 2131230842;

        public final static int ic_group_collapse_02 = 2131230843;

        public final static int ic_group_collapse_03 = 2131230844;

        public final static int ic_group_collapse_04 = 2131230845;

        public final static int ic_group_collapse_05 = 2131230846;

        public final static int ic_group_collapse_06 = 2131230847;

        public final static int ic_group_collapse_07 = 2131230848;

        public final static int ic_group_collapse_08 = 2131230849;

        public final static int ic_group_collapse_09 = 2131230850;

        public final static int ic_group_collapse_10 = 2131230851;

        public final static int ic_group_collapse_11 = 2131230852;

        public final static int ic_group_collapse_12 = 2131230853;

        public final static int ic_group_collapse_13 = 2131230854;

        public final static int ic_group_collapse_14 = 2131230855;

        public final static int ic_group_collapse_15 = 2131230856;

        /**
         * The expand frames continue straight after the collapse run. They take 2131230857 (_00)
         * through 2131230872 (_15), so ic_group_expand_00 + n gives frame n. ic_group_collapse_15 + 1
         * is ic_group_expand_00.
         */
        public final static int ic_group_expand_00 = 2131230857;

        public final static int ic_group_expand_01 = 2131230858;

        public final static int ic_group_expand_02 = 2131230859;

        public final static int ic_group_expand_03 = 2131230860;

        public final static int ic_group_expand_04 = 2131230861;

        public final static int ic_group_expand_05 = 2131230862;

        public final static int ic_group_expand_06 = 2131230863;

        public final static int ic_group_expand_07 = 2131230864;

        public final static int ic_group_expand_08 = 2131230865;

        public final static int ic_group_expand_09 = 2131230866;

        public final static int ic_group_expand_10 = 2131230867;

        public final static int ic_group_expand_11 = 2131230868;

        public final static int ic_group_expand_12 = 2131230869;

        public final static int ic_group_expand_13 = 2131230870;

        public final static int ic_group_expand_14 = 2131230871;

        public final static int ic_group_expand_15 = 2131230872;

        /**
         * From here the run is broken again: 2131230874 skips 2131230873, and the media entries skip
         * 2131230875.
         */
        public final static int ic_image_black_24dp = 2131230874;

        public final static int ic_media_pause_dark = 2131230876;

        public final static int ic_media_pause_light = 2131230877;

        public final static int ic_media_play_dark = 2131230878;

        public final static int ic_media_play_light = 2131230879;

        public final static int ic_media_stop_dark = 2131230880;

        public final static int ic_media_stop_light = 2131230881;

        /**
         * The dark and light variants alternate, so each run advances by 2 per frame. Frame n dark is
         * 2131230884 + 2n and frame n light is 2131230885 + 2n. For example, frame 22 dark is
         * 2131230884 + 44 = 2131230928, which matches ic_mr_button_connected_22_dark.
         */
        public final static int ic_mr_button_connected_00_dark = 2131230884;

        public final static int ic_mr_button_connected_00_light = 2131230885;

        public final static int ic_mr_button_connected_01_dark = 2131230886;

        public final static int ic_mr_button_connected_01_light = 2131230887;

        public final static int ic_mr_button_connected_02_dark = 2131230888;

        public final static int ic_mr_button_connected_02_light = 2131230889;

        public final static int ic_mr_button_connected_03_dark = 2131230890;

        public final static int ic_mr_button_connected_03_light = 2131230891;

        public final static int ic_mr_button_connected_04_dark = 2131230892;

        public final static int ic_mr_button_connected_04_light = 2131230893;

        public final static int ic_mr_button_connected_05_dark = 2131230894;

        public final static int ic_mr_button_connected_05_light = 2131230895;

        public final static int ic_mr_button_connected_06_dark = 2131230896;

        public final static int ic_mr_button_connected_06_light = 2131230897;

        public final static int ic_mr_button_connected_07_dark = 2131230898;

        public final static int ic_mr_button_connected_07_light = 2131230899;

        public final static int ic_mr_button_connected_08_dark = 2131230900;

        public final static int ic_mr_button_connected_08_light = 2131230901;

        public final static int ic_mr_button_connected_09_dark = 2131230902;

        public final static int ic_mr_button_connected_09_light = 2131230903;

        public final static int ic_mr_button_connected_10_dark = 2131230904;

        public final static int ic_mr_button_connected_10_light = 2131230905;

        public final static int ic_mr_button_connected_11_dark = 2131230906;

        public final static int ic_mr_button_connected_11_light = 2131230907;

        public final static int ic_mr_button_connected_12_dark = 2131230908;

        public final static int ic_mr_button_connected_12_light = 2131230909;

        public final static int ic_mr_button_connected_13_dark = 2131230910;

        public final static int ic_mr_button_connected_13_light = 2131230911;

        public final static int ic_mr_button_connected_14_dark = 2131230912;

        public final static int ic_mr_button_connected_14_light = 2131230913;

        public final static int ic_mr_button_connected_15_dark = 2131230914;

        public final static int ic_mr_button_connected_15_light = 2131230915;

        public final static int ic_mr_button_connected_16_dark = 2131230916;

        public final static int ic_mr_button_connected_16_light = 2131230917;

        public final static int ic_mr_button_connected_17_dark = 2131230918;

        public final static int ic_mr_button_connected_17_light = 2131230919;

        public final static int ic_mr_button_connected_18_dark = 2131230920;

        public final static int ic_mr_button_connected_18_light = 2131230921;

        public final static int ic_mr_button_connected_19_dark = 2131230922;

        public final static int ic_mr_button_connected_19_light = 2131230923;

        public final static int ic_mr_button_connected_20_dark = 2131230924;

        public final static int ic_mr_button_connected_20_light = 2131230925;

        public final static int ic_mr_button_connected_21_dark = 2131230926;

        public final static int ic_mr_button_connected_21_light = 2131230927;

        public final static int ic_mr_button_connected_22_dark = 2131230928;

        public final static int ic_mr_button_connected_22_light = 2131230929;

        /**
         * This run starts one above ic_mr_button_connected_22_light (2131230929) and keeps the same
         * dark/light alternation. Frame n dark is 2131230930 + 2n; for example, frame 22 dark is
         * 2131230930 + 44 = 2131230974.
         */
        public final static int ic_mr_button_connecting_00_dark = 2131230930;

        public final static int ic_mr_button_connecting_00_light = 2131230931;

        public final static int ic_mr_button_connecting_01_dark = 2131230932;

        public final static int ic_mr_button_connecting_01_light = 2131230933;

        public final static int ic_mr_button_connecting_02_dark = 2131230934;

        public final static int ic_mr_button_connecting_02_light = 2131230935;

        public final static int ic_mr_button_connecting_03_dark = 2131230936;

        public final static int ic_mr_button_connecting_03_light = 2131230937;

        public final static int ic_mr_button_connecting_04_dark = 2131230938;

        public final static int ic_mr_button_connecting_04_light = 2131230939;

        public final static int ic_mr_button_connecting_05_dark = 2131230940;

        public final static int ic_mr_button_connecting_05_light = 2131230941;

        public final static int ic_mr_button_connecting_06_dark = 2131230942;

        public final static int ic_mr_button_connecting_06_light = 2131230943;

        public final static int ic_mr_button_connecting_07_dark = 2131230944;

        public final static int ic_mr_button_connecting_07_light = 2131230945;

        public final static int ic_mr_button_connecting_08_dark = 2131230946;

        public final static int ic_mr_button_connecting_08_light = 2131230947;

        public final static int ic_mr_button_connecting_09_dark = 2131230948;

        public final static int ic_mr_button_connecting_09_light = 2131230949;

        public final static int ic_mr_button_connecting_10_dark = 2131230950;

        public final static int ic_mr_button_connecting_10_light = 2131230951;

        public final static int ic_mr_button_connecting_11_dark = 2131230952;

        public final static int ic_mr_button_connecting_11_light = 2131230953;

        public final static int ic_mr_button_connecting_12_dark = 2131230954;

        public final static int ic_mr_button_connecting_12_light = 2131230955;

        public final static int ic_mr_button_connecting_13_dark = 2131230956;

        public final static int ic_mr_button_connecting_13_light = 2131230957;

        public final static int ic_mr_button_connecting_14_dark = 2131230958;

        public final static int ic_mr_button_connecting_14_light = 2131230959;

        public final static int ic_mr_button_connecting_15_dark = 2131230960;

        public final static int ic_mr_button_connecting_15_light = 2131230961;

        public final static int ic_mr_button_connecting_16_dark = 2131230962;

        public final static int ic_mr_button_connecting_16_light = 2131230963;

        public final static int ic_mr_button_connecting_17_dark = 2131230964;

        public final static int ic_mr_button_connecting_17_light = 2131230965;

        public final static int ic_mr_button_connecting_18_dark = 2131230966;

        public final static int ic_mr_button_connecting_18_light = 2131230967;

        public final static int ic_mr_button_connecting_19_dark = 2131230968;

        public final static int ic_mr_button_connecting_19_light = 2131230969;

        public final static int ic_mr_button_connecting_20_dark = 2131230970;

        public final static int ic_mr_button_connecting_20_light = 2131230971;

        public final static int ic_mr_button_connecting_21_dark = 2131230972;

        public final static int ic_mr_button_connecting_21_light = 2131230973;

        public final static int ic_mr_button_connecting_22_dark = 2131230974;

        public final static int ic_mr_button_connecting_22_light = 2131230975;

        /**
         * The disabled and disconnected entries sit directly after connecting frame 22 light
         * (2131230975). Extending either animation run would therefore collide with these IDs.
         */
        public final static int ic_mr_button_disabled_dark = 2131230976;

        public final static int ic_mr_button_disabled_light = 2131230977;

        public final static int ic_mr_button_disconnected_dark = 2131230978;

        public final static int ic_mr_button_disconnected_light = 2131230979;

        public final static int ic_mr_button_grey = 2131230980;

        public final static int ic_open_in_new_black_24dp = 2131230986;

        public final static int ic_refresh_black_24dp = 2131230996;

        public final static int ic_rotate_left_black_24dp = 2131230997;

        public final static int ic_rotate_right_black_24dp = 2131230998;

        public final static int ic_stop_black_24dp = 2131231004;

        public final static int ic_vol_type_speaker_dark = 2131231007;

        public final static int ic_vol_type_speaker_group_dark = 2131231008;

        public final static int ic_vol_type_speaker_group_light = 2131231009;

        public final static int ic_vol_type_speaker_light = 2131231010;

        public final static int ic_vol_type_tv_dark = 2131231011;

        public final static int ic_vol_type_tv_light = 2131231012;

        /**
         * The mr_ entries form one unbroken run, from 2131231026 to 2131231045. The dark/light pairs
         * are adjacent, but dark comes first only within each pair.
         */
        public final static int mr_button_connected_dark = 2131231026;

        public final static int mr_button_connected_light = 2131231027;

        public final static int mr_button_connecting_dark = 2131231028;

        public final static int mr_button_connecting_light = 2131231029;

        public final static int mr_button_dark = 2131231030;

        public final static int mr_button_light = 2131231031;

        public final static int mr_dialog_close_dark = 2131231032;

        public final static int mr_dialog_close_light = 2131231033;

        public final static int mr_dialog_material_background_dark = 2131231034;

        public final static int mr_dialog_material_background_light = 2131231035;

        public final static int mr_group_collapse = 2131231036;

        public final static int mr_group_expand = 2131231037;

        public final static int mr_media_pause_dark = 2131231038;

        public final static int mr_media_pause_light = 2131231039;

        public final static int mr_media_play_dark = 2131231040;

        public final static int mr_media_play_light = 2131231041;

        public final static int mr_media_stop_dark = 2131231042;

        public final static int mr_media_stop_light = 2131231043;

        public final static int mr_vol_type_audiotrack_dark = 2131231044;

        public final static int mr_vol_type_audiotrack_light = 2131231045;

        /**
         * Another gap: 2131231047 follows 2131231045, skipping 2131231046.
         */
        public final static int notification_action_background = 2131231047;

        public final static int notification_bg = 2131231048;

        public final static int notification_bg_low = 2131231049;

        public final static int notification_bg_low_normal = 2131231050;

        public final static int notification_bg_low_pressed = 2131231051;

        public final static int notification_bg_normal = 2131231052;

        public final static int notification_bg_normal_pressed = 2131231053;

        public final static int notification_icon_background = 2131231054;

        public final static int notification_template_icon_bg = 2131231055;

        public final static int notification_template_icon_low_bg = 2131231056;

        public final static int notification_tile_bg = 2131231057;

        public final static int notify_panel_notification_icon_bg = 2131231058;

        public final static int popup_round = 2131231059;

        public final static int popup_triangle = 2131231060;

        public final static int progressbar_round = 2131231062;

        public final static int progressbar_round_dark = 2131231063;

        public final static int progressbar_round_light = 2131231064;

        /**
         * 0x7f080159 is 2131230720 + 345 = 2131231065, and the light variant (0x7f08015a) is
         * 2131231066. Both lie between progressbar_round_light (2131231064) and toolbar_icon_bottom_bg
         * (2131231069).
         */
        public final static int remoteview_btn_dark = 0x7f080159;

        public final static int remoteview_btn_light = 0x7f08015a;

        /**
         * The toolbar entries run consecutively from 2131231069 to 2131231073. 2131231067 and
         * 2131231068 do not appear in this class.
         */
        public final static int toolbar_icon_bottom_bg = 2131231069;

        public final static int toolbar_icon_dark = 2131231070;

        public final static int toolbar_icon_light = 2131231071;

        public final static int toolbar_icon_round_dark = 2131231072;

        public final static int toolbar_icon_round_light = 2131231073;

        /**
         * The private constructor blocks instantiation from outside, so the class is used only through
         * its static fields. Reflection can still reach the constructor.
         */
        private drawable() {
        }
    }
}

/*
 * Maps each drawable name to a fixed int through static final fields on a class with no instances,
 * so other code refers to an entry by name. Values rise strictly from 2131231250 down the list's
 * start at 2131230761, in the sorted order of the names; each is distinct and each is above the
 * animator run, which ends at 2130837536. The sequence skips integers in places, so no value can
 * be derived by adding an offset to another field. As compile-time constants they are copied into
 * each reading class when it is compiled, so a changed value reaches a caller only after that
 * caller is recompiled.
 */
package com.google.android.material;

/**
 * Abstract, with no constructor or methods, so it only ever acts as a holder for the static int
 * fields and nothing creates an instance of it.
 */
public abstract class R$drawable {
    /**
     * Start of an unbroken run of 79 consecutive values, 2131230761 through 2131230839, which
     * covers every field up to abc_vector_test; inside this run each value is the previous one
     * plus one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public static final int abc_action_bar_item_background_material = 2131230762;
    public static final int abc_btn_borderless_material = 2131230763;
    public static final int abc_btn_check_material = 2131230764;
    public static final int abc_btn_check_material_anim = 2131230765;
    /**
     * Worked example within the first run: this field is 2131230766, five above the first field at
     * 2131230761, which matches its sixth position in the list.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static final int abc_btn_colored_material = 2131230768;
    public static final int abc_btn_default_mtrl_shape = 2131230769;
    public static final int abc_btn_radio_material = 2131230770;
    public static final int abc_btn_radio_material_anim = 2131230771;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    /**
     * Neighbouring names that share a prefix still get distinct values, here 2131230774 and
     * 2131230775, so code must compare the ints themselves and not assume that related names map
     * to one value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public static final int abc_cab_background_internal_bg = 2131230776;
    public static final int abc_cab_background_top_material = 2131230777;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
    public static final int abc_control_background_material = 2131230779;
    public static final int abc_dialog_material_background = 2131230780;
    public static final int abc_edit_text_material = 2131230781;
    public static final int abc_ic_ab_back_material = 2131230782;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public static final int abc_ic_clear_material = 2131230784;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public static final int abc_ic_go_search_api_material = 2131230786;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public static final int abc_ic_menu_overflow_material = 2131230789;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public static final int abc_ic_search_api_material = 2131230793;
    public static final int abc_ic_voice_search_api_material = 2131230794;
    public static final int abc_item_background_holo_dark = 2131230795;
    public static final int abc_item_background_holo_light = 2131230796;
    public static final int abc_list_divider_material = 2131230797;
    public static final int abc_list_divider_mtrl_alpha = 2131230798;
    public static final int abc_list_focused_holo = 2131230799;
    public static final int abc_list_longpressed_holo = 2131230800;
    public static final int abc_list_pressed_holo_dark = 2131230801;
    public static final int abc_list_pressed_holo_light = 2131230802;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
    public static final int abc_list_selector_background_transition_holo_light = 2131230804;
    public static final int abc_list_selector_disabled_holo_dark = 2131230805;
    public static final int abc_list_selector_disabled_holo_light = 2131230806;
    public static final int abc_list_selector_holo_dark = 2131230807;
    public static final int abc_list_selector_holo_light = 2131230808;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public static final int abc_popup_background_mtrl_mult = 2131230810;
    public static final int abc_ratingbar_indicator_material = 2131230811;
    public static final int abc_ratingbar_material = 2131230812;
    public static final int abc_ratingbar_small_material = 2131230813;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    /**
     * This field and the next hold 2131230815 and 2131230816; the trailing digits in the names
     * differ by five while the values differ by one, so the number in a name has no arithmetic tie
     * to its value.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
    public static final int abc_seekbar_thumb_material = 2131230819;
    public static final int abc_seekbar_tick_mark_material = 2131230820;
    public static final int abc_seekbar_track_material = 2131230821;
    public static final int abc_spinner_mtrl_am_alpha = 2131230822;
    public static final int abc_spinner_textfield_background_material = 2131230823;
    public static final int abc_star_black_48dp = 2131230824;
    public static final int abc_star_half_black_48dp = 2131230825;
    public static final int abc_switch_thumb_material = 2131230826;
    public static final int abc_switch_track_mtrl_alpha = 2131230827;
    public static final int abc_tab_indicator_material = 2131230828;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static final int abc_text_cursor_material = 2131230830;
    public static final int abc_text_select_handle_left_mtrl = 2131230831;
    public static final int abc_text_select_handle_middle_mtrl = 2131230832;
    public static final int abc_text_select_handle_right_mtrl = 2131230833;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
    public static final int abc_textfield_default_mtrl_alpha = 2131230835;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_material = 2131230838;
    /**
     * Last value of the first consecutive run; the next field, avd_hide_password, jumps from
     * 2131230839 to 2131230844, a step of five instead of one.
     */
    public static final int abc_vector_test = 2131230839;
    public static final int avd_hide_password = 2131230844;
    public static final int avd_show_password = 2131230845;
    /**
     * Block of four consecutive values, 2131230886 to 2131230889, reached by a step of 41 from
     * avd_show_password at 2131230845.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230886;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230887;
    public static final int btn_checkbox_unchecked_mtrl = 2131230888;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230889;
    /**
     * Another run of four, 2131230893 to 2131230896; it starts four above the end of the checkbox
     * block at 2131230889, so the two groups never overlap.
     */
    public static final int btn_radio_off_mtrl = 2131230893;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230894;
    public static final int btn_radio_on_mtrl = 2131230895;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230896;
    /**
     * Five consecutive values, 2131230957 to 2131230961, for the design_ fields, after a step of
     * 61 from 2131230896.
     */
    public static final int design_fab_background = 2131230957;
    public static final int design_ic_visibility = 2131230958;
    public static final int design_ic_visibility_off = 2131230959;
    public static final int design_password_eye = 2131230960;
    public static final int design_snackbar_background = 2131230961;
    /**
     * From here the ic_ fields are spread thinly: 2131230977, then 2131231001 and 2131231002, then
     * 2131231033, so only some of them are adjacent.
     */
    public static final int ic_arrow_back_black_24 = 2131230977;
    public static final int ic_clear_black_24 = 2131231001;
    public static final int ic_clock_black_24dp = 2131231002;
    public static final int ic_keyboard_black_24dp = 2131231033;
    /**
     * Three consecutive values, 2131231036 to 2131231038, followed by a jump of 24 to the next
     * field at 2131231062.
     */
    public static final int ic_m3_chip_check = 2131231036;
    public static final int ic_m3_chip_checked_circle = 2131231037;
    public static final int ic_m3_chip_close = 2131231038;
    public static final int ic_mtrl_checked_circle = 2131231062;
    public static final int ic_mtrl_chip_checked_black = 2131231063;
    public static final int ic_mtrl_chip_checked_circle = 2131231064;
    public static final int ic_mtrl_chip_close_circle = 2131231065;
    public static final int ic_search_black_24 = 2131231083;
    /**
     * Eleven consecutive values, 2131231120 to 2131231130, one per field through
     * m3_tabs_transparent_background.
     */
    public static final int m3_appbar_background = 2131231120;
    public static final int m3_avd_hide_password = 2131231121;
    public static final int m3_avd_show_password = 2131231122;
    public static final int m3_password_eye = 2131231123;
    public static final int m3_popupmenu_background_overlay = 2131231124;
    public static final int m3_radiobutton_ripple = 2131231125;
    public static final int m3_selection_control_ripple = 2131231126;
    public static final int m3_tabs_background = 2131231127;
    public static final int m3_tabs_line_indicator = 2131231128;
    public static final int m3_tabs_rounded_line_indicator = 2131231129;
    public static final int m3_tabs_transparent_background = 2131231130;
    /**
     * Ten consecutive values, 2131231134 to 2131231143, which start four above the last m3_ field.
     */
    public static final int material_cursor_drawable = 2131231134;
    public static final int material_ic_calendar_black_24dp = 2131231135;
    public static final int material_ic_clear_black_24dp = 2131231136;
    public static final int material_ic_edit_black_24dp = 2131231137;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231138;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231139;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231140;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231141;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231142;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231143;
    /**
     * Second-longest unbroken run: 50 consecutive values, 2131231156 through 2131231205, which
     * span every field down to notify_panel_notification_icon_bg.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231156;
    public static final int mtrl_checkbox_button = 2131231157;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231158;
    public static final int mtrl_checkbox_button_icon = 2131231159;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231160;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231161;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231162;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231163;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231164;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231165;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231166;
    public static final int mtrl_dialog_background = 2131231167;
    public static final int mtrl_dropdown_arrow = 2131231168;
    public static final int mtrl_ic_arrow_drop_down = 2131231169;
    public static final int mtrl_ic_arrow_drop_up = 2131231170;
    public static final int mtrl_ic_cancel = 2131231171;
    public static final int mtrl_ic_check_mark = 2131231172;
    public static final int mtrl_ic_checkbox_checked = 2131231173;
    public static final int mtrl_ic_checkbox_unchecked = 2131231174;
    public static final int mtrl_ic_error = 2131231175;
    public static final int mtrl_ic_indeterminate = 2131231176;
    public static final int mtrl_navigation_bar_item_background = 2131231177;
    public static final int mtrl_popupmenu_background = 2131231178;
    public static final int mtrl_popupmenu_background_overlay = 2131231179;
    /**
     * The ten thumb fields take 2131231180 to 2131231189 in one contiguous stretch. Because each
     * is a distinct compile-time constant, a switch over an int can list them as separate case
     * labels without the compiler rejecting duplicates.
     */
    public static final int mtrl_switch_thumb = 2131231180;
    public static final int mtrl_switch_thumb_checked = 2131231181;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231182;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231183;
    public static final int mtrl_switch_thumb_pressed = 2131231184;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231185;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231186;
    public static final int mtrl_switch_thumb_unchecked = 2131231187;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231188;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231189;
    public static final int mtrl_switch_track = 2131231190;
    public static final int mtrl_switch_track_decoration = 2131231191;
    public static final int mtrl_tabs_default_indicator = 2131231192;
    public static final int navigation_empty_icon = 2131231193;
    /**
     * The twelve fields from notification_action_background to notify_panel_notification_icon_bg
     * take 2131231194 through 2131231205, and the last of them ends the long run.
     */
    public static final int notification_action_background = 2131231194;
    public static final int notification_bg = 2131231195;
    public static final int notification_bg_low = 2131231196;
    public static final int notification_bg_low_normal = 2131231197;
    public static final int notification_bg_low_pressed = 2131231198;
    public static final int notification_bg_normal = 2131231199;
    public static final int notification_bg_normal_pressed = 2131231200;
    public static final int notification_icon_background = 2131231201;
    public static final int notification_template_icon_bg = 2131231202;
    public static final int notification_template_icon_low_bg = 2131231203;
    public static final int notification_tile_bg = 2131231204;
    public static final int notify_panel_notification_icon_bg = 2131231205;
    /**
     * After the long run the values jump by 42, from 2131231205 to 2131231247.
     */
    public static final int test_level_drawable = 2131231247;
    /**
     * This field is two above test_level_drawable, while it and the final field differ by only
     * one, 2131231249 and 2131231250.
     */
    public static final int tooltip_frame_dark = 2131231249;
    /**
     * Largest value in either class; 2131231250 is still below Integer.MAX_VALUE of 2147483647, so
     * every field fits a signed int without overflow.
     */
    public static final int tooltip_frame_light = 2131231250;
}

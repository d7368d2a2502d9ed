/*
 * Maps drawable names to fixed int values through one abstract class that holds only public static
 * final int fields, so other code can name an image or shape instead of writing a bare number.
 * There are no methods, no mutable state and no required call order. Each field is a compile-time
 * constant, read directly by its qualified name. Values rise strictly down the list and no two
 * fields share one, but runs of consecutive integers are broken by gaps. Neither a field's
 * position nor the step between neighbours can stand in for a lookup by name.
 */
package com.project.vivareal.core;

/**
 * Being abstract, the class cannot be created with new, and since every member is static, code
 * reaches the values as R$drawable.name without any instance. Each field is a constant variable
 * under the Java rules, so a reference such as R$drawable.splash is replaced by 2131231246 inside
 * the referencing class file at compile time. Changing a value here therefore has no effect on an
 * already compiled caller until that caller is compiled again. The dollar sign is an ordinary
 * identifier character in Java, so the class name is legal exactly as written.
 */
public abstract class R$drawable {
    /**
     * The abc_ names form the first block and hold the lowest values. From this field at
     * 2131230761, each line adds exactly one through ayp_shape_rounded_corners at 2131230855. That
     * gives 95 names for 2131230855 − 2131230761 + 1 = 95 integers, with no gap. Because every
     * field is a constant and all values are distinct, any of them can serve as a case label in a
     * switch over a drawable id without a duplicate-label compile error.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public static final int abc_action_bar_item_background_material = 2131230762;
    public static final int abc_btn_borderless_material = 2131230763;
    public static final int abc_btn_check_material = 2131230764;
    public static final int abc_btn_check_material_anim = 2131230765;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static final int abc_btn_colored_material = 2131230768;
    public static final int abc_btn_default_mtrl_shape = 2131230769;
    public static final int abc_btn_radio_material = 2131230770;
    public static final int abc_btn_radio_material_anim = 2131230771;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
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
    public static final int abc_vector_test = 2131230839;
    /**
     * The count carries on across the change of prefix rather than restarting. abc_vector_test is
     * 2131230839 and agent_default_big_image is 2131230840, so value order follows name order
     * through the whole class, not within each prefix group alone.
     */
    public static final int agent_default_big_image = 2131230840;
    public static final int amu_bubble_mask = 2131230841;
    public static final int amu_bubble_shadow = 2131230842;
    public static final int android_views_ic_camera_filled = 2131230843;
    public static final int avd_hide_password = 2131230844;
    public static final int avd_show_password = 2131230845;
    public static final int ayp_background_item_selected = 2131230846;
    public static final int ayp_drop_shadow_bottom = 2131230847;
    public static final int ayp_drop_shadow_top = 2131230848;
    public static final int ayp_ic_fullscreen_24dp = 2131230849;
    public static final int ayp_ic_fullscreen_exit_24dp = 2131230850;
    public static final int ayp_ic_menu_24dp = 2131230851;
    public static final int ayp_ic_pause_36dp = 2131230852;
    public static final int ayp_ic_play_36dp = 2131230853;
    public static final int ayp_ic_youtube_24dp = 2131230854;
    public static final int ayp_shape_rounded_corners = 2131230855;
    /**
     * The first gap opens here: the value before is 2131230855 and this one is 2131230858, so
     * 2131230856 and 2131230857 belong to no field. Code that maps an int back to a name through
     * this class, for example by scanning its fields reflectively, finds nothing for such integers
     * and has to handle the miss.
     */
    public static final int bg_button = 2131230858;
    public static final int bg_button_orange = 2131230859;
    public static final int bg_button_outline = 2131230860;
    public static final int bg_circle_blue_4dp = 2131230861;
    public static final int bg_circle_blue_azure = 2131230862;
    public static final int bg_circle_grey_4dp = 2131230863;
    public static final int bg_circle_outline = 2131230864;
    public static final int bg_circle_white = 2131230865;
    public static final int bg_grey_round_corner = 2131230866;
    public static final int bg_input = 2131230867;
    public static final int bg_mail = 2131230868;
    public static final int bg_mobile = 2131230869;
    public static final int bg_pale_red = 2131230870;
    public static final int bg_property_development_tag = 2131230871;
    /**
     * bg_property_development_tag is 2131230871 and this field is 2131230873, leaving 2131230872
     * without a name. So bg_property_development_tag + 1 is not the value of any drawable declared
     * here, and arithmetic on neighbouring ids cannot replace naming the field.
     */
    public static final int bg_round_purple = 2131230873;
    public static final int bg_search = 2131230874;
    public static final int bg_snackbar = 2131230875;
    /**
     * The value jumps from 2131230875 at bg_snackbar to 2131230880 here, so the four integers
     * 2131230876 through 2131230879 have no field. The box_ and following btn_ names then run
     * consecutively up to 2131230889.
     */
    public static final int box_hightlight = 2131230880;
    public static final int box_photo_gallery_indicator = 2131230881;
    public static final int box_selector = 2131230882;
    public static final int box_white_stroke = 2131230883;
    public static final int btn_advertise = 2131230884;
    public static final int btn_azure_bordered = 2131230885;
    public static final int btn_checkbox_checked_mtrl = 2131230886;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230887;
    public static final int btn_checkbox_unchecked_mtrl = 2131230888;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230889;
    /**
     * A single-integer gap recurs here. The btn_checkbox_ fields end at 2131230889 and this one is
     * 2131230891, so 2131230890 is unnamed. The same happens two more times just below:
     * circle_orange is 2131230907, after 2131230905, and com_facebook_auth_dialog_background is
     * 2131230912, after 2131230907.
     */
    public static final int btn_green_bordered = 2131230891;
    public static final int btn_lead = 2131230892;
    public static final int btn_radio_off_mtrl = 2131230893;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230894;
    public static final int btn_radio_on_mtrl = 2131230895;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230896;
    public static final int btn_selector_azure_blue = 2131230897;
    public static final int btn_selector_azure_orange = 2131230898;
    public static final int btn_selector_facebook = 2131230899;
    public static final int btn_text_color_white = 2131230900;
    public static final int btn_video_tour = 2131230901;
    public static final int btn_whatsapp = 2131230902;
    public static final int btn_white = 2131230903;
    public static final int btn_white_normal = 2131230904;
    public static final int btn_white_pressed = 2131230905;
    public static final int circle_orange = 2131230907;
    /**
     * The com_facebook_ block spans 23 fields from 2131230912 to 2131230934 with no gap, 934 − 912
     * + 1 = 23. The four integers 2131230908 through 2131230911, between circle_orange and this
     * field, have no name.
     */
    public static final int com_facebook_auth_dialog_background = 2131230912;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230913;
    public static final int com_facebook_auth_dialog_header_background = 2131230914;
    public static final int com_facebook_button_background = 2131230915;
    public static final int com_facebook_button_icon = 2131230916;
    public static final int com_facebook_button_like_background = 2131230917;
    public static final int com_facebook_button_like_icon_selected = 2131230918;
    public static final int com_facebook_button_send_background = 2131230919;
    public static final int com_facebook_button_send_icon_blue = 2131230920;
    public static final int com_facebook_button_send_icon_white = 2131230921;
    public static final int com_facebook_close = 2131230922;
    public static final int com_facebook_favicon_blue = 2131230923;
    public static final int com_facebook_profile_picture_blank_portrait = 2131230924;
    public static final int com_facebook_profile_picture_blank_square = 2131230925;
    public static final int com_facebook_send_button_icon = 2131230926;
    public static final int com_facebook_tooltip_black_background = 2131230927;
    public static final int com_facebook_tooltip_black_bottomnub = 2131230928;
    public static final int com_facebook_tooltip_black_topnub = 2131230929;
    public static final int com_facebook_tooltip_black_xout = 2131230930;
    public static final int com_facebook_tooltip_blue_background = 2131230931;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131230932;
    public static final int com_facebook_tooltip_blue_topnub = 2131230933;
    public static final int com_facebook_tooltip_blue_xout = 2131230934;
    /**
     * From common_full_open_on_phone at 2131230935, values climb by one per line without a break
     * through ic_arrow_back_black_24 at 2131230977. That is 43 fields covering 977 − 935 + 1 = 43
     * integers, across the common_, cursor, design_, facebook_, googleg_ and highlight_ names in
     * between.
     */
    public static final int common_full_open_on_phone = 2131230935;
    public static final int common_google_signin_btn_icon_dark = 2131230936;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230937;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230938;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230939;
    public static final int common_google_signin_btn_icon_disabled = 2131230940;
    public static final int common_google_signin_btn_icon_light = 2131230941;
    public static final int common_google_signin_btn_icon_light_focused = 2131230942;
    public static final int common_google_signin_btn_icon_light_normal = 2131230943;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230944;
    public static final int common_google_signin_btn_text_dark = 2131230945;
    public static final int common_google_signin_btn_text_dark_focused = 2131230946;
    public static final int common_google_signin_btn_text_dark_normal = 2131230947;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230948;
    public static final int common_google_signin_btn_text_disabled = 2131230949;
    public static final int common_google_signin_btn_text_light = 2131230950;
    public static final int common_google_signin_btn_text_light_focused = 2131230951;
    public static final int common_google_signin_btn_text_light_normal = 2131230952;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230953;
    public static final int cursor = 2131230954;
    public static final int custom_bar_green = 2131230955;
    public static final int default_button_color = 2131230956;
    public static final int design_fab_background = 2131230957;
    public static final int design_ic_visibility = 2131230958;
    public static final int design_ic_visibility_off = 2131230959;
    public static final int design_password_eye = 2131230960;
    public static final int design_snackbar_background = 2131230961;
    public static final int empty_map = 2131230962;
    public static final int facebook_f = 2131230963;
    public static final int fast_scroll_thumb = 2131230964;
    public static final int googleg_disabled_color_18 = 2131230965;
    public static final int googleg_standard_color_18 = 2131230966;
    public static final int group_3 = 2131230967;
    public static final int highlight_color_1_selector = 2131230968;
    public static final int highlight_color_2_selector = 2131230969;
    /**
     * Across the class, names follow ASCII order, where a digit such as '1' (0x31) sorts before
     * '_' (0x5F), and '_' sorts before lowercase letters. That is why ic_100tb,
     * ic__discover_header_home and ic_account_grupo_zap appear in that sequence, with values
     * 2131230970, 2131230971 and 2131230972. Values rise in the same order as the names.
     */
    public static final int ic_100tb = 2131230970;
    public static final int ic__discover_header_home = 2131230971;
    public static final int ic_account_grupo_zap = 2131230972;
    public static final int ic_action_download = 2131230973;
    public static final int ic_action_gps = 2131230974;
    public static final int ic_add = 2131230975;
    public static final int ic_arrow = 2131230976;
    public static final int ic_arrow_back_black_24 = 2131230977;
    /**
     * ic_arrow_back_black_24 is 2131230977 and this field is 2131230979, so 2131230978 has no
     * name. A few lines on, ic_camera at 2131230991 follows ic_blue_pin at 2131230982, leaving
     * eight integers, 2131230983 through 2131230990, unnamed.
     */
    public static final int ic_bad_rate = 2131230979;
    public static final int ic_baseline_train_24 = 2131230980;
    public static final int ic_blue_marker = 2131230981;
    public static final int ic_blue_pin = 2131230982;
    public static final int ic_camera = 2131230991;
    public static final int ic_cancel = 2131230992;
    public static final int ic_cancel_black_24dp = 2131230993;
    public static final int ic_cancel_dark = 2131230994;
    public static final int ic_card_favorite = 2131230995;
    public static final int ic_card_favorite_filled = 2131230996;
    public static final int ic_card_location = 2131230997;
    public static final int ic_carousel_indicator = 2131230998;
    public static final int ic_carousel_indicator_unselected = 2131230999;
    public static final int ic_chat_outline = 2131231000;
    public static final int ic_clear_black_24 = 2131231001;
    public static final int ic_clock_black_24dp = 2131231002;
    public static final int ic_close_photo = 2131231003;
    public static final int ic_close_white_24dp = 2131231004;
    /**
     * Small gaps cluster through this stretch of ic_ names. 2131231005 is skipped before this
     * field, then 2131231020 before ic_edit, 2131231023 and 2131231024 before ic_good_rate,
     * 2131231028 and 2131231029 before ic_house_icon, and 2131231031 before
     * ic_keyboard_arrow_down_black_24dp.
     */
    public static final int ic_contacted_appointment = 2131231006;
    public static final int ic_contacted_chat = 2131231007;
    public static final int ic_contacted_email = 2131231008;
    public static final int ic_curson_pointer = 2131231009;
    public static final int ic_delete_white_24dp = 2131231010;
    public static final int ic_detail_call = 2131231011;
    public static final int ic_detail_call_toolbar = 2131231012;
    public static final int ic_detail_expand = 2131231013;
    public static final int ic_detail_favorite = 2131231014;
    public static final int ic_detail_mail = 2131231015;
    public static final int ic_detail_share = 2131231016;
    public static final int ic_diamond_stripe = 2131231017;
    public static final int ic_directions_transit = 2131231018;
    public static final int ic_dollar_blue = 2131231019;
    public static final int ic_edit = 2131231021;
    public static final int ic_email = 2131231022;
    public static final int ic_good_rate = 2131231025;
    public static final int ic_gps_24dp = 2131231026;
    public static final int ic_green_star = 2131231027;
    public static final int ic_house_icon = 2131231030;
    public static final int ic_keyboard_arrow_down_black_24dp = 2131231032;
    public static final int ic_keyboard_black_24dp = 2131231033;
    public static final int ic_launcher_foreground = 2131231034;
    public static final int ic_loaded_blue = 2131231035;
    public static final int ic_m3_chip_check = 2131231036;
    public static final int ic_m3_chip_checked_circle = 2131231037;
    public static final int ic_m3_chip_close = 2131231038;
    public static final int ic_mail_contacted = 2131231039;
    public static final int ic_mail_normal = 2131231040;
    /**
     * This field has the widest gap in the class before it. ic_mail_normal is 2131231040 and
     * ic_menu_close is 2131231058, so the 17 integers 2131231041 through 2131231057 carry no name.
     * Single integers are then skipped before ic_menu_map, ic_mtrl_checked_circle, ic_open_in_app,
     * ic_radio_checked and ic_sent_image.
     */
    public static final int ic_menu_close = 2131231058;
    public static final int ic_menu_map = 2131231060;
    public static final int ic_mtrl_checked_circle = 2131231062;
    public static final int ic_mtrl_chip_checked_black = 2131231063;
    public static final int ic_mtrl_chip_checked_circle = 2131231064;
    public static final int ic_mtrl_chip_close_circle = 2131231065;
    public static final int ic_my_poi_pin = 2131231066;
    public static final int ic_my_poi_pin_active = 2131231067;
    public static final int ic_my_poi_square = 2131231068;
    public static final int ic_open_in_app = 2131231070;
    public static final int ic_password_image = 2131231071;
    public static final int ic_phone_normal = 2131231072;
    public static final int ic_phone_white = 2131231073;
    public static final int ic_place_black_24dp = 2131231074;
    public static final int ic_platinum_stripe = 2131231075;
    public static final int ic_plus_login_image = 2131231076;
    public static final int ic_poi_pin = 2131231077;
    public static final int ic_poi_pin_active = 2131231078;
    public static final int ic_poi_square = 2131231079;
    public static final int ic_radio_checked = 2131231081;
    public static final int ic_radio_unchecked = 2131231082;
    public static final int ic_search_black_24 = 2131231083;
    public static final int ic_search_black_24dp = 2131231084;
    public static final int ic_sent_image = 2131231086;
    public static final int ic_star = 2131231087;
    public static final int ic_star_default = 2131231088;
    public static final int ic_star_grey = 2131231089;
    public static final int ic_star_on = 2131231090;
    public static final int ic_star_white = 2131231091;
    public static final int ic_star_yellow = 2131231092;
    public static final int ic_stat_notify = 2131231093;
    public static final int ic_success_verify_email = 2131231094;
    public static final int ic_triangle = 2131231095;
    public static final int ic_tune = 2131231096;
    public static final int ic_virtual_tour = 2131231097;
    public static final int ic_viva_real = 2131231098;
    public static final int ic_warning = 2131231099;
    public static final int ic_whatsapp = 2131231100;
    public static final int ic_whatsapp_24_dp = 2131231101;
    public static final int ic_youtube_play = 2131231102;
    public static final int ic_zap = 2131231103;
    public static final int ic_zap_way_plus = 2131231104;
    public static final int ic_zap_way_plus_smaller = 2131231105;
    public static final int icon_poi = 2131231106;
    /**
     * icon_poi is 2131231106 and this field is 2131231111, so 2131231107 through 2131231110 are
     * unnamed. After that the run is unbroken through material_ic_menu_arrow_up_black_24dp at
     * 2131231143.
     */
    public static final int install_icon_btn = 2131231111;
    public static final int left_rounded_box_blue = 2131231112;
    public static final int left_rounded_box_selector = 2131231113;
    public static final int left_rounded_box_transparent = 2131231114;
    /**
     * The four loader_ fields are consecutive, 2131231115 through 2131231118, and their suffixes
     * match their order. So loader_01 + k equals the loader with suffix k + 1 only for k from 0 to
     * 3, and nothing in this class keeps that true. Code that cycles through them is on firmer
     * ground listing the four names than adding offsets.
     */
    public static final int loader_01 = 2131231115;
    public static final int loader_02 = 2131231116;
    public static final int loader_03 = 2131231117;
    public static final int loader_04 = 2131231118;
    public static final int logo_loading_animation = 2131231119;
    /**
     * The m3_ fields take 2131231120 through 2131231130, one per line. map follows at 2131231131
     * with no gap, so the count crosses this prefix boundary the same way it does elsewhere.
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
    public static final int map = 2131231131;
    public static final int map_pin = 2131231132;
    public static final int map_pin_active = 2131231133;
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
     * material_ic_menu_arrow_up_black_24dp is 2131231143 and this field is 2131231146, so
     * 2131231144 and 2131231145 have no name. From here the values run unbroken through
     * nps_rate_image at 2131231206.
     */
    public static final int messages_list = 2131231146;
    public static final int messenger_bubble_large_blue = 2131231147;
    public static final int messenger_bubble_large_white = 2131231148;
    public static final int messenger_bubble_small_blue = 2131231149;
    public static final int messenger_bubble_small_white = 2131231150;
    public static final int messenger_button_blue_bg_round = 2131231151;
    public static final int messenger_button_blue_bg_selector = 2131231152;
    public static final int messenger_button_send_round_shadow = 2131231153;
    public static final int messenger_button_white_bg_round = 2131231154;
    public static final int messenger_button_white_bg_selector = 2131231155;
    /**
     * The mtrl_ block holds 37 fields from 2131231156 to 2131231192, with 1192 − 1156 + 1 = 37, so
     * it has no internal gap. Its switch-thumb names differ only in the order of their state
     * words, such as checked_unchecked versus unchecked_checked, and each of these pairs still
     * carries two distinct values, for example 2131231183 and 2131231188.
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
     * The notification_ fields continue directly from navigation_empty_icon at 2131231193, taking
     * 2131231194 through 2131231205. nps_rate_image then takes 2131231206, and placeholder jumps
     * to 2131231208, skipping 2131231207.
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
    public static final int nps_rate_image = 2131231206;
    public static final int placeholder = 2131231208;
    public static final int placeholder_deleted = 2131231209;
    public static final int places_autocomplete_toolbar_shadow = 2131231210;
    public static final int places_powered_by_google_dark = 2131231211;
    public static final int places_powered_by_google_light = 2131231212;
    public static final int progressbar_azure_4dp = 2131231213;
    public static final int publisher_logo_placeholder = 2131231214;
    /**
     * The quantum_ fields take 2131231215 through 2131231218 in one run. That run lasts to
     * right_rounded_box_transparent at 2131231222, after which round_shape takes 2131231224 and
     * leaves 2131231223 unnamed.
     */
    public static final int quantum_ic_arrow_back_grey600_24 = 2131231215;
    public static final int quantum_ic_clear_grey600_24 = 2131231216;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231217;
    public static final int quantum_ic_search_grey600_24 = 2131231218;
    public static final int radio_business_type_selectors = 2131231219;
    public static final int right_rounded_box_blue = 2131231220;
    public static final int right_rounded_box_selector = 2131231221;
    public static final int right_rounded_box_transparent = 2131231222;
    public static final int round_shape = 2131231224;
    public static final int round_shape_dark_white = 2131231225;
    public static final int round_shape_purple = 2131231226;
    public static final int round_shape_transparent = 2131231227;
    /**
     * round_shape_transparent is 2131231227 and this field is 2131231232, so the four integers
     * 2131231228 through 2131231231 have no name. From here the count is unbroken through
     * tooltip_frame_light at 2131231250.
     */
    public static final int scrollbar_track_line = 2131231232;
    public static final int selector_clickable_white_background = 2131231233;
    public static final int selector_foreground_touch = 2131231234;
    public static final int selector_my_poi_pin = 2131231235;
    public static final int selector_poi_pin = 2131231236;
    public static final int selector_poi_square = 2131231237;
    public static final int selectors_lead_form_email = 2131231238;
    public static final int selectors_lead_form_phone = 2131231239;
    public static final int selectors_lead_form_text = 2131231240;
    public static final int selectors_radiobutton_grey_blue = 2131231241;
    public static final int shadow_bottom = 2131231242;
    public static final int shadow_bottom_dark = 2131231243;
    public static final int shadow_top = 2131231244;
    public static final int shadow_top_dark = 2131231245;
    public static final int splash = 2131231246;
    public static final int test_level_drawable = 2131231247;
    public static final int text_color_white = 2131231248;
    public static final int tooltip_frame_dark = 2131231249;
    public static final int tooltip_frame_light = 2131231250;
    /**
     * tooltip_frame_light is 2131231250 and this field is 2131231252, leaving 2131231251 without a
     * name.
     */
    public static final int vivareal_logo = 2131231252;
    /**
     * This is the last field and carries the largest value, 2131231255, with 2131231253 and
     * 2131231254 unnamed before it. The class declares 429 fields, while the span from 2131230761
     * to 2131231255 covers 495 integers. That leaves 66 integers inside the range with no field,
     * so membership in that range does not mean an int names a drawable here.
     */
    public static final int white_radius = 2131231255;
}

/*
 * Maps each layout name to its own int constant, so other code can name a layout through a field
 * instead of a bare number. The 114 values run without gaps from 2130903040 to 2130903153, rising
 * by one per field, and the fields are listed in ascending ASCII name order. A field's value is
 * therefore 2130903040 plus its zero-based position in the list. The class holds only constants,
 * with no methods and no state that calls must respect.
 */
package com.pririvel.pinche;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant.
 * Java copies the number into each class that reads it, so a changed value here only reaches those
 * classes once they are recompiled. The fields can also serve directly as case labels in a switch.
 */
public final class R$layout {
    /**
     * First and lowest value of the run. Subtracting 2130903040 from any value in this class gives
     * that field's zero-based position.
     */
    public static final int activity_about_us = 2130903040;
    public static final int activity_account_balance = 2130903041;
    public static final int activity_account_list = 2130903042;
    public static final int activity_apply_refund = 2130903043;
    public static final int activity_apply_refund_wait = 2130903044;
    public static final int activity_baidumap = 2130903045;
    public static final int activity_chat = 2130903046;
    public static final int activity_display_image = 2130903047;
    public static final int activity_feedback = 2130903048;
    /**
     * Sits at position 9, so its value is 2130903040 + 9 = 2130903049.
     */
    public static final int activity_home = 2130903049;
    public static final int activity_init_car = 2130903050;
    public static final int activity_init_driving = 2130903051;
    public static final int activity_init_identity = 2130903052;
    public static final int activity_init_info = 2130903053;
    public static final int activity_init_role = 2130903054;
    public static final int activity_invite_contacts = 2130903055;
    public static final int activity_invite_list = 2130903056;
    public static final int activity_login = 2130903057;
    public static final int activity_main = 2130903058;
    public static final int activity_map_select_model = 2130903059;
    public static final int activity_me = 2130903060;
    public static final int activity_obroadcast = 2130903061;
    public static final int activity_ocar_color = 2130903062;
    public static final int activity_ocar_setting = 2130903063;
    public static final int activity_ocomment = 2130903064;
    public static final int activity_oinvite_info = 2130903065;
    public static final int activity_oinvite_set = 2130903066;
    public static final int activity_oinvite_trace = 2130903067;
    public static final int activity_omatch = 2130903068;
    public static final int activity_order_details = 2130903069;
    public static final int activity_order_list = 2130903070;
    public static final int activity_otrace = 2130903071;
    public static final int activity_pinvite_info = 2130903072;
    public static final int activity_ptrace = 2130903073;
    public static final int activity_ptrack_end = 2130903074;
    public static final int activity_pwait = 2130903075;
    public static final int activity_recharge = 2130903076;
    public static final int activity_rmb_hint = 2130903077;
    public static final int activity_select_addr = 2130903078;
    public static final int activity_setting = 2130903079;
    public static final int activity_show_big_image = 2130903080;
    public static final int activity_show_passenger_at_map = 2130903081;
    public static final int activity_simple_list = 2130903082;
    public static final int activity_web = 2130903083;
    public static final int activity_zone = 2130903084;
    public static final int activity_zone_add = 2130903085;
    /**
     * Sorts after activity_zone_add because its fourth letter, v, follows i. A search for the
     * prefix activity_ will not match this field.
     */
    public static final int actvity_times_item_holo = 2130903086;
    public static final int alert_dialog = 2130903087;
    public static final int alipay = 2130903088;
    public static final int alipay_title = 2130903089;
    public static final int app_download_notification = 2130903090;
    public static final int context_menu_for_image = 2130903091;
    public static final int context_menu_for_location = 2130903092;
    public static final int context_menu_for_text = 2130903093;
    public static final int context_menu_for_voice = 2130903094;
    public static final int cropimage = 2130903095;
    public static final int dialog_alert = 2130903096;
    public static final int expression_gridview = 2130903097;
    public static final int image_grid_fragment = 2130903098;
    public static final int item_account_list = 2130903099;
    public static final int item_car = 2130903100;
    public static final int item_car_color = 2130903101;
    public static final int item_car_provinces = 2130903102;
    public static final int item_car_type = 2130903103;
    public static final int item_common_alert = 2130903104;
    public static final int item_contacts = 2130903105;
    public static final int item_empty_history = 2130903106;
    public static final int item_end = 2130903107;
    public static final int item_invite = 2130903108;
    public static final int item_invite_list = 2130903109;
    public static final int item_map_pop = 2130903110;
    public static final int item_match_pop = 2130903111;
    public static final int item_obroadcast = 2130903112;
    public static final int item_order_list = 2130903113;
    public static final int item_pop_ohome = 2130903114;
    public static final int item_pop_pinvite = 2130903115;
    public static final int item_push_black_dialog = 2130903116;
    public static final int item_search = 2130903117;
    public static final int item_search_history = 2130903118;
    public static final int item_select_addr = 2130903119;
    public static final int item_select_car_color_dialog = 2130903120;
    public static final int item_select_seat = 2130903121;
    public static final int item_simle_list = 2130903122;
    public static final int item_user_pop = 2130903123;
    public static final int item_wait_passenger = 2130903124;
    public static final int item_zone = 2130903125;
    public static final int item_zone_header = 2130903126;
    /**
     * notification and notification_inc are separate fields with adjacent values, 2130903127 and
     * 2130903128. The shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int notification = 2130903127;
    public static final int notification_inc = 2130903128;
    public static final int pop_order_detail_more = 2130903129;
    public static final int pop_passenger_list = 2130903130;
    public static final int pop_trace_order_more = 2130903131;
    public static final int row_expression = 2130903132;
    public static final int row_received_location = 2130903133;
    public static final int row_received_message = 2130903134;
    public static final int row_received_picture = 2130903135;
    public static final int row_received_voice = 2130903136;
    public static final int row_sent_location = 2130903137;
    public static final int row_sent_message = 2130903138;
    public static final int row_sent_picture = 2130903139;
    public static final int row_sent_voice = 2130903140;
    public static final int uc_alert_dialog = 2130903141;
    public static final int uc_button = 2130903142;
    public static final int uc_chat_user_bar = 2130903143;
    public static final int uc_common_dialog = 2130903144;
    public static final int uc_listview_footer = 2130903145;
    public static final int uc_listview_header = 2130903146;
    public static final int uc_loading_view = 2130903147;
    public static final int uc_people_info = 2130903148;
    public static final int uc_seat_select = 2130903149;
    public static final int uc_starbar = 2130903150;
    public static final int uc_starbar_small = 2130903151;
    public static final int uc_time_select = 2130903152;
    /**
     * Last and highest value: 2130903153 - 2130903040 = 113, so the list holds 114 fields. Even
     * this top value stays below the lowest string value, 2131165184, so no layout number equals a
     * string number.
     */
    public static final int uc_titlebar = 2130903153;
}

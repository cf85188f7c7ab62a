/*
 * Gives each string name its own int constant, so code refers to a piece of text through a field
 * rather than a literal number. The fields hold only these ints and no text. The 277 values run
 * without gaps from 2131165184 to 2131165460, one per field, with names in ascending ASCII order,
 * so the capitalized Cancel and Ensure come before every lowercase name. A field's value is
 * 2131165184 plus its zero-based position. The whole range lies above the highest layout value,
 * 2130903153, and below the lowest style value, 2131230720, so no number here equals one in those
 * classes.
 */
package com.pririvel.pinche;

/**
 * No instance state exists, because every member is a static final int initialized with a literal.
 * Code that reads these fields gets the number fixed in at its own compile time, and the fields
 * can serve as switch case labels.
 */
public final class R$string {
    /**
     * Java names are case-sensitive, so Cancel (2131165184) and the later cancel (2131165218) are
     * two separate fields with different values. Writing one where the other was meant still
     * compiles, but it refers to a different entry.
     */
    public static final int Cancel = 2131165184;
    /**
     * The same case rule applies here: Ensure is 2131165185, while the lowercase ensure is
     * 2131165267, 82 positions later.
     */
    public static final int Ensure = 2131165185;
    public static final int about_us = 2131165186;
    public static final int account_balance = 2131165187;
    public static final int agress_refund = 2131165188;
    public static final int agress_refund_message = 2131165189;
    /**
     * Sits at position 6 (after Cancel, Ensure, about_us, account_balance, agress_refund and
     * agress_refund_message), so its value is 2131165184 + 6 = 2131165190.
     */
    public static final int app_name = 2131165190;
    public static final int apply_for_complain = 2131165191;
    public static final int apply_for_refund = 2131165192;
    public static final int apply_refund_passenger = 2131165193;
    public static final int apply_withdrawal = 2131165194;
    public static final int attach_file = 2131165195;
    public static final int attach_location = 2131165196;
    public static final int attach_picture = 2131165197;
    public static final int attach_smile = 2131165198;
    public static final int attach_take_pic = 2131165199;
    public static final int attach_voice_call = 2131165200;
    public static final int attention = 2131165201;
    public static final int authentication = 2131165202;
    public static final int back = 2131165203;
    public static final int balance_freeze_msg = 2131165204;
    public static final int balance_no_much = 2131165205;
    public static final int black_list = 2131165206;
    public static final int blacklist_top_hint = 2131165207;
    public static final int bodyHint = 2131165208;
    public static final int button_add = 2131165209;
    /**
     * A third field besides Cancel and cancel with the same letters in its name. Each of the three
     * has its own value (2131165210 here), so they are not interchangeable.
     */
    public static final int button_cancel = 2131165210;
    public static final int button_logout = 2131165211;
    public static final int button_pushtotalk = 2131165212;
    public static final int button_save = 2131165213;
    public static final int button_search = 2131165214;
    public static final int button_send = 2131165215;
    public static final int button_uploadlog = 2131165216;
    public static final int camera = 2131165217;
    /**
     * Lowercase counterpart of Cancel. Its value, 2131165218, is 34 positions past the start of
     * the run.
     */
    public static final int cancel = 2131165218;
    public static final int cancel_install_alipay = 2131165219;
    public static final int cancel_install_msp = 2131165220;
    public static final int cancel_wait_carpool = 2131165221;
    public static final int carpool_agreement = 2131165222;
    public static final int carpool_agreement_hint = 2131165223;
    public static final int carpool_invite = 2131165224;
    public static final int carpooling = 2131165225;
    public static final int certification_immediately = 2131165226;
    public static final int certification_message = 2131165227;
    public static final int chang_phone_number = 2131165228;
    public static final int charsetHint = 2131165229;
    public static final int check_sign_failed = 2131165230;
    public static final int check_the_insurance_policy = 2131165231;
    public static final int clear_accounts = 2131165232;
    public static final int clear_all_records = 2131165233;
    public static final int clear_empty_history = 2131165234;
    public static final int clear_records = 2131165235;
    public static final int close = 2131165236;
    public static final int coder_show_msg = 2131165237;
    public static final int comments = 2131165238;
    public static final int complain_msg = 2131165239;
    public static final int complete = 2131165240;
    /**
     * This _o/_p pair and later pairs such as order_accept_o/_p and trace_over_o/_p are
     * independent constants with adjacent values. Choosing the wrong suffix compiles without
     * complaint and simply selects the neighbouring entry.
     */
    public static final int confirm_cancel_carpool_o = 2131165241;
    public static final int confirm_cancel_carpool_p = 2131165242;
    public static final int confirm_forward_to = 2131165243;
    public static final int confirm_install = 2131165244;
    public static final int confirm_install_hint = 2131165245;
    public static final int confirm_resend = 2131165246;
    public static final int confirm_title = 2131165247;
    public static final int connect_conflict = 2131165248;
    public static final int connect_failuer_toast = 2131165249;
    public static final int contact_us = 2131165250;
    public static final int content_description_icon = 2131165251;
    public static final int copy = 2131165252;
    public static final int copy_message = 2131165253;
    public static final int create_order_failed = 2131165254;
    public static final int current_balance = 2131165255;
    public static final int delete = 2131165256;
    public static final int delete_message = 2131165257;
    public static final int delete_video = 2131165258;
    public static final int delete_voice = 2131165259;
    public static final int dissolution_group_hint = 2131165260;
    public static final int download = 2131165261;
    public static final int download_fail = 2131165262;
    public static final int edit = 2131165263;
    public static final int end_track = 2131165264;
    public static final int end_track_dialog_title = 2131165265;
    public static final int ending_point = 2131165266;
    public static final int ensure = 2131165267;
    public static final int entry = 2131165268;
    public static final int exit_group = 2131165269;
    public static final int exit_group_hint = 2131165270;
    public static final int failed_pin = 2131165271;
    public static final int feedback_init_msg = 2131165272;
    public static final int feedback_way = 2131165273;
    public static final int female = 2131165274;
    public static final int file = 2131165275;
    public static final int footer_hint_load_normal = 2131165276;
    public static final int forward = 2131165277;
    public static final int grab_money_msg = 2131165278;
    public static final int grab_msg = 2131165279;
    public static final int grab_time_set = 2131165280;
    public static final int has = 2131165281;
    public static final int has_cancel_carpool = 2131165282;
    public static final int header_hint_refresh_normal = 2131165283;
    public static final int help = 2131165284;
    public static final int home_me = 2131165285;
    public static final int home_msg = 2131165286;
    public static final int home_pooling = 2131165287;
    public static final int home_want_pool = 2131165288;
    public static final int i_ageree = 2131165289;
    public static final int install_alipay = 2131165290;
    public static final int install_msp = 2131165291;
    /**
     * invit_title_text sorts before invite because, at the sixth character, _ (code 95) is lower
     * than e (code 101).
     */
    public static final int invit_title_text = 2131165292;
    public static final int invite = 2131165293;
    public static final int invite_carpool = 2131165294;
    public static final int invite_code = 2131165295;
    public static final int invite_no_one_hint = 2131165296;
    public static final int invite_no_one_hint_o = 2131165297;
    public static final int invite_reward = 2131165298;
    public static final int invite_send_req_hint = 2131165299;
    public static final int invite_send_req_hint_b = 2131165300;
    public static final int is_delete = 2131165301;
    public static final int location_message = 2131165302;
    public static final int location_prefix = 2131165303;
    public static final int location_recv = 2131165304;
    public static final int login_show_code = 2131165305;
    public static final int login_show_msg = 2131165306;
    public static final int login_subtitle = 2131165307;
    public static final int login_title = 2131165308;
    public static final int logout = 2131165309;
    public static final int logout_hint = 2131165310;
    public static final int look_invite_list_state_hint = 2131165311;
    public static final int male = 2131165312;
    public static final int money_msg = 2131165313;
    public static final int move_up_to_cancel = 2131165314;
    public static final int my_attention = 2131165315;
    public static final int my_order_owner = 2131165316;
    public static final int my_order_passengger = 2131165317;
    public static final int n_car = 2131165318;
    public static final int n_people = 2131165319;
    public static final int n_pinche_success = 2131165320;
    /**
     * network_isnot_available (2131165321) and network_unavailable (2131165322) are two separate
     * fields. Code that uses one does not pick up the other.
     */
    public static final int network_isnot_available = 2131165321;
    public static final int network_unavailable = 2131165322;
    public static final int next = 2131165323;
    public static final int no_attention_alert_msg = 2131165324;
    public static final int no_camera_app = 2131165325;
    public static final int no_count_list_alert_msg = 2131165326;
    public static final int no_go_on_bus = 2131165327;
    public static final int no_litim = 2131165328;
    public static final int no_matcher_passenger = 2131165329;
    public static final int no_matcher_passenger_msg = 2131165330;
    public static final int no_order_alert_msg = 2131165331;
    public static final int no_pass = 2131165332;
    public static final int no_person_grab = 2131165333;
    public static final int no_storage_card = 2131165334;
    public static final int not_enough_space = 2131165335;
    public static final int notify_urlHint = 2131165336;
    public static final int now_your_thought = 2131165337;
    public static final int ok = 2131165338;
    public static final int opinion_and_feedback = 2131165339;
    public static final int order = 2131165340;
    public static final int order_accept_o = 2131165341;
    public static final int order_accept_p = 2131165342;
    public static final int order_create_p = 2131165343;
    public static final int order_detail_owner = 2131165344;
    public static final int order_detail_passenger = 2131165345;
    public static final int out_trade_noHint = 2131165346;
    public static final int over_invit = 2131165347;
    public static final int owner = 2131165348;
    public static final int owner_negotiation_refund = 2131165349;
    public static final int p_refund_reason = 2131165350;
    public static final int partnerHint = 2131165351;
    public static final int pass = 2131165352;
    public static final int passenger = 2131165353;
    public static final int pay_fuel = 2131165354;
    public static final int pay_treasure_account = 2131165355;
    public static final int pay_weixin = 2131165356;
    public static final int pay_zhifubao = 2131165357;
    public static final int phone_lost = 2131165358;
    public static final int photo_album = 2131165359;
    public static final int picture = 2131165360;
    public static final int preparing_card = 2131165361;
    public static final int processing = 2131165362;
    public static final int prompt = 2131165363;
    public static final int push_black_title_msg = 2131165364;
    public static final int push_cycle = 2131165365;
    public static final int push_owner_message = 2131165366;
    public static final int push_passenger_message = 2131165367;
    public static final int push_settings = 2131165368;
    public static final int quit_app = 2131165369;
    public static final int quit_app_msg = 2131165370;
    public static final int read = 2131165371;
    public static final int recharge = 2131165372;
    public static final int recharge_balance_instructions = 2131165373;
    public static final int recharge_instructions = 2131165374;
    public static final int recharge_money = 2131165375;
    /**
     * These three values follow spelling, not any order the suffix might suggest: recharge_msg_one
     * is 2131165376, recharge_msg_thred is 2131165377 and recharge_msg_two is 2131165378. Only the
     * letters of a name fix its place in the run.
     */
    public static final int recharge_msg_one = 2131165376;
    public static final int recharge_msg_thred = 2131165377;
    public static final int recharge_msg_two = 2131165378;
    public static final int recoding_fail = 2131165379;
    public static final int recording_video = 2131165380;
    public static final int redo = 2131165381;
    public static final int refresh = 2131165382;
    public static final int refund_reason_one = 2131165383;
    public static final int refund_title = 2131165384;
    public static final int refused_refund = 2131165385;
    public static final int refused_refund_message = 2131165386;
    public static final int release_to_cancel = 2131165387;
    public static final int remind = 2131165388;
    public static final int remote_call_failed = 2131165389;
    public static final int report_owner_msg = 2131165390;
    public static final int resend = 2131165391;
    public static final int save = 2131165392;
    public static final int saving_image = 2131165393;
    public static final int sdk_not_supported = 2131165394;
    public static final int search_header = 2131165395;
    public static final int secret = 2131165396;
    public static final int security_insurance = 2131165397;
    public static final int select_contacts = 2131165398;
    public static final int select_pay_way = 2131165399;
    public static final int select_time = 2131165400;
    public static final int sellerHint = 2131165401;
    public static final int send = 2131165402;
    public static final int send_fail = 2131165403;
    public static final int send_req = 2131165404;
    public static final int server_fuel_msg = 2131165405;
    public static final int server_fuel_msg_owner = 2131165406;
    public static final int signTypeHint = 2131165407;
    public static final int sponsorship_fuel = 2131165408;
    public static final int sponsorship_fuel_p = 2131165409;
    public static final int start_location = 2131165410;
    public static final int start_time = 2131165411;
    public static final int starting_point = 2131165412;
    public static final int subjectHint = 2131165413;
    public static final int submit = 2131165414;
    public static final int success_pin = 2131165415;
    public static final int terms_of_service = 2131165416;
    public static final int text_ack_msg = 2131165417;
    public static final int text_delivered_msg = 2131165418;
    public static final int time = 2131165419;
    public static final int title_attention = 2131165420;
    public static final int title_blacklist = 2131165421;
    public static final int title_contacts = 2131165422;
    public static final int title_home = 2131165423;
    public static final int title_info = 2131165424;
    public static final int title_initcar = 2131165425;
    public static final int title_initinfo = 2131165426;
    public static final int title_invite_list = 2131165427;
    public static final int title_me = 2131165428;
    public static final int title_my_order = 2131165429;
    public static final int title_my_order_detail = 2131165430;
    public static final int title_oinvite_trace = 2131165431;
    public static final int title_photo_albums = 2131165432;
    public static final int title_setting = 2131165433;
    public static final int title_trace = 2131165434;
    public static final int today = 2131165435;
    public static final int total_feeHint = 2131165436;
    public static final int trace_over_o = 2131165437;
    public static final int trace_over_p = 2131165438;
    public static final int trace_over_self_p = 2131165439;
    public static final int trace_owner_cancel = 2131165440;
    public static final int update_history = 2131165441;
    public static final int upload_image_chooser = 2131165442;
    public static final int user_card = 2131165443;
    public static final int vacancy = 2131165444;
    public static final int vehicle = 2131165445;
    public static final int video = 2131165446;
    public static final int voice = 2131165447;
    public static final int voice_call = 2131165448;
    public static final int wait_invite_count_hint = 2131165449;
    public static final int wait_reply = 2131165450;
    public static final int weibo = 2131165451;
    public static final int weixin_public_number = 2131165452;
    public static final int withdrawal_amount = 2131165453;
    public static final int withdrawal_application = 2131165454;
    public static final int withdrawal_instructions = 2131165455;
    public static final int withdrawal_msg = 2131165456;
    /**
     * The two xlistview_ fields come after every w name because x follows w, and like every
     * neighbouring pair their values differ by one.
     */
    public static final int xlistview_header_hint_loading = 2131165457;
    public static final int xlistview_header_hint_ready = 2131165458;
    public static final int yes = 2131165459;
    /**
     * Last and highest value: 2131165460 - 2131165184 = 276, so the class holds 277 fields. Any
     * int outside 2131165184 to 2131165460 matches none of them.
     */
    public static final int yuan = 2131165460;
}

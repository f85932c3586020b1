package quavalio.jianzhiss.com.quavalio;

/**
 * String resource IDs under type 0x06. The 133 fields use every entry from 0 to 132 (2131099648 to
 * 2131099780). Unlike the other ID classes here, the numbers do not follow field order.
 */
public final class R$string {
    /**
     * This field is entry 0 (0x7F060000), but the next field is 2131099667 = 0x7F060013, entry 19.
     * Entries 0 to 18 go to a subset of names: the abc_ descriptions without _format,
     * abc_shareactionprovider_*, action_settings, app_name, hello_world and the three *_title
     * strings. The remaining names take 19 onward in name order. Never derive one string ID from a
     * neighbouring field by arithmetic, and never assume the IDs are sorted.
     */
    public static final int abc_action_bar_home_description = 2131099648;
    public static final int abc_action_bar_home_description_format = 2131099667;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099668;
    public static final int abc_action_bar_up_description = 2131099649;
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;
    /**
     * abc_search_hint is entry 21, while its alphabetical neighbours
     * abc_activitychooserview_choose_application and abc_searchview_description_clear are entries
     * 5 and 6. The position of a field in this listing says nothing about its number.
     */
    public static final int abc_search_hint = 2131099669;
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    public static final int abc_toolbar_collapse_description = 2131099670;
    public static final int action_settings = 2131099661;
    public static final int app_name = 2131099662;
    public static final int appbar_scrolling_view_behavior = 2131099671;
    /**
     * From here the entries rise by one per field through to the end, starting at entry 24
     * (0x7F060018).
     */
    public static final int common_collectid_invalid = 2131099672;
    public static final int common_content_invalid = 2131099673;
    public static final int common_device_exceed_limit = 2131099674;
    public static final int common_email_is_invalid = 2131099675;
    public static final int common_error_emergency = 2131099676;
    public static final int common_fail_upload_image = 2131099677;
    public static final int common_failed_not_send = 2131099678;
    public static final int common_file_invalid = 2131099679;
    public static final int common_has_collected = 2131099680;
    public static final int common_img_not_support = 2131099681;
    public static final int common_img_too_big = 2131099682;
    public static final int common_inner_system_error = 2131099683;
    public static final int common_keywords_is_invalid = 2131099684;
    public static final int common_no_connect_server = 2131099685;
    public static final int common_no_data = 2131099686;
    public static final int common_no_net = 2131099687;
    public static final int common_old_pwd_error = 2131099688;
    public static final int common_page_in_no_connect = 2131099689;
    public static final int common_phone_exceed_limit = 2131099690;
    public static final int common_phone_is_invalid = 2131099691;
    public static final int common_pwd_is_invalid = 2131099692;
    public static final int common_reload_text = 2131099693;
    public static final int common_server_fail = 2131099694;
    public static final int common_servererror = 2131099695;
    public static final int common_short_message_error = 2131099696;
    public static final int common_short_message_expire = 2131099697;
    public static final int common_short_message_too_often = 2131099698;
    public static final int common_time_out = 2131099699;
    public static final int common_token_timeout = 2131099700;
    public static final int common_user_exist = 2131099701;
    public static final int common_user_not_exist = 2131099702;
    public static final int descr_image = 2131099703;
    public static final int errcode_cancel = 2131099704;
    public static final int errcode_deny = 2131099705;
    public static final int errcode_success = 2131099706;
    public static final int errcode_unknown = 2131099707;
    public static final int feedback_toomuch = 2131099708;
    public static final int forgetpwd_code_hasSend = 2131099709;
    public static final int forgetpwd_code_tip = 2131099710;
    public static final int forgetpwd_no_mobile = 2131099711;
    public static final int forgetpwd_pwd_not_correct = 2131099712;
    public static final int forgetpwd_pwd_tip = 2131099713;
    /**
     * hello_world (entry 15) sits among the low indices, out of line with its neighbours
     * hint_input_* (entries 66 onward).
     */
    public static final int hello_world = 2131099663;
    public static final int hint_input_phone = 2131099714;
    public static final int hint_input_pwd = 2131099715;
    public static final int hint_input_verifycode = 2131099716;
    public static final int hint_input_verifypwd = 2131099717;
    public static final int home_title = 2131099664;
    public static final int lcak_cookie = 2131099718;
    public static final int load_fail = 2131099719;
    public static final int load_succeed = 2131099720;
    public static final int loading = 2131099721;
    /**
     * Resource names are case-sensitive, so the mixed-case names here must be referenced exactly
     * as written.
     */
    public static final int login_AccountIsCorrect = 2131099722;
    public static final int login_AccountIsNull = 2131099723;
    public static final int me_title = 2131099665;
    public static final int modifypwd_pwdtip = 2131099724;
    public static final int pull_to_refresh = 2131099725;
    public static final int pullup_to_load = 2131099726;
    public static final int recommend_title = 2131099666;
    public static final int refresh_fail = 2131099727;
    public static final int refresh_succeed = 2131099728;
    public static final int refreshing = 2131099729;
    public static final int reg_email_not_correct = 2131099730;
    public static final int reg_info_is_null = 2131099731;
    public static final int reg_is_null = 2131099732;
    public static final int reg_mobile_not_correct = 2131099733;
    public static final int reg_no_mobile = 2131099734;
    public static final int reg_pwd_no_same = 2131099735;
    public static final int reg_pwd_not_correct = 2131099736;
    public static final int release_to_load = 2131099737;
    public static final int release_to_refresh = 2131099738;
    public static final int status_bar_notification_info_overflow = 2131099739;
    public static final int title_activity_add_common = 2131099740;
    public static final int title_activity_bprecord = 2131099741;
    public static final int title_activity_category = 2131099742;
    public static final int title_activity_declare = 2131099743;
    public static final int title_activity_favourte = 2131099744;
    public static final int title_activity_feedback_scan_img = 2131099745;
    public static final int title_activity_forget_pwd = 2131099746;
    public static final int title_activity_guide = 2131099747;
    public static final int title_activity_help2_feed_back = 2131099748;
    public static final int title_activity_login = 2131099749;
    public static final int title_activity_main = 2131099750;
    public static final int title_activity_modify_pwd = 2131099751;
    public static final int title_activity_my_bp = 2131099752;
    public static final int title_activity_my_recommend = 2131099753;
    public static final int title_activity_ranking = 2131099754;
    public static final int title_activity_recommend_category = 2131099755;
    public static final int title_activity_recommend_product = 2131099756;
    public static final int title_activity_search_result = 2131099757;
    public static final int title_activity_setting = 2131099758;
    public static final int title_activity_sigup = 2131099759;
    public static final int title_activity_splash = 2131099760;
    public static final int title_activity_update_version = 2131099761;
    public static final int token_format_wrong = 2131099762;
    public static final int token_sign_wrong = 2131099763;
    public static final int xrefreshview_footer_hint_click = 2131099764;
    public static final int xrefreshview_footer_hint_complete = 2131099765;
    public static final int xrefreshview_footer_hint_normal = 2131099766;
    public static final int xrefreshview_footer_hint_ready = 2131099767;
    public static final int xrefreshview_header_hint_loaded = 2131099768;
    public static final int xrefreshview_header_hint_loaded_fail = 2131099769;
    public static final int xrefreshview_header_hint_loaded_no_net = 2131099770;
    public static final int xrefreshview_header_hint_loading = 2131099771;
    public static final int xrefreshview_header_hint_normal = 2131099772;
    public static final int xrefreshview_header_hint_ready = 2131099773;
    public static final int xrefreshview_header_hint_refreshing = 2131099774;
    public static final int xrefreshview_header_last_time = 2131099775;
    public static final int xrefreshview_never_refresh = 2131099776;
    public static final int xrefreshview_refresh_days_ago = 2131099777;
    public static final int xrefreshview_refresh_hours_ago = 2131099778;
    public static final int xrefreshview_refresh_justnow = 2131099779;
    public static final int xrefreshview_refresh_minutes_ago = 2131099780;

    /**
     * Holds no state; all members are static. As compile-time constants they are copied into
     * reading classes, so those classes must be recompiled whenever a value here changes.
     */
    public R$string() {
    }
}

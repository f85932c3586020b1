package quavalio.jianzhiss.com.quavalio;

/**
 * Layout resource IDs for this app package. Each value packs a package byte, a type byte and a
 * 16-bit entry index as 0xPPTTEEEE. Every field here shares the prefix 0x7F04, so only the low 16
 * bits tell two layouts apart.
 */
public final class R$layout {
    /**
     * Worked example: 2130968576 = 0x7F040000, which is package 0x7F, type 0x04, entry 0. The
     * entries run in field order with no gaps up to xrefreshview_header at 2130968737 =
     * 0x7F0400A1. That gives 2130968737 - 2130968576 + 1 = 162 fields. The numbers must match the
     * resource table packed with the app. A value edited by hand either inflates a different
     * layout or makes the lookup throw Resources.NotFoundException.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * Library layouts (abc_, design_, notification_, select_dialog_) and the app's own layouts
     * share one index space, ordered by name alone. Adding or removing any layout therefore
     * renumbers every entry after it. Don't persist these numbers or compare them across builds.
     */
    public static final int actionsheet = 2130968601;
    public static final int actionsheet_common_edit = 2130968602;
    public static final int actionsheet_del_img = 2130968603;
    public static final int actionsheet_quit = 2130968604;
    public static final int actionsheet_selectimg = 2130968605;
    public static final int actionsheet_update = 2130968606;
    public static final int actionsheet_web_menu = 2130968607;
    public static final int actionsheet_wifi = 2130968608;
    /**
     * Each field is a compile-time constant, so javac copies the number into every class that
     * reads it. Changing a value here without recompiling those classes leaves them on the old
     * number.
     */
    public static final int activity_add_common = 2130968609;
    public static final int activity_bprecord = 2130968610;
    public static final int activity_category = 2130968611;
    public static final int activity_declare = 2130968612;
    public static final int activity_favourte = 2130968613;
    public static final int activity_feed_back = 2130968614;
    public static final int activity_feedback_scan_img = 2130968615;
    public static final int activity_forget_pwd = 2130968616;
    public static final int activity_fragment_container = 2130968617;
    public static final int activity_guide = 2130968618;
    public static final int activity_login = 2130968619;
    public static final int activity_main = 2130968620;
    public static final int activity_modify_pwd = 2130968621;
    public static final int activity_my_bp = 2130968622;
    public static final int activity_my_recommend = 2130968623;
    public static final int activity_ranking = 2130968624;
    public static final int activity_recommend_category = 2130968625;
    public static final int activity_recommend_product = 2130968626;
    public static final int activity_search_result = 2130968627;
    public static final int activity_setting = 2130968628;
    public static final int activity_signup = 2130968629;
    public static final int activity_splash = 2130968630;
    public static final int activity_update_version = 2130968631;
    public static final int activity_webview = 2130968632;
    public static final int activity_wxapi = 2130968633;
    public static final int album_item_header_bar = 2130968634;
    public static final int autocomplete_text = 2130968635;
    public static final int bp_button_left_tab = 2130968636;
    public static final int bp_button_right_tab = 2130968637;
    public static final int bp_button_tab = 2130968638;
    public static final int common_horizontal_line = 2130968639;
    public static final int custom_error_dialog = 2130968640;
    public static final int customprogressdialog = 2130968641;
    /**
     * The design_ entries sit between the app's own names purely by name order. Their IDs carry no
     * grouping beyond that.
     */
    public static final int design_navigation_item = 2130968642;
    public static final int design_navigation_item_header = 2130968643;
    public static final int design_navigation_item_separator = 2130968644;
    public static final int design_navigation_item_subheader = 2130968645;
    public static final int design_navigation_menu = 2130968646;
    public static final int dialog_cancel_edit = 2130968647;
    public static final int dialog_category = 2130968648;
    public static final int dialog_del_favourite = 2130968649;
    public static final int dialog_make_introduction = 2130968650;
    public static final int drawlayou_layout = 2130968651;
    public static final int empty_view = 2130968652;
    public static final int fragment_active = 2130968653;
    public static final int fragment_active_child = 2130968654;
    public static final int fragment_common = 2130968655;
    public static final int fragment_guide_pager = 2130968656;
    public static final int fragment_home = 2130968657;
    public static final int fragment_image_pager = 2130968658;
    public static final int fragment_level2 = 2130968659;
    public static final int fragment_list = 2130968660;
    public static final int fragment_me = 2130968661;
    public static final int fragment_ranking = 2130968662;
    public static final int fragment_recommend = 2130968663;
    public static final int fragment_share = 2130968664;
    public static final int item_active = 2130968665;
    public static final int item_addsearch_result = 2130968666;
    public static final int item_album_pager = 2130968667;
    public static final int item_albumfoler = 2130968668;
    public static final int item_bpdelivery = 2130968669;
    public static final int item_category3_pop = 2130968670;
    public static final int item_category_l1 = 2130968671;
    public static final int item_category_l2 = 2130968672;
    public static final int item_category_l3 = 2130968673;
    public static final int item_common = 2130968674;
    public static final int item_common_recommend = 2130968675;
    public static final int item_favourite = 2130968676;
    public static final int item_feedbackimg = 2130968677;
    public static final int item_main = 2130968678;
    public static final int item_main_category = 2130968679;
    public static final int item_main_provider = 2130968680;
    public static final int item_main_recommend = 2130968681;
    public static final int item_pager_guide = 2130968682;
    public static final int item_pager_image = 2130968683;
    public static final int item_ranking = 2130968684;
    public static final int item_ranking_info = 2130968685;
    public static final int item_recommend = 2130968686;
    public static final int item_recommend_sub = 2130968687;
    public static final int item_search_category_l2 = 2130968688;
    public static final int item_search_category_l3 = 2130968689;
    public static final int item_search_tip = 2130968690;
    public static final int item_searchres_type1_layout = 2130968691;
    public static final int item_searchres_type2_layout = 2130968692;
    public static final int item_searchres_type3_layout = 2130968693;
    public static final int layout_ranking_tab = 2130968694;
    public static final int layout_snackbar = 2130968695;
    public static final int layout_snackbar_include = 2130968696;
    public static final int layout_tab = 2130968697;
    public static final int load_more = 2130968698;
    public static final int local_album = 2130968699;
    public static final int local_album_detail = 2130968700;
    public static final int main_header = 2130968701;
    public static final int me_line = 2130968702;
    public static final int notification_media_action = 2130968703;
    public static final int notification_media_cancel_action = 2130968704;
    public static final int notification_template_big_media = 2130968705;
    public static final int notification_template_big_media_narrow = 2130968706;
    public static final int notification_template_lines = 2130968707;
    public static final int notification_template_media = 2130968708;
    public static final int notification_template_part_chronometer = 2130968709;
    public static final int notification_template_part_time = 2130968710;
    public static final int post_dynamic = 2130968711;
    public static final int progress_layout = 2130968712;
    public static final int progress_web_layout = 2130968713;
    public static final int recycler_footer = 2130968714;
    public static final int recycler_header = 2130968715;
    public static final int refresh_head = 2130968716;
    public static final int search_layout = 2130968717;
    public static final int search_main_layout = 2130968718;
    public static final int select_dialog_item_material = 2130968719;
    public static final int select_dialog_multichoice_material = 2130968720;
    public static final int select_dialog_singlechoice_material = 2130968721;
    public static final int server_fail_layout = 2130968722;
    public static final int server_favourite_nothing_layout = 2130968723;
    public static final int server_no_net_layout = 2130968724;
    public static final int server_nothing_layout = 2130968725;
    public static final int simple_list_item = 2130968726;
    public static final int support_simple_spinner_dropdown_item = 2130968727;
    public static final int swipeback_layout = 2130968728;
    public static final int test_api_selected = 2130968729;
    public static final int test_url = 2130968730;
    public static final int title_bar = 2130968731;
    public static final int title_bar_detail = 2130968732;
    public static final int title_bar_webview = 2130968733;
    public static final int toast = 2130968734;
    public static final int view_loading_video = 2130968735;
    public static final int xrefreshview_footer = 2130968736;
    public static final int xrefreshview_header = 2130968737;

    /**
     * Instances carry no state, since every member is static. The constructor does nothing.
     */
    public R$layout() {
    }
}

package quavalio.jianzhiss.com.quavalio;

/**
 * Menu resource IDs under type 0x0E. For example, menu_add_common = 2131623936 = 0x7F0E0000, entry
 * 0. The entries run without gaps, in field order, to menu_update_version at entry 24
 * (2131623960).
 */
public final class R$menu {
    public static final int menu_add_common = 2131623936;
    public static final int menu_bprecord = 2131623937;
    public static final int menu_category = 2131623938;
    public static final int menu_declare = 2131623939;
    public static final int menu_detail = 2131623940;
    public static final int menu_detail_hascollect = 2131623941;
    public static final int menu_favourte = 2131623942;
    public static final int menu_feedback_scan_img = 2131623943;
    public static final int menu_forget_pwd = 2131623944;
    public static final int menu_guide = 2131623945;
    public static final int menu_help2_feed_back = 2131623946;
    public static final int menu_login = 2131623947;
    public static final int menu_main = 2131623948;
    public static final int menu_modify_pwd = 2131623949;
    public static final int menu_my_b = 2131623950;
    public static final int menu_my_recommend = 2131623951;
    public static final int menu_ranking = 2131623952;
    public static final int menu_ranking_add = 2131623953;
    public static final int menu_recommend_category = 2131623954;
    public static final int menu_recommend_product = 2131623955;
    public static final int menu_reg = 2131623956;
    public static final int menu_search_result = 2131623957;
    public static final int menu_setting = 2131623958;
    public static final int menu_splash = 2131623959;
    public static final int menu_update_version = 2131623960;

    public R$menu() {
    }
}

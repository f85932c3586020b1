package quavalio.jianzhiss.com.quavalio;

/**
 * Mipmap resource IDs under type 0x03. For example, active_icon_selected = 2130903040 =
 * 0x7F030000, entry 0. The 117 fields use every entry from 0 to 116 (2130903156) in field order.
 * The values must match the packed resource table, as with the other ID classes.
 */
public final class R$mipmap {
    public static final int active_icon_selected = 2130903040;
    public static final int active_icon_unselected = 2130903041;
    public static final int album_seleced_bg = 2130903042;
    public static final int app_icon = 2130903043;
    public static final int banner_failure = 2130903044;
    public static final int bp_mail_no = 2130903045;
    public static final int cancel_fullscreen = 2130903046;
    public static final int category_current = 2130903047;
    public static final int categoryfailure = 2130903048;
    public static final int closeicon = 2130903049;
    public static final int collectfailure = 2130903050;
    public static final int common_add = 2130903051;
    public static final int common_back = 2130903052;
    public static final int common_del = 2130903053;
    public static final int common_icon_selected = 2130903054;
    public static final int common_icon_unselected = 2130903055;
    public static final int cry_face = 2130903056;
    public static final int declare_icon = 2130903057;
    public static final int delimg = 2130903058;
    public static final int detail_close = 2130903059;
    public static final int detail_copy = 2130903060;
    public static final int detail_full_screen = 2130903061;
    public static final int detail_refresh = 2130903062;
    public static final int detail_share = 2130903063;
    public static final int detail_shengming = 2130903064;
    public static final int detail_uncollect = 2130903065;
    public static final int dot_foucs = 2130903066;
    public static final int dot_unfoucs = 2130903067;
    public static final int email_open = 2130903068;
    public static final int error_img = 2130903069;
    public static final int error_logo = 2130903070;
    public static final int failure_founder_img = 2130903071;
    public static final int feedback_succeed = 2130903072;
    public static final int g1 = 2130903073;
    public static final int g2 = 2130903074;
    public static final int g3 = 2130903075;
    public static final int has_collect = 2130903076;
    public static final int home_icon_selected = 2130903077;
    public static final int home_icon_unselected = 2130903078;
    public static final int homeicon = 2130903079;
    public static final int inner_logo = 2130903080;
    public static final int list_divider = 2130903081;
    public static final int login_icon = 2130903082;
    public static final int main_category = 2130903083;
    public static final int main_category_arow = 2130903084;
    public static final int main_foucs = 2130903085;
    public static final int main_unfoucs = 2130903086;
    public static final int me_icon_selected = 2130903087;
    public static final int me_icon_unselected = 2130903088;
    public static final int menu_collect = 2130903089;
    public static final int menu_icon = 2130903090;
    public static final int menubottombg = 2130903091;
    public static final int my_icon_selected = 2130903092;
    public static final int my_icon_unselected = 2130903093;
    public static final int nav_back = 2130903094;
    public static final int nullpng = 2130903095;
    /**
     * Entries are numbered in string order of the names, not numeric order of the suffix. So p1 is
     * entry 0x38, p10 to p12 are 0x39 to 0x3B, and p2 is 0x3C. Adding 1 to the ID of p1 gives p10,
     * not p2. Reference each field by name rather than by offset.
     */
    public static final int p1 = 2130903096;
    public static final int p10 = 2130903097;
    public static final int p11 = 2130903098;
    public static final int p12 = 2130903099;
    public static final int p2 = 2130903100;
    public static final int p3 = 2130903101;
    public static final int p4 = 2130903102;
    public static final int p5 = 2130903103;
    public static final int p6 = 2130903104;
    public static final int p7 = 2130903105;
    public static final int p8 = 2130903106;
    public static final int p9 = 2130903107;
    public static final int page_indicator_focused = 2130903108;
    public static final int page_indicator_unfocused = 2130903109;
    public static final int picture_selected = 2130903110;
    public static final int picture_unselected = 2130903111;
    public static final int post_add_pic = 2130903112;
    public static final int pull_arow = 2130903113;
    public static final int pull_icon_big = 2130903114;
    public static final int push_arow = 2130903115;
    public static final int pyq = 2130903116;
    public static final int recommend_error_img = 2130903117;
    public static final int recommend_icon_selected = 2130903118;
    public static final int recommend_icon_unselected = 2130903119;
    /**
     * refresh1 to refresh8 are consecutive (entries 80 to 87, 2130903120 to 2130903127) only
     * because every suffix is one digit. A refresh10 would sort between refresh1 and refresh2 and
     * shift every later ID.
     */
    public static final int refresh1 = 2130903120;
    public static final int refresh2 = 2130903121;
    public static final int refresh3 = 2130903122;
    public static final int refresh4 = 2130903123;
    public static final int refresh5 = 2130903124;
    public static final int refresh6 = 2130903125;
    public static final int refresh7 = 2130903126;
    public static final int refresh8 = 2130903127;
    public static final int refresh_header_title = 2130903128;
    public static final int reload_img = 2130903129;
    public static final int search_del = 2130903130;
    public static final int search_icon = 2130903131;
    public static final int setting_collect = 2130903132;
    public static final int setting_feedback = 2130903133;
    public static final int setting_modifypwd = 2130903134;
    public static final int setting_mybp = 2130903135;
    public static final int setting_mycontribution = 2130903136;
    public static final int setting_updateversion = 2130903137;
    public static final int shadow_bottom = 2130903138;
    public static final int shadow_left = 2130903139;
    public static final int shadow_right = 2130903140;
    public static final int share_icon = 2130903141;
    public static final int slide_arow = 2130903142;
    public static final int slide_head = 2130903143;
    public static final int toolbar_bg = 2130903144;
    public static final int trash_del = 2130903145;
    public static final int ui_icon = 2130903146;
    public static final int un_collect = 2130903147;
    public static final int upload_pos_img = 2130903148;
    public static final int webmenu_back = 2130903149;
    public static final int webmenu_forward = 2130903150;
    public static final int webmenu_full = 2130903151;
    public static final int webmenu_menu = 2130903152;
    public static final int webmeun_home = 2130903153;
    public static final int wechat_friend = 2130903154;
    public static final int wechat_quan = 2130903155;
    public static final int wifi = 2130903156;

    /**
     * Holds no state; all members are static.
     */
    public R$mipmap() {
    }
}

/*
 * Names result codes as constants: an int pair for outcome, and string codes in which "0" marks
 * success. The five-digit codes fall into groups: 100xx for system and token errors, 101xx for
 * parameter and upload errors, and 103xx for user, short-message and collection errors.
 */
package quavalio.jianzhiss.com.quavalio.volley;

public class ResponseCode
{

    /**
     * SUCCESS and ERROR are ints, separate from the string codes below. An int never equals a
     * String code without conversion, so match the type of the value being checked.
     */
    public final static int SUCCESS = 0;
    public final static int ERROR = 1;

    /**
     * Compare the string codes with equals, not ==, because a code read from a response may be a
     * different String object.
     */
    public final static String ERR_SUC = "0";
    public final static String ERR_EMERGENCY = "999";


    //系统错误码
    public static final String ERR_SYSTEM_LACK_SYSTEM_PARAM = "10000"; //缺少系统参数
    public static final String ERR_SYSTEM_LACK_PARAM_IN_GET = "10001"; //缺少业务参数
    public static final String ERR_SYSTEM_LACK_PARAM_IN_POST = "10002"; //缺少业务参数
    public static final String ERR_SYSTEM_LACK_PARAM_IN_COOKIE = "10003"; //cookie中缺少token
    public static final String ERR_SYSTEM_TOKEN_FORMAT_WRONG = "10004"; //token格式错误
    public static final String ERR_SYSTEM_TOKEN_SIGN_WRONG = "10005"; //token签名错误
    public static final String ERR_SYSTEM_TOKEN_TIMEOUT = "10006"; //token已经过期
    public static final String ERR_SYSTEM_INNER_ERROR = "10007"; //内部错误

    //参数及业务错误码
    public static final String ERR_PARAM_PHONE_INVALID = "10100"; //手机号码不合法
    public static final String ERR_PARAM_PASSWD_INVALID = "10101"; //密码不合法
    public static final String ERR_PARAM_EMAIL_INVALID = "10102"; //邮箱不合法
    public static final String ERR_PARAM_TYPE_INVALID = "10103"; //已注册用户与设计师类型不匹配
    public static final String ERR_PARAM_PAGE_INVALID = "10104"; //页数不合法
    public static final String ERR_PARAM_PAGE_SIZE_INVALID = "10105"; //pagesize不合法
    public static final String ERR_PARAM_CATEGORY_ID_INVALID = "10106"; //职业id不合法
    public static final String ERR_PARAM_KEYWORD_INVALID = "10107"; //搜索关键词不合法
    public static final String ERR_PARAM_ID_INVALID = "10108"; //id不合法
    public static final String ERR_ADD_FAIL = "10109"; //创建失败
    public static final String ERR_PARAM_COLLECTION_ID_INVALID = "10110"; //collectionId不合法
    public static final String ERR_IMG_UPLOAD_FAIL = "10111"; //图片上传失败
    public static final String ERR_PARAM_FILE_INVALID = "10112"; //上传文件不合法
    public static final String ERR_PARAM_CONTENT_INVALID = "10113"; //文字内容不合法
    public static final String ERR_IMG_SIZE_TOO_BIG = "10114"; //上传图片太大
    public static final String ERR_IMG_TYPE_NOT_SUPPERT = "10115"; //图片文件类型不支持

    public static final String ERR_USER_SHORT_MESSAGE_CODE_EXPIRE = "10300"; //短信验证码过期
    public static final String ERR_USER_SHORT_MESSAGE_CODE_WRONG = "10301"; //短信验证码错误
    public static final String ERR_USER_EXISTED = "10302"; //用户已经存在
    public static final String ERR_USER_TICKET_FOR_SHORT_MESSAGE_EXISTED = "10304"; //短信toke还在有效期
    /**
     * The 103xx codes are not in numeric order (10304 and 10319 sit among 10300 to 10306), so
     * search the whole block for a number before adding one, to avoid a duplicate.
     */
    public static final String ERR_USER_TICKET_FOR_SHORT_MESSAGE_EXPIRE = "10319"; //短信toke过期
    public static final String ERR_USER_SHORT_MESSAGE_CODE_PHONE_EXCEED_LIMIT = "10305"; //短信发送频率已用完
    public static final String ERR_USER_SHORT_MESSAGE_CODE_TOO_OFTEN = "10318"; //短信发送太频繁
    public static final String ERR_USER_NOT_EXISTED = "10303"; //用户不存在
    public static final String ERR_USER_SHORT_MESSAGE_CODE_DEVICE_EXCEED_LIMIT = "10306"; //接口被限制访问
    public static final String ERR_USER_SHORT_MESSAGE_SEND_FAIL = "10307"; //操作失败
    public static final String ERR_USER_OLD_PASSWD_WRONG = "10308"; //原密码输入错误
    public static final String ERR_COLLECTION_IS_COLLECTED = "10340"; //收藏已收藏

}

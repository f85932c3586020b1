package quavalio.jianzhiss.com.quavalio.utils;

/**
 * User roles; the trailing comments name each one. The declaration order sets the ordinal values.
 */
public enum RoleType {
    NORMAL, // 普通用户
    CONSULTANT, // 设计顾问
    MEASURE, // 量体师
    TAILOR, // 裁缝
    MERCHANDISER; // 跟单员
}

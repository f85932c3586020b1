/*
 * An answer carrying only errCode and errMsg, with no data field.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

public class ModifyCommonRankResp extends BaseResponseEntity {
}

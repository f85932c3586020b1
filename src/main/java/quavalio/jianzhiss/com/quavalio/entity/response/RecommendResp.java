/*
 * Declares nothing of its own, so it carries just errCode and errMsg.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

public class RecommendResp extends BaseResponseEntity {
}

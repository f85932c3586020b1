/*
 * An answer with only the errCode and errMsg of its base.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

public class CommonResponseEntity extends BaseResponseEntity {
}

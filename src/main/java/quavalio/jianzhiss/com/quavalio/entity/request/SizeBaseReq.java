/*
 * Has no fields or methods; every value comes from BaseRequestEntity.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class SizeBaseReq extends BaseRequestEntity {
}

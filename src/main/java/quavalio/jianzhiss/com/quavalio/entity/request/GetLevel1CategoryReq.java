/*
 * Declares no fields of its own beyond the shared request base.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class GetLevel1CategoryReq extends BaseRequestEntity {
}

/*
 * Request type with no fields that only names a subclass of BaseRequestEntity.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class GetSecondAndThreeCategoryListRequest extends BaseRequestEntity {
}

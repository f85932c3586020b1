/*
 * A request type with no fields beyond those of BaseRequestEntity.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class CategorySearchRequest extends BaseRequestEntity {
}

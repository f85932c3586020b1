/*
 * Adds nothing to BaseCategory; it is a separate type with identical fields.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class Category2Body extends BaseCategory {
}

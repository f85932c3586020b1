/*
 * An empty BaseBean subclass that adds no fields or behaviour of its own.
 */
package quavalio.jianzhiss.com.quavalio.entity;

public class CommonEntity extends BaseBean {
}

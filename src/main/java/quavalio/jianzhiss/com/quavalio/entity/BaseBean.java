/*
 * Root of the serializable entities; subclasses become Serializable by extending it.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private static final long serialVersionUID = -2279558435977902349L;

}

/*
 * Empty request parent that adds only a no-argument constructor to BaseBean.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

import quavalio.jianzhiss.com.quavalio.entity.BaseBean;

public class BaseRequestEntity extends BaseBean {

    public BaseRequestEntity() {
    }
}

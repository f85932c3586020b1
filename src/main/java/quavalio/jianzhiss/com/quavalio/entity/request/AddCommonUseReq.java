/*
 * A request carrying an id and a route, both as Strings, on top of the shared request base.
 */
package quavalio.jianzhiss.com.quavalio.entity.request;

public class AddCommonUseReq extends BaseRequestEntity {
    private String id;
    private String route;

    public String getId() {
        return id;
    }

    public String getRoute() {
        return route;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}

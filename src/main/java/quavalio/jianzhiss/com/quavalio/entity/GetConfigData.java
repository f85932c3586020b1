/*
 * Holds configuration values: several plain strings, a nested GetConfigSearch object, a list of
 * webview_domain strings and a webview_outer_tag string. It extends nothing, so it is not
 * Serializable, and every field is null until its setter runs.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

/**
 * @desp 接口获取标示
 */

public class GetConfigData {

    private String modify_bp;
    private String my_contribute;
    private String provider_list;
    /**
     * A nested object rather than a string, so callers need a null check before reading from it.
     */
    private GetConfigSearch search;
    /**
     * The setter keeps the caller's list object, so later edits to that list change what
     * getWebview_domain returns.
     */
    private ArrayList<String> webview_domain;
    private String webview_outer_tag;

    public String getModify_bp() {
        return modify_bp;
    }

    public String getMy_contribute() {
        return my_contribute;
    }

    public String getProvider_list() {
        return provider_list;
    }

    public GetConfigSearch getSearch() {
        return search;
    }

    public ArrayList<String> getWebview_domain() {
        return webview_domain;
    }

    public String getWebview_outer_tag() {
        return webview_outer_tag;
    }

    public void setModify_bp(String modify_bp) {
        this.modify_bp = modify_bp;
    }

    public void setMy_contribute(String my_contribute) {
        this.my_contribute = my_contribute;
    }

    public void setProvider_list(String provider_list) {
        this.provider_list = provider_list;
    }

    public void setSearch(GetConfigSearch search) {
        this.search = search;
    }

    public void setWebview_domain(ArrayList<String> webview_domain) {
        this.webview_domain = webview_domain;
    }

    public void setWebview_outer_tag(String webview_outer_tag) {
        this.webview_outer_tag = webview_outer_tag;
    }
}

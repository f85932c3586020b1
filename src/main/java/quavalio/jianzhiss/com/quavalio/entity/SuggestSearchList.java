/*
 * Serializable wrapper for MainProviderInfo items only, the provider half of SearchList without
 * its category_list.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class SuggestSearchList extends BaseBean {
    private ArrayList<MainProviderInfo> provider_list;

    public ArrayList<MainProviderInfo> getProvider_list() {
        return provider_list;
    }

    public void setProvider_list(ArrayList<MainProviderInfo> provider_list) {
        this.provider_list = provider_list;
    }
}

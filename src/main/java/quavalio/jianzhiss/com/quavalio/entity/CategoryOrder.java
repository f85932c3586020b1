/*
 * Serializable record pairing a display name with its list of ProviderList entries.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

/**
 * 排序项
 */
public class CategoryOrder extends BaseBean {
    private String name;
    /**
     * Null until setProvider_list runs; the setter keeps the caller's list object, so later edits
     * to that list show through here.
     */
    private ArrayList<ProviderList> provider_list;

    public String getName() {
        return name;
    }

    public ArrayList<ProviderList> getProvider_list() {
        return provider_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvider_list(ArrayList<ProviderList> provider_list) {
        this.provider_list = provider_list;
    }
}

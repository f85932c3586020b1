/*
 * Groups one named block with its provider rows, which are held as MainProviderInfo items.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class MainProviderBody extends BaseBean {
    /**
     * category_id and id are Strings here, unlike the int ids of CategorySearch and ProviderList,
     * so compare them as text.
     */
    private String category_id;
    private String id;
    private String name;
    /**
     * The setter stores this list object and the getter returns that same object; it is null until
     * set.
     */
    private ArrayList<MainProviderInfo> provider_list;

    public String getCategory_id() {
        return category_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<MainProviderInfo> getProvider_list() {
        return provider_list;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvider_list(ArrayList<MainProviderInfo> provider_list) {
        this.provider_list = provider_list;
    }
}

/*
 * Serializable search result holding two lists side by side: MainProviderBody items under
 * category_list and MainProviderInfo items under provider_list.
 */
package quavalio.jianzhiss.com.quavalio.entity;

import java.util.ArrayList;

public class SearchList extends BaseBean{
     /**
      * Both lists are null until set, and they are independent: nothing here keeps their sizes or
      * order related.
      */
     private ArrayList<MainProviderBody>category_list;
     private ArrayList<MainProviderInfo>provider_list;

    public ArrayList<MainProviderBody> getCategory_list() {
        return category_list;
    }

    public ArrayList<MainProviderInfo> getProvider_list() {
        return provider_list;
    }

    public void setCategory_list(ArrayList<MainProviderBody> category_list) {
        this.category_list = category_list;
    }

    public void setProvider_list(ArrayList<MainProviderInfo> provider_list) {
        this.provider_list = provider_list;
    }
}

/*
 * Handles the reply to a delivery-record list request by writing straight into BPRecordActivity's
 * fields. Every outcome first ends the loading indicator. A reply with error code "0" updates
 * has_next_page, list, the adapter and page. Any other code calls resetLogin and then serverFail,
 * and a transport error calls serverFail alone.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.adapter.BPRecordAdatper;
import quavalio.jianzhiss.com.quavalio.entity.BpDeliveryBean;
import quavalio.jianzhiss.com.quavalio.entity.response.GetBpDeliveryListResp;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class BPRecordLoadCallback implements ResponseListener {
    final BPRecordActivity activity;
    /**
     * Holds the constructor's isLoadMore argument: true keeps list and notifies the adapter, false
     * clears list and binds a new adapter.
     */
    final boolean isRefresh;

    BPRecordLoadCallback(BPRecordActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isRefresh = isLoadMore;
    }

    public void handleResponse(GetBpDeliveryListResp resp) {
        ArrayList<BpDeliveryBean> deliveryList;
        if(this.activity.onLoadingListener != null) {
            this.activity.onLoadingListener.onLoadingFinished();
        }

        this.activity.hideAllErrorLayout();
        if(resp.getErrCode().equalsIgnoreCase("0")) {
            this.activity.has_next_page = resp.getData().isHas_next_page();
            deliveryList = resp.getData().getBp_delivery_list();
            // Only a load-more request keeps the existing items
            if(!this.isRefresh) {
                this.activity.list.clear();
            }

            // A null or empty page adds nothing, so after a clear the list stays empty.
            if(deliveryList != null && deliveryList.size() > 0) {
                this.activity.list.addAll(deliveryList);
            }

            // A first page sets a new adapter; a further page only notifies it, so the list keeps
            // its scroll. The page advances only here, so after page 1 loads it becomes 2.
            if (this.isRefresh && this.activity.adatper != null) {
                this.activity.adatper.notifyDataSetChanged();
            } else {
                this.activity.BprecordList.setAdapter(this.activity.adatper = new BPRecordAdatper(this.activity, this.activity.list, this.activity));
            }
            // A failed reply leaves page unchanged, so the next request asks for the same page
            // again.
            ++this.activity.page;
        }
        else {
            this.activity.resetLogin(resp);
            this.activity.serverFail();
        }
    }

    @Override
    public void onError(JBHError error) {
        // Unlike handleResponse, an error neither hides error layouts nor touches list or page.
        if(this.activity.onLoadingListener != null) {
            this.activity.onLoadingListener.onLoadingFinished();
        }

        this.activity.serverFail();
    }

    @Override
    public void onResponse(Object response) {
        this.handleResponse(((GetBpDeliveryListResp)response));
    }
}

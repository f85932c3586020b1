/*
 * Loads a page of the favourites list. Every reply first stops the loading animation and tells
 * mListener loading finished. A success stores the next-page flag, clears list for a first page,
 * appends non-empty data (also kept in testTempList), and shows the empty view when nothing is
 * listed. It then ends search mode, refreshes the adapter, advances page and clears isLoading. An
 * error code shows the failure view and finishes the activity if resetLogin returns true; a
 * network error also clears isLoading and stops the progress dialog.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.entity.CollectListBody;
import quavalio.jianzhiss.com.quavalio.entity.response.CollecteListResponse;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

class FavouriteListCallback implements ResponseListener {
    final FavourteActivity activity;
    /**
     * False replaces list with the first page; true appends a further page to it.
     */
    final boolean append;

    FavouriteListCallback(final FavourteActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    public void handleListResponse(CollecteListResponse response) {
        activity.stopProgressAnim();
        if (activity.mListener != null) {
            activity.mListener.onLoadingFinished();
        }
        if (response.getErrCode().equalsIgnoreCase("0")) {
            activity.hasMoreData = response.getData().isHas_next_page();
            final ArrayList<CollectListBody> datalist = response.getData().getCollection_list();

            if (!append)
                activity.list.clear();
            if (datalist != null && datalist.size() > 0) {
                activity.testTempList = datalist;
                activity.list.addAll(datalist);
            } else {
                // 没数据
                if (activity.list.size() == 0) {
                    activity.noContent();
                }
            }
            activity.isSearching = false;
            activity.adatper.notifyDataSetChanged();
            // page advances on every successful reply, including an empty one.
            activity.page++;
            activity.isLoading = false;
        } else {
            activity.serverFail();
            if (activity.resetLogin(response)) {
                activity.finishActivity();
            }
        }
    }

    @Override
    public void onError(JBHError error) {
        activity.stopProgressAnim();
        if (activity.mListener != null) {
            activity.mListener.onLoadingFinished();
        }
        activity.isLoading = false;
        activity.serverFail();
        activity.stopProgressDialog();
    }

    @Override
    public void onResponse(Object response) {
        this.handleListResponse((CollecteListResponse) response);
    }
}

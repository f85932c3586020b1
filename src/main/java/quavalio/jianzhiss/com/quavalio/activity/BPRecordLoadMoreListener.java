/*
 * Feeds the Mugen load-more scroller from BPRecordActivity's state. All items count as loaded once
 * has_next_page is false, and the loading state is read from category2IsLoading, which this class
 * only ever clears. onLoadMore either ends the indicator when no page remains, or starts it and
 * requests the next page of the current tab with getBpList(true, index).
 */
package quavalio.jianzhiss.com.quavalio.activity;

import com.mugen.MugenCallbacks;

import quavalio.jianzhiss.com.quavalio.utils.Udebug;

class BPRecordLoadMoreListener implements MugenCallbacks {
    final BPRecordActivity activity;

    BPRecordLoadMoreListener(BPRecordActivity bPRecordActivity) {
        super();
        this.activity = bPRecordActivity;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return !this.activity.has_next_page;
    }

    @Override
    public boolean isLoading() {
        return this.activity.category2IsLoading;
    }

    @Override
    public void onLoadMore() {
        Udebug.i("category2_hasMoreData = " + this.activity.has_next_page);
        if(!this.activity.has_next_page) {
            this.activity.category2IsLoading = false;
            if(this.activity.onLoadingListener != null) {
                this.activity.onLoadingListener.onLoadingFinished();
            }
        }
        else {
            if(this.activity.onLoadingListener != null) {
                this.activity.onLoadingListener.onLoadingStarted();
            }

            this.activity.getBpList(true, this.activity.index);
        }
    }
}

// Stand-in for the Mugen load-more library (not served by a registry): the attacher.
// setLoadMoreEnabled turns load-more on or off, setLoadMoreOffset sets how many items before the end
// it fires. It asks for more when the last visible item comes within that offset of the end.
package com.mugen.attachers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mugen.MugenCallbacks;

public class BaseAttacher {
    private final RecyclerView recyclerView;
    private final MugenCallbacks callbacks;
    private boolean enabled = true;
    private int offset = 2;

    public BaseAttacher(RecyclerView recyclerView, MugenCallbacks callbacks) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
    }

    public void attach() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                check();
            }
        });
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLoadMoreOffset(int offset) {
        this.offset = offset;
    }

    private void check() {
        if (!enabled || callbacks.isLoading() || callbacks.hasLoadedAllItems()) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Any other layout manager makes load-more never fire here, though the library also
        // handles StaggeredGridLayoutManager; a GridLayoutManager passes, being a
        // LinearLayoutManager.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int count = manager.getItemCount();
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (count > 0 && last != RecyclerView.NO_POSITION && last >= count - 1 - offset) {
            callbacks.onLoadMore();
        }
    }
}

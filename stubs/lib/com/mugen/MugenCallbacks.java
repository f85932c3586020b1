// Stand-in for the Mugen load-more library (not served by a registry): the callbacks the app
// implements.
package com.mugen;

public interface MugenCallbacks {
    void onLoadMore();

    boolean isLoading();

    boolean hasLoadedAllItems();
}

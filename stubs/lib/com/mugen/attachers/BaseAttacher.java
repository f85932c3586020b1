// Stand-in for the Mugen load-more library (not served by a registry): the attacher under its
// long name; the same object as com.mugen.a.a_2.
package com.mugen.attachers;

import android.support.v7.widget.RecyclerView;

import com.mugen.MugenCallbacks;
import com.mugen.a.a_2;

public class BaseAttacher extends a_2 {
    public BaseAttacher(RecyclerView recyclerView, MugenCallbacks callbacks) {
        super(recyclerView, callbacks);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        a(enabled);
    }

    public void setLoadMoreOffset(int offset) {
        a(offset);
    }
}

// Stand-in for the Mugen load-more library (not served by a registry): with(list, callbacks)
// .start() attaches load-more on scroll to the list.
package com.mugen;

import android.support.v7.widget.RecyclerView;

import com.mugen.attachers.BaseAttacher;

public class Mugen {
    private final RecyclerView recyclerView;
    private final MugenCallbacks callbacks;

    private Mugen(RecyclerView recyclerView, MugenCallbacks callbacks) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
    }

    public static Mugen with(RecyclerView recyclerView, MugenCallbacks callbacks) {
        return new Mugen(recyclerView, callbacks);
    }

    public BaseAttacher start() {
        BaseAttacher attacher = new BaseAttacher(recyclerView, callbacks);
        attacher.attach();
        return attacher;
    }
}

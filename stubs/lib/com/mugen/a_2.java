// Stand-in for the Mugen load-more library (not served by a registry), under the short name the
// app calls: a_2.a(list, callbacks).a() is Mugen.with(list, callbacks).start().
package com.mugen;

import android.support.v7.widget.RecyclerView;

public class a_2 {
    private final Mugen mugen;

    private a_2(Mugen mugen) {
        this.mugen = mugen;
    }

    public static a_2 a(RecyclerView recyclerView, MugenCallbacks callbacks) {
        return new a_2(Mugen.with(recyclerView, callbacks));
    }

    public com.mugen.a.a_2 a() {
        return mugen.start();
    }
}

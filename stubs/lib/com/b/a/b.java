// Stand-in for an analytics agent known only by its short name (no artifact can be had): the app's
// page and event reports go nowhere.
package com.b.a;

import android.content.Context;

public class b {
    public static void a(Context context) {
    }

    public static void a(Context context, String event) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }
}

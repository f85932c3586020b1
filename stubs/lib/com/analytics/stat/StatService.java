// Stand-in for an analytics service (not served by a registry): page pause/resume reports go
// nowhere.
package com.analytics.stat;

import android.content.Context;

public class StatService {
    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}

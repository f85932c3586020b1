// Stand-in for an analytics agent (not served by a registry): event reports go nowhere.
package com.stats.agent;

import android.content.Context;

public class StatsAgent {
    public static void onEvent(Context context, String event) {
    }
}

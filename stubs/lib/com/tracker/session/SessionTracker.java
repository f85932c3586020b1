// Stand-in for an analytics session tracker (not served by a registry): the interval setting is
// accepted and nothing is tracked.
package com.tracker.session;

public class SessionTracker {
    public static void setInterval(long millis) {
    }
}

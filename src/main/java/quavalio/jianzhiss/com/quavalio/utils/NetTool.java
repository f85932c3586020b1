/*
 * Reports on the active network through ConnectivityManager. isConntected() checks that a network
 * exists and is connected, GetNetworkType() names it, and both share the null-safe lookup in
 * activeNetwork().
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetTool {

    public static boolean isConntected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // getActiveNetworkInfo returns null when there is no default network; a network that
        // exists but is still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "MOBILE", another type name, or "" with no connection.
     */
    public static String GetNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        // Any other type, such as Ethernet, returns the system's type name as it is.
        return info.getTypeName();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated like having no network, so both callers answer "not
        // connected".
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

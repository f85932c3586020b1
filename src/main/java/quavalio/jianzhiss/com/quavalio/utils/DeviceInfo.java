/*
 * Builds the common request values from the device and the package. cid() creates a random install
 * id once and stores it through DataUtils, and deviceID() falls back to that id when ANDROID_ID is
 * empty, so on such devices both return the same value. t() gives epoch seconds, v() and vName()
 * read the version name from the package manager, and channelName() reads the CHANNEL meta-data.
 * compareVersion() orders dotted names with versionPart(), which turns each missing or unparsable
 * part into 0.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The common parameters every request carries: client id, device id, OS version, time, app version
 * and channel.
 */
public class DeviceInfo {

    /**
     * Manifest meta-data that names the channel; "official" when it is absent.
     */
    public static final String CHANNEL_KEY = "CHANNEL";

    /**
     * Install id: made once, then kept in the preferences.
     */
    public static String cid(Context context) {
        // An empty or absent stored id is replaced, and later calls read the stored value, so the
        // id stays fixed for as long as it stays stored.
        String cid = DataUtils.getCID(context);
        if (TextUtils.isEmpty(cid)) {
            // A UUID with its dashes removed is 32 lowercase hex digits.
            cid = UUID.randomUUID().toString().replace("-", "");
            DataUtils.storeCID(context, cid);
        }
        return cid;
    }

    /**
     * ANDROID_ID, or the install id when the system gives none.
     */
    public static String deviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? cid(context) : id;
    }

    public static String osv() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Seconds since the epoch.
     */
    public static String t() {
        // Integer division truncates: 12999 ms gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * The app's version name, as sent in the v parameter.
     */
    public static String v(Context context) {
        return vName(context);
    }

    public static String vName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none; returning "" spares callers a null
            // check.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares two dotted version names part by part as numbers, so that 1.10 is newer than 1.9; a
     * missing or non-numeric part counts as 0. Above 0 when a is the newer.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Example: "1.10" against "1.9" gives 1-1=0 at part 0 and 10-9=1 at part 1, so the
            // result is 1. "2.0" against "2" is 0, because the missing part counts as 0.
            int diff = versionPart(x, i) - versionPart(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        try {
            // trim() lets " 3" parse, while "3a" throws and counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String channelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // get() returns the raw value, so a numeric meta-data such as 5 arrives as an Integer
            // and String.valueOf turns it into "5".
            if (metaData != null && metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the meta-data is missing or the package lookup fails.
        return "official";
    }
}

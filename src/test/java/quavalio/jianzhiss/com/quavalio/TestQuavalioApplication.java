/*
 * Makes Robolectric start the app on a device whose external storage already reads as mounted.
 */
package quavalio.jianzhiss.com.quavalio;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The application Robolectric runs in every test (it picks a "Test" + application class by name): the
 * app itself, on a device whose external storage is mounted, as the app's cache and log files expect.
 */
public class TestQuavalioApplication extends QuavalioApplication {

    @Override
    public void onCreate() {
        // This has to come before super.onCreate(), so that the app's own startup code already
        // sees mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}

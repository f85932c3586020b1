/*
 * Tests the update flow against a StubServer. setUp pins the installed version to 1.9 and has the
 * server advertise 1.10 with a download URL and the SHA-1 of APK. Each test drives real activities
 * under Robolectric, presses the update dialog, and reads back what the DownloadManager shadow was
 * asked to enqueue. apk and downloadComplete act as the download manager: they write bytes where
 * the app expects the finished file, then broadcast completion under the id the app stored.
 * tearDown resets the static WebUrlBuilder.testMode, which one test turns on, so it cannot reach
 * later tests in the same JVM.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.activity.SettingActivity;
import quavalio.jianzhiss.com.quavalio.activity.UpdateVersionActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.fragment.DialogUpdate;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.stubserver.StubServer;

/** The update check, the update screen with the developer mode, and the settings page. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * These bytes start with the zip signature 'P','K',3,4. Their SHA-1 is the checksum the server
     * advertises, so only these exact four bytes pass the app's check.
     */
    private static final byte[] APK = {'P', 'K', 3, 4};
    private StubServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, which tearDown stops.
        server = Launch.startServer();
        url = server.baseUrl() + "download/app.apk";
        // 1.10 is newer than the installed 1.9, though it sorts before it as text.
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager reports this versionName to the app as the installed
        // version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        // The checksum becomes 40 zero-padded lowercase hex digits. SHA-1 gives 20 bytes,
        // BigInteger(1, …) reads them as a positive number and drops leading zero bytes, and %040x
        // puts those zeros back.
        server.setVersionInfo("1.10", "修复了一些问题", url,
                String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(APK))));
    }

    @After
    public void tearDown() {
        // testMode is static, so without this reset the developer API mode switched on in one test
        // would change the URLs of every later test.
        WebUrlBuilder.testMode = false;
        Launch.stopServer(server);
    }

    /**
     * Stands in for the finished download by writing bytes to the path under the app's external
     * files dir where the test expects the app to look. The parent folder is created first because
     * it may not exist yet.
     */
    private static File apk(Activity a, byte[] bytes) throws Exception {
        File file = new File(a.getExternalFilesDir(null), "jianzhiss/jianzhiss.apk");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * Fakes the system's completion broadcast, using the id the app saved when it enqueued. It
     * then idles the main looper so the receiver has run before the caller asserts anything.
     */
    private static void downloadComplete(Activity a) {
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DataUtils.getDownloadId(a)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Requires exactly one enqueued request, then returns its URI, looked up by the id the app
     * stored.
     */
    private static String enqueuedUrl(Activity a) {
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        return shadowOf(dm.getRequest(DataUtils.getDownloadId(a))).getUri().toString();
    }

    /** J45: on Wi-Fi MainActivity offers the new version; only a download with the server's SHA-1 is installed. */
    @Test
    public void mainOffersNewVersionAndInstallsOnlyAMatchingDownload() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports a connected Wi-Fi network before MainActivity is built, because the
        // update offer is expected on Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check runs asynchronously against the server, so the test polls until the update
        // dialog appears.
        Launch.awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof DialogUpdate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Launch.texts(dialog.getWindow().getDecorView(), false).contains("修复了一些问题"));
        // Pressing go should enqueue the advertised URL and close the dialog.
        dialog.findViewById(R.id.update_go).performClick();
        assertEquals(url, enqueuedUrl(main));
        assertFalse(dialog.isShowing());

        // First a file whose SHA-1 does not match: the app must delete it and start no installer.
        File file = apk(main, new byte[] {'b', 'a', 'd'});
        downloadComplete(main);
        assertFalse(file.exists());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Then the matching bytes: completion now starts an ACTION_VIEW intent.
        apk(main, APK);
        downloadComplete(main);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** J22, J26, J27: the Me tab's update row, its download and developer mode, then the developer rows. */
    @Test
    public void updateScreenDownloadsAndItsLongPressOpensTheDeveloperRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(3).performClick();
        // Waits until the version check has shown the new-version tip on the Me tab, which is
        // child 3 of the tab layout.
        Launch.awaitTrue(() -> main.findViewById(R.id.new_version_tip).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.drawer_updateapp).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        UpdateVersionActivity update = (UpdateVersionActivity) Launch.start(open);
        assertTrue(Launch.texts(update.getWindow().getDecorView(), false).contains("最新版本：1.10"));
        TextView button = (TextView) update.findViewById(R.id.version_button);
        // A long press turns on developer mode. performLongClick returns true only when a listener
        // consumed the press.
        assertTrue(button.performLongClick());
        assertEquals("已开启后门模式", ShadowToast.getTextOfLatestToast());
        // A plain click then opens the update dialog. Its go button enqueues the download and
        // leaves the button disabled, reading 下载中.
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.update_go).performClick();
        assertEquals(url, enqueuedUrl(update));
        assertEquals("下载中", button.getText().toString());
        assertFalse(button.isEnabled());

        update.finish();
        // After the update screen is finished, MainActivity gets its result as cancelled; the
        // developer rows are expected to be visible after that.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_url).getVisibility());
        main.findViewById(R.id.ll_api).performClick();
        // optionB in the API dialog switches to test mode. The app then fetches user/getConfig
        // from the server again, which is what the test waits for.
        ShadowDialog.getLatestDialog().findViewById(R.id.optionB).performClick();
        assertTrue(WebUrlBuilder.testMode);
        Launch.awaitTrue(() -> server.requests().contains("user/getConfig"));

        main.findViewById(R.id.ll_url).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edt_enter_webview_url)).setText(" http://h5.example/a ");
        ask.findViewById(android.R.id.button1).performClick();
        // Runs whatever the confirm button posted to the main thread before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/a", web.getStringExtra("url"));
    }

    /** J43: a logged-in user sees the update tip and logs out through the quit row. */
    @Test
    public void settingsShowTheTipAndLogOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A server-issued token stored as the cookie makes the settings page see a logged-in user.
        DataUtils.storeCookie(app, server.issueToken("13800138000"));
        // The stored version 9.9 is newer than the installed 1.9, so the tip shows.
        DataUtils.storeVersionInfo(app, "{\"new_version\":\"9.9\"}");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.update_version_tip).getVisibility());
        setting.findViewById(R.id.setting_quit).performClick();
        // tv_option_first confirms the logout. The cookie is cleared off the main thread, hence
        // the wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_first).performClick();
        Launch.awaitTrue(() -> DataUtils.getCookie(setting).isEmpty());
        // Once the user is logged out the quit row is hidden, but the update row still opens
        // UpdateVersionActivity.
        assertEquals(View.GONE, setting.findViewById(R.id.setting_quit_layout).getVisibility());
        setting.findViewById(R.id.setting_update_version).performClick();
        assertEquals(UpdateVersionActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Shared helpers run activities under Robolectric the way Android would: the launcher first, then
 * each activity the current one starts. The server helpers set both the system property and
 * Constants, because the app reads its API address from them. await is the waiting loop behind
 * every asynchronous check. It pumps the main looper in step with real time, so answers from the
 * stub server's threads get delivered. texts gathers a view tree's visible strings for the tests
 * to match rows and tabs against.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import quavalio.jianzhiss.com.quavalio.config.Constants;
import quavalio.stubserver.StubServer;

/**
 * Starts activities as Android does under Robolectric: the manifest's launcher, then each activity
 * that the current one starts. Shared by StartTest and the start command (StartApp).
 */
final class Launch {

    private Launch() {
    }

    /** Starts the stub server on this machine and points the app's API setting at it. */
    static StubServer startServer() {
        StubServer server = StubServer.start();
        // Set before any activity is created, so the app's API address points at the stub server.
        System.setProperty("quavalio.api", server.baseUrl());
        // Constants reads the setting once per class loader, which Robolectric keeps across tests.
        Constants.QUAVALIO_DOMAIN = server.baseUrl();
        return server;
    }

    static void stopServer(StubServer server) {
        // Only the property is cleared; Constants.QUAVALIO_DOMAIN keeps this server's address
        // until the next startServer.
        System.clearProperty("quavalio.api");
        server.stop();
    }

    /**
     * The activity the manifest names for MAIN/LAUNCHER, created, started and resumed; a tap on the
     * launcher leaves the windows in touch mode.
     */
    static Activity launcher() {
        new Instrumentation().setInTouchMode(true);
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) {
        try {
            // Works only for intents with an explicit component; the class is loaded by name, and
            // asSubclass throws ClassCastException if it is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the activity to start another one, and starts that. */
    static Activity next(Activity from) throws Exception {
        // Waits up to six seconds without checking await's result; a timeout surfaces as the
        // assertNotNull below.
        await(() -> shadowOf(from).peekNextStartedActivity() != null, 6000);
        // getNextStartedActivity consumes the intent, so a later call waits for a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        return start(intent);
    }

    /**
     * Runs the main looper, where Volley and runOnUiThread deliver, until done or the time is up;
     * its clock moves on with the real one, so that layout passes and animations run.
     */
    static boolean await(Callable<Boolean> done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked first, so a state already reached costs no wait. Each round
        // then sleeps 20 ms of real time and moves the looper clock by the same, so server threads
        // can answer and timed main-thread work runs.
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                // Returning false rather than throwing lets answerAfterViewIsGone use an
                // always-false condition as a plain one-second pause.
                return false;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return true;
    }

    static void awaitTrue(Callable<Boolean> done) throws Exception {
        // The limit is six seconds; a timeout fails the test here.
        assertTrue(await(done, 6000));
    }

    /** Texts of the shown TextViews under root; onScreen keeps those inside the window. */
    static List<String> texts(View root, boolean onScreen) {
        List<String> out = new ArrayList<>();
        collect(root, onScreen, out);
        return out;
    }

    private static void collect(View v, boolean onScreen, List<String> out) {
        // A view that is not shown prunes its whole subtree; with onScreen, a view with no visible
        // part in the window is dropped along with its children.
        if (!v.isShown() || (onScreen && !v.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        // Empty texts are skipped; the order is depth-first, each parent before its children.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), onScreen, out);
            }
        }
    }
}

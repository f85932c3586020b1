/*
 * Drives the favourites screen under Robolectric against a stub server that each test starts fresh
 * and stops afterwards. setUp seeds two favourites over HTTP, using a token the server issues for
 * PHONE, so every test begins with the same app and category in the list. The helpers reach the
 * screen through the main activity's fourth tab and its collect row. They then find, tap or count
 * rows by the texts inside the RecyclerView's attached children. Server answers are handled on the
 * main looper, so every check on the screen waits through Launch.awaitTrue rather than asserting
 * at once.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import quavalio.jianzhiss.com.quavalio.activity.DeclareActivity;
import quavalio.jianzhiss.com.quavalio.activity.FavourteActivity;
import quavalio.jianzhiss.com.quavalio.activity.LoginActivity;
import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.stubserver.StubServer;

/** Favourites from the Me tab (J19) and their screen (J32–J34) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {
    /**
     * APP and CATEGORY are the row texts the tests expect for app 104 and category 111, the two
     * favourites seeded in setUp; rows are found by these texts, so they must match what the
     * server returns.
     */
    private static final String PHONE = "13800138000", APP = "云文档", CATEGORY = "天使投资";
    private StubServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Launch.startServer also points the app's API address at this server, so it has to run
        // before any activity is built.
        server = Launch.startServer();
        app = RuntimeEnvironment.getApplication();
        // two favourites through the server's own my/collect path: app 104 and category 111
        collect("type=app&id=104", "type=category&id=111");
    }

    /**
     * Each query gets the token appended; the stream is opened and closed only to send the
     * request, and the body is never read.
     */
    private void collect(String... queries) throws Exception {
        // The token is issued for PHONE, the same user the screen later logs in as, so the seeded
        // favourites belong to that user; encoding keeps any reserved characters in it intact
        // inside the query.
        String token = URLEncoder.encode(server.issueToken(PHONE), "UTF-8");
        for (String q : queries) {
            // openStream returns only after the server has answered, so the favourites exist
            // before the caller goes on.
            new URL(server.baseUrl() + "my/collect?" + q + "&token=" + token).openStream().close();
        }
    }

    @After
    public void tearDown() {
        // Besides stopping the server, this clears the API system property that startServer set.
        Launch.stopServer(server);
    }

    /**
     * setup creates, starts and resumes the activity. Clicking the fourth tab and then its collect
     * row either starts the favourites screen, or, when no one is logged in, starts login for a
     * result. The method returns without waiting, and the caller takes the started activity from
     * the shadow.
     */
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(3).performClick();
        main.findViewById(R.id.drawer_collect).performClick();
        return main;
    }

    /** Logged in, the Me tab's row opens the screen. */
    private FavourteActivity open() throws Exception {
        // With a token stored as the cookie and the mobile stored before the row is clicked, the
        // app treats PHONE as logged in, so the row starts the favourites screen rather than
        // login.
        DataUtils.storeCookie(app, server.issueToken(PHONE));
        DataUtils.storeMobile(app, PHONE);
        // Launch.next waits for whatever the main activity started and builds it; the cast fails
        // the test if login was started instead.
        return (FavourteActivity) Launch.next(meTab());
    }

    /** The screen, once it shows both favourites. */
    private FavourteActivity favourites() throws Exception {
        FavourteActivity fav = open();
        // The list arrives asynchronously; containsAll, unlike equals, passes whatever order the
        // two rows come in.
        Launch.awaitTrue(() -> shown(fav).containsAll(Arrays.asList(APP, CATEGORY)));
        return fav;
    }

    private static RecyclerView list(Activity fav) {
        return fav.findViewById(R.id.favourite_recyclerview);
    }

    /** The names of the rows on screen. */
    private static List<String> shown(Activity fav) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(fav);
        // Only attached children are read, so rows not yet laid out or scrolled away are missing
        // from the names.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_favourite_title)).getText().toString());
        }
        return names;
    }

    /**
     * A row matches if any shown text inside it equals name, not only its title, and the first
     * such row wins; throwing rather than returning null makes a missing row fail with its name.
     */
    private static View row(Activity fav, String name) {
        RecyclerView list = list(fav);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Launch.texts(list.getChildAt(i), false).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /**
     * Returns "" while the empty-state layout is hidden, so callers can check with "" that the
     * message has gone; otherwise returns the message text view's content.
     */
    private static String message(Activity fav) {
        return fav.findViewById(R.id.server_nothing_layout).getVisibility() != View.VISIBLE ? ""
                : ((TextView) fav.findViewById(R.id.favourite_text1)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the recorded start, so a second tap in the same test waits
     * for its own intent and not the previous one; the target has to be the web view activity.
     */
    private static Intent tapped(Activity fav, String name) throws Exception {
        row(fav, name).performClick();
        Launch.awaitTrue(() -> shadowOf(fav).peekNextStartedActivity() != null);
        Intent it = shadowOf(fav).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), it.getComponent().getClassName());
        return it;
    }

    /** J19: logged out, the row asks for login first; the login's result opens the favourites. */
    @Test
    public void loggedOutRowLogsInThenOpensFavourites() throws Exception {
        MainActivity main = meTab();
        // peek leaves the for-result request queued so Launch.next can still take it; the intent
        // is kept to hand the login's result back against the same request.
        Intent toLogin = shadowOf(main).peekNextStartedActivityForResult().intent;
        LoginActivity login = (LoginActivity) Launch.next(main);
        ((EditText) login.findViewById(R.id.login_user_name_et)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("abc123");
        login.findViewById(R.id.login_login_btn).performClick();
        // Login goes through the stub server, so the activity finishes only once its answer has
        // been handled.
        Launch.awaitTrue(login::isFinishing);
        // Robolectric does not pass the result back by itself; handing main the login's result
        // code is what makes it start the favourites screen next.
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        FavourteActivity fav = (FavourteActivity) Launch.next(main);
        Launch.awaitTrue(() -> shown(fav).containsAll(Arrays.asList(APP, CATEGORY)));
    }

    /** J32: an app opens its page, a category its ranking page with its declaration. */
    @Test
    public void listsBothAndOpensAnAppOrACategoryRanking() throws Exception {
        FavourteActivity fav = favourites();
        // requests() holds the paths the server has received, so this proves the list came from
        // the server.
        assertTrue(server.requests().contains("my/getCollectionList"));
        assertEquals(server.baseUrl() + "h5/provider?id=104", tapped(fav, APP).getStringExtra("url"));
        Intent ranking = tapped(fav, CATEGORY);
        // The URL doubles as the failure message; only its ending is compared.
        assertTrue(ranking.getStringExtra("url"), ranking.getStringExtra("url").endsWith("h5/ranking?category_id=111"));
        // 0 is returned when the extra is absent, so a missing categoryId fails the check.
        assertEquals(111, ranking.getIntExtra("categoryId", 0));
        // the ranking page's 声明 shows its category's declaration
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, ranking).setup().get();
        // The menu opens a dialog, and its edit entry, reached through getLatestDialog, starts the
        // declaration screen.
        page.findViewById(R.id.webmenu_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_main_menu_edit).performClick();
        Launch.awaitTrue(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(DeclareActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** J32's paging: twenty a page; scrolling to the end asks for the next one. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // setUp's two favourites, plus seven apps here and twelve categories below, make 21: one
        // more than a page of twenty.
        for (String id : "101 102 103 105 106 107 108".split(" ")) collect("type=app&id=" + id);
        for (String id : "1 2 11 12 21 22 112 121 211 212 221 222".split(" ")) collect("type=category&id=" + id);
        RecyclerView list = list(open());
        // The first page holds 20 of the 21, so the count stays at 20 until the next page is
        // requested.
        Launch.awaitTrue(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        // Scrolling to the last loaded row requests the next page, which adds the single favourite
        // left.
        Launch.awaitTrue(() -> list.getAdapter().getItemCount() == 21);
    }

    /** J33: the keyboard's search keeps the matching name (a tap opens that one), none shows the message, clearing restores. */
    @Test
    public void searchFiltersLocallyAndClearingRestores() throws Exception {
        FavourteActivity fav = favourites();
        EditText box = fav.findViewById(R.id.search_edittext);
        shadowOf(fav).setCurrentFocus(box); // Robolectric's activity doesn't track the focused view itself
        // The request count taken before searching lets the last assertion prove that searching
        // and clearing never called the server.
        int calls = server.requests().size();
        box.setText(APP);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Comparing with a one-element list checks that the category row is gone, not just that
        // the app is present.
        Launch.awaitTrue(() -> shown(fav).equals(Collections.singletonList(APP)));
        assertEquals(server.baseUrl() + "h5/provider?id=104", tapped(fav, APP).getStringExtra("url"));

        box.setText("不存在");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No row matches the text, so the empty-state layout shows the search's not-found message
        // at once, with no wait.
        assertEquals("您未收藏该内容", message(fav));
        fav.findViewById(R.id.search_del).performClick();
        // Clearing the box hides the empty-state layout again.
        assertEquals("", message(fav));
        Launch.awaitTrue(() -> shown(fav).containsAll(Arrays.asList(APP, CATEGORY)));
        // An unchanged count shows that the filtering ran on the already loaded list alone.
        assertEquals(calls, server.requests().size());
    }

    /** J34: long-press, then the dialog's delete removes it on the server and on screen; the last one gone shows the empty message. */
    @Test
    public void longPressDeletesOnServerAndScreen() throws Exception {
        FavourteActivity fav = favourites();
        // a finger held past the long-press time and lifted opens the dialog and not the page
        View app = row(fav, APP);
        // obtain(downTime 0, eventTime 0, action, x 1, y 1, metaState 0); the point lies inside
        // the row, so the view takes it as the start of a press.
        app.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moving the main looper's clock past the long-press timeout lets the long-press the view
        // has queued fire before the finger lifts; the extra 100 ms is margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        app.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // idle runs anything the up event queued, so a click that started the page would show up
        // in the null check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(fav).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_del).performClick();
        // The server keeps favourites as type:id strings; only the category should be left.
        Launch.awaitTrue(() -> server.favourites(PHONE).equals(Collections.singletonList("category:111")));
        Launch.awaitTrue(() -> shown(fav).equals(Collections.singletonList(CATEGORY)));

        // performLongClick calls the long-click listener directly, since the touch path is already
        // covered above.
        row(fav, CATEGORY).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_del).performClick();
        // Deleting the last favourite switches the message to the no-favourites text, which
        // differs from the search's not-found text.
        Launch.awaitTrue(() -> "您还没有任何收藏信息".equals(message(fav)));
        assertTrue(server.favourites(PHONE).isEmpty());
        assertFalse(shown(fav).contains(CATEGORY));
    }
}

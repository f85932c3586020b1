/*
 * Exercises the 常用 tab of the main screen and the add screen under Robolectric, with a stub server
 * for each test. openTab can store a stub-issued token and phone first. It then builds
 * MainActivity, switches the pager to the tab, and keeps the activity and the fragment in fields
 * for the test. The tests drive taps, searches, drags and key events. They check tile titles,
 * button labels, dialogs and toasts against the stub's recorded requests and stored shortcut ids,
 * and every wait goes through await.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quavalio.jianzhiss.com.quavalio.activity.AddCommonActivity;
import quavalio.jianzhiss.com.quavalio.activity.LoginActivity;
import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.adapter.CommonAdapter;
import quavalio.jianzhiss.com.quavalio.fragment.CommonFragment;
import quavalio.jianzhiss.com.quavalio.touchHelper.SimpleItemTouchHelperCallback;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.stubserver.StubServer;

/** The "常用" tab (J13–J15) and the add screen (J16) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {
    private static final String PHONE = "13800138000";
    private StubServer server;
    /**
     * Set by openTab; the tests use these for started intents and for the fragment's views.
     */
    private MainActivity main;
    private Fragment tab;

    @Before
    public void setUp() {
        server = Launch.startServer();
    }

    @After
    public void tearDown() {
        Launch.stopServer(server);
    }

    /** The main screen switched to the 常用 tab; its grid. */
    private RecyclerView openTab(boolean loggedIn) {
        Context app = RuntimeEnvironment.getApplication();
        if (loggedIn) {
            // These are stored in the application context before MainActivity is built, so the tab
            // loads as this user from the start.
            DataUtils.storeCookie(app, server.issueToken(PHONE));
            DataUtils.storeMobile(app, PHONE);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Picks the CommonFragment among the attached fragments; if several match, the last one
        // wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonFragment) {
                tab = f;
            }
        }
        return tab.getView().findViewById(R.id.recyclerView);
    }

    /** Runs the main looper until done; the machine may be slow. */
    private static void await(Callable<Boolean> done) throws Exception {
        // The test fails when Launch.await returns false, with 20000 passed as the limit.
        assertTrue(Launch.await(done, 20000));
    }

    /** The add message shows, and its own timer takes it away again. */
    private static void awaitMessage(String text) throws Exception {
        // The dialog is captured now, so the wait below follows this message even if another
        // dialog opens later.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(Launch.texts(shown.getWindow().getDecorView(), false).contains(text));
        await(() -> !shown.isShowing());
    }

    /** Tile titles in adapter order. */
    private static List<String> titles(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        // The adapter is checked on each pass, so no adapter gives an empty list. A position
        // without a laid-out holder gives null, so an equals check passes only once every tile is
        // drawn.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            out.add(h == null ? null : ((TextView) h.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    /** The row of a list whose texts hold text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Launch.texts(list.getChildAt(i), false).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + Launch.texts(list, false));
    }

    private static String action(RecyclerView list, String name) {
        // tv_action shows whether the row has been added; 已添加 marks one that already is.
        return ((TextView) row(list, name).findViewById(R.id.tv_action)).getText().toString();
    }

    /** J14, J16, J13: the add tile opens the add screen; a recommended and a searched provider are added; back on the tab both show and open. */
    @Test
    public void addedProvidersShowOnTheTab() throws Exception {
        RecyclerView grid = openTab(true);
        // The user starts with two shortcuts, and the add tile is always last.
        await(() -> titles(grid).equals(Arrays.asList("云文档", "星火天使", "添加")));
        row(grid, "添加").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AddCommonActivity.class.getName(), open.getComponent().getClassName());
        Activity add = Launch.start(open);

        RecyclerView recommend = add.findViewById(R.id.common_recommend_recycler);
        await(() -> Launch.texts(recommend, false).contains("远航创投"));
        // A provider that is already on the tab shows as added among the recommendations.
        assertEquals("已添加", action(recommend, "星火天使"));
        row(recommend, "远航创投").findViewById(R.id.tv_action).performClick();
        await(() -> "已添加".equals(action(recommend, "远航创投")));
        awaitMessage("已添加至常用");
        // recommend_change swaps in another batch of recommendations.
        add.findViewById(R.id.recommend_change).performClick();
        await(() -> Launch.texts(recommend, false).contains("任务看板"));

        EditText box = add.findViewById(R.id.searchEditText);
        RecyclerView tips = add.findViewById(R.id.search_brother_list);
        shadowOf(add).setCurrentFocus(box);
        box.setText("原型");
        await(() -> tips.getVisibility() == View.VISIBLE && tips.getChildCount() > 0);
        // The IME search action runs the full search, which is separate from the tips shown while
        // typing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = add.findViewById(R.id.search_result_recyclerview);
        await(() -> results.getChildCount() > 0 && Launch.texts(results, false).contains("原型工坊"));
        row(results, "原型工坊").findViewById(R.id.tv_action).performClick();
        await(() -> "已添加".equals(action(results, "原型工坊")));
        awaitMessage("已添加至常用");
        // Shortcut ids in order: 104 and 101 from the start, then 102 for 远航创投 and 106 for 原型工坊,
        // each appended at the end.
        assertEquals(Arrays.asList("104", "101", "102", "106"), server.shortcuts(PHONE));

        // nothing found: the shown results are told that they were emptied, then the hot searches show
        boolean[] emptied = {false};
        // The observer records any onChanged call, which a notifyDataSetChanged on the results
        // adapter triggers.
        results.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptied[0] = true;
            }
        });
        box.setText("zzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> add.findViewById(R.id.search_hot_layout).getVisibility() == View.VISIBLE);
        // A search that finds nothing must notify the shown results before the hot searches
        // appear.
        assertTrue(emptied[0]);
        // a search after the hot list shows its own results
        box.setText("原型");
        await(() -> tips.getVisibility() == View.VISIBLE && tips.getChildCount() > 0);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> results.isShown() && add.findViewById(R.id.search_hot_layout).getVisibility() == View.GONE
                && !results.hasPendingAdapterUpdates());
        assertEquals(1, results.getChildCount());
        assertTrue(Launch.texts(results, false).toString(), Launch.texts(results, false).contains("原型工坊"));

        add.findViewById(R.id.search_cancel).performClick();
        assertTrue(add.isFinishing());
        // Robolectric does not deliver the finished screen's result on its own, so it is handed to
        // main here.
        shadowOf(main).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The new tiles are inserted before the add tile, in the order they were added.
        await(() -> titles(grid).equals(Arrays.asList("云文档", "星火天使", "远航创投", "原型工坊", "添加")));

        row(grid, "原型工坊").performClick();
        // Tapping 原型工坊 shows the toast for a missing address instead of opening a page.
        assertEquals("未找到url地址", ShadowToast.getTextOfLatestToast());
        row(grid, "远航创投").performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is baseUrl + "h5/provider?id=" + the provider id (102 here).
        assertEquals(server.baseUrl() + "h5/provider?id=102", page.getStringExtra("url"));
    }

    /** J15: long-press enters edit mode; a drag reorders on the server, the add tile stays last; a delete removes; Back leaves edit mode. */
    @Test
    public void editModeReordersAndDeletes() throws Exception {
        RecyclerView grid = openTab(true);
        await(() -> titles(grid).equals(Arrays.asList("云文档", "星火天使", "添加")));
        row(grid, "云文档").performLongClick();
        // A long-press enters edit mode, which shows each tile's ll_feed_layout control.
        await(() -> row(grid, "星火天使").findViewById(R.id.ll_feed_layout).isShown());

        // onMove is called directly, on a callback built on the grid's adapter, in place of a
        // touch drag.
        SimpleItemTouchHelperCallback drag = new SimpleItemTouchHelperCallback((CommonAdapter) grid.getAdapter());
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(1));
        // Moving position 0 onto 1 swaps the two tiles and sends the order 101, 104 to the server.
        await(() -> server.shortcuts(PHONE).equals(Arrays.asList("101", "104")));
        // the server's order can show before the main looper has drawn a frame; as on a device, the move
        // is laid out (the holders' positions updated) before the next tap
        await(() -> titles(grid).equals(Arrays.asList("星火天使", "云文档", "添加")) && !grid.hasPendingAdapterUpdates());
        // A move onto the add tile at position 2 is refused, so the titles stay the same.
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(2));
        assertEquals(Arrays.asList("星火天使", "云文档", "添加"), titles(grid));

        // In edit mode, ll_feed_layout deletes its tile on the server and in the grid.
        row(grid, "星火天使").findViewById(R.id.ll_feed_layout).performClick();
        await(() -> server.shortcuts(PHONE).equals(Arrays.asList("104")));
        await(() -> titles(grid).equals(Arrays.asList("云文档", "添加")));

        // A Back key sent to the tab's view leaves edit mode and hides the delete controls.
        tab.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(() -> !row(grid, "云文档").findViewById(R.id.ll_feed_layout).isShown());
        // a second long-press shows a second dialog; the first one's button leaves edit mode and closes both
        row(grid, "云文档").performLongClick();
        Dialog first = ShadowDialog.getLatestDialog();
        row(grid, "云文档").performLongClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Confirming in the first dialog must close both dialogs and leave edit mode, so the next
        // tap opens the page.
        first.findViewById(R.id.ll_option_confirm).performClick();
        assertFalse(first.isShowing() || second.isShowing());
        row(grid, "云文档").performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J16 opened with a keyword while offline: the no-network layout shows; once online, a typed search runs. */
    @Test
    public void offlineStartSearchesOnceOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The keywords extra asks the screen to search at start; offline, it shows no_net instead.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddCommonActivity.class).putExtra("keywords", "天使");
        AddCommonActivity add = Robolectric.buildActivity(AddCommonActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, add.findViewById(R.id.no_net).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        EditText box = add.findViewById(R.id.searchEditText);
        shadowOf(add).setCurrentFocus(box);
        box.setText("原型");
        RecyclerView tips = add.findViewById(R.id.search_brother_list);
        await(() -> tips.getVisibility() == View.VISIBLE && tips.getChildCount() > 0);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = add.findViewById(R.id.search_result_recyclerview);
        // After reconnecting, a typed search goes through without restarting the screen.
        await(() -> Launch.texts(results, false).contains("原型工坊"));
    }

    /** J13: a next page that comes back empty, as when entries went elsewhere meanwhile, keeps the loaded tiles. */
    @Test
    public void emptyNextPageKeepsTheTiles() throws Exception {
        RecyclerView grid = openTab(true);
        await(() -> titles(grid).equals(Arrays.asList("云文档", "星火天使", "添加")));
        ((CommonFragment) tab).hasMoreData = true;
        // A grid only 40 px high cannot show every tile, so it can scroll to the end that triggers
        // the next page.
        grid.getLayoutParams().height = 40;
        grid.requestLayout();
        await(() -> grid.getHeight() == 40);
        grid.scrollBy(0, 20);
        // the empty page's answer clears hasMoreData
        await(() -> !((CommonFragment) tab).hasMoreData);
        // One request for the first page and one for the empty next page.
        assertEquals(2, server.requests().stream().filter("my/getCommonList"::equals).count());
        // The two tiles and the add tile all stay.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    /** J14, J16 logged out: the add tile asks for login; the add screen refuses to add. */
    @Test
    public void loggedOutUserIsSentToLogin() throws Exception {
        RecyclerView grid = openTab(false);
        // Without a login, only the add tile shows.
        await(() -> titles(grid).equals(Arrays.asList("添加")));
        row(grid, "添加").performClick();
        assertEquals("您还未登录 不能使用常用", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Even logged out, the add screen opens and lists recommendations; only adding is refused.
        AddCommonActivity add = Robolectric.buildActivity(AddCommonActivity.class).setup().get();
        RecyclerView recommend = add.findViewById(R.id.common_recommend_recycler);
        await(() -> Launch.texts(recommend, false).contains("远航创投"));
        row(recommend, "远航创投").findViewById(R.id.tv_action).performClick();
        awaitMessage("请先进行登录才能使用添加功能");
        // The refusal happens before any add request is sent.
        assertFalse(server.requests().contains("my/addCommon"));
    }
}

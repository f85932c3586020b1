/*
 * Checks the app's start and its main screen under Robolectric, against a stub server started and
 * stopped around each test. The tests cover the first run through the guide, later runs straight
 * to MainActivity, the home feed shown offline from its cache, the shutdown of banner timers, and
 * the logged-in Me tab. They also cover adapter binding of provider cards and the main page list.
 * Screens are read through the texts collected from the window's decor view and compared with
 * FEED, the strings of a loaded home feed. The seen guide, a login token and network presence are
 * set through DataUtils or the shadow ConnectivityManager before the activity under test is built.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import com.andview.refreshview.XRefreshView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEdgeEffect;
import org.robolectric.util.ReflectionHelpers;

import quavalio.jianzhiss.com.quavalio.activity.GuideActivity;
import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.activity.SearchResultActivity;
import quavalio.jianzhiss.com.quavalio.activity.SplashActivity;
import quavalio.jianzhiss.com.quavalio.adapter.MainCategoryAdapter;
import quavalio.jianzhiss.com.quavalio.adapter.MainPageAdapter;
import quavalio.jianzhiss.com.quavalio.adapter.MainProviderAdapter;
import quavalio.jianzhiss.com.quavalio.adapter.MainProviderSingleAdapter;
import quavalio.jianzhiss.com.quavalio.entity.Category2Body;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.jianzhiss.com.quavalio.view.MyGridLayoutManager2;
import quavalio.jianzhiss.com.quavalio.fragment.ActiveFragment;
import quavalio.jianzhiss.com.quavalio.fragment.HomeFragment;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.TextTools;
import quavalio.stubserver.StubServer;

/**
 * The start from the manifest's launcher, the guide, and MainActivity's tabs against the stub
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Launch.startServer();
    }

    @After
    public void tearDown() {
        Launch.stopServer(server);
    }

    /** A provider card of the home groups, its provider, and a category of the grid. */
    private static final List<String> FEED = Arrays.asList("天使投资", "星火天使", "办公协作");

    /**
     * Reads the whole window rather than one fragment, so content loaded into any tab counts.
     */
    private static List<String> texts(Activity a) {
        return Launch.texts(a.getWindow().getDecorView(), false);
    }

    /**
     * Clicks the tab-th child of the tab layout, counting from 0, and returns the main pager so
     * the caller can check the page it moved to. For example, after tap(main, 2), getCurrentItem()
     * is 2.
     */
    private static ViewPager tap(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(tab).performClick();
        return (ViewPager) main.findViewById(R.id.viewpager);
    }

    /** Robolectric turns edge effects off; this shows the glow that a device shows at a pager's end. */
    @Implements(EdgeEffect.class)
    public static class GlowShadow extends ShadowEdgeEffect {
        /**
         * Returning 0 on every call gives each EdgeEffect the glow behavior. Only the guide test
         * installs this shadow, for its drag past the last page.
         */
        @Implementation
        @Override
        protected int getCurrentEdgeEffectBehavior() {
            return 0; // EdgeEffect.TYPE_GLOW
        }
    }

    /** J1, J2: the first run of a version stores the config and shows the guide; skip, or a drag past its end, opens MainActivity. */
    @Test
    @Config(shadows = GlowShadow.class)
    public void firstRunShowsGuideWhoseSkipOpensMain() throws Exception {
        // Nothing has marked the guide as seen yet, so the launcher takes the first-run path.
        Activity splash = Launch.launcher();
        assertTrue(splash instanceof SplashActivity);
        Activity guide = Launch.next(splash);
        assertTrue(guide instanceof GuideActivity);
        assertTrue(splash.isFinishing());
        // The stored config string must contain provider_list, showing that the config from the
        // stub was saved.
        assertTrue(DataUtils.getConfigBean(guide).contains("provider_list"));
        // the guide is seen: the next run of this version skips it
        assertFalse(DataUtils.getGuide(guide));

        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_spalsh);
        // There are three guide pages. skip must be INVISIBLE on page 1 and VISIBLE on the last
        // page, index 2.
        assertEquals(3, pager.getAdapter().getCount());
        View skip = guide.findViewById(R.id.skip);
        // With smoothScroll set to false the page changes at once, so the visibility check has no
        // animation pending.
        pager.setCurrentItem(1, false);
        assertEquals(View.INVISIBLE, skip.getVisibility());
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // a drag past the last page opens MainActivity
        for (int x = 250; x >= 50; x -= 50) {
            // The drag goes from x=250 to x=50 in 50-pixel steps: DOWN at 250, then MOVE at 200,
            // 150, 100 and 50. That is a 200-pixel leftward drag on the last page.
            int action = x == 250 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
        }
        // Lifting the finger ends the drag. getNextStartedActivity consumes the intent it started,
        // so the skip click below is checked on its own.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 100, 0));
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        skip.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** J1, J3, J4, J17: a later run opens MainActivity with the home feed; tab taps switch pages; back twice exits. */
    @Test
    public void nextRunOpensMainWithHomeFeedAndTabsSwitch() throws Exception {
        // Marks the guide as seen, so the launcher hands over to MainActivity.
        DataUtils.storeGuide(RuntimeEnvironment.getApplication());
        Activity launched = Launch.next(Launch.launcher());
        assertTrue(launched instanceof MainActivity);
        MainActivity main = (MainActivity) launched;
        // The feed loads asynchronously from the stub, so the test waits for all FEED texts.
        Launch.awaitTrue(() -> texts(main).containsAll(FEED));
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_main_title)).getText().toString());
        // the start rests on the home tab: nothing else was started
        assertNull(shadowOf(main).getNextStartedActivity());
        // a tap on the search box opens the search screen
        View box = main.findViewById(R.id.search_edittext);
        // A DOWN and then an UP at (1, 1), inside the box, form a tap sent as raw touch events,
        // not through performClick.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            box.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        assertEquals(SearchResultActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Tab 2 moves the pager to page 2, and that tab's activity list then loads from the stub.
        assertEquals(2, tap(main, 2).getCurrentItem());
        Launch.awaitTrue(() -> texts(main).contains("本周活动") && texts(main).contains("创业沙龙报名中"));
        assertEquals(3, tap(main, 3).getCurrentItem());
        // Logged out, the Me tab shows the login prompt and hides the quit row.
        assertTrue(texts(main).contains("登录/注册"));
        assertEquals(View.GONE, main.findViewById(R.id.drawer_quit).getVisibility());

        // back twice within 2 s exits
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** J3: the feed of a start is cached, so a later start without network shows it. */
    @Test
    public void feedOfOneStartShowsOfflineFromTheCache() throws Exception {
        // Deletes the three home cache files, so the first start must write them again. The wait
        // below needs each file to be non-empty, so the offline start cannot read a leftover
        // cache.
        List<File> files = Arrays.asList(new File(TextTools.cachePath, "home1.txt"),
                new File(TextTools.cachePath, "home2.txt"), new File(TextTools.cachePath, "home3.txt"));
        files.forEach(File::delete);
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launch.awaitTrue(() -> texts(online).containsAll(FEED) && files.stream().allMatch(f -> f.length() > 0));

        ConnectivityManager cm = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second MainActivity can only show FEED from the files
        // written above.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launch.awaitTrue(() -> texts(offline).containsAll(FEED));
    }

    /**
     * J3, J17: leaving the main screen within a second of an offline reload, or while loads run,
     * crashes nothing; each rebuild of the home page ends the last banner timer, and leaving ends it.
     */
    @Test
    public void leavingMainSoonCrashesNothingAndEndsTheBannerThread() throws Exception {
        // The controller is kept so the lifecycle can be driven to destroy at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        Launch.awaitTrue(() -> texts(main).containsAll(FEED));
        HomeFragment home = null;
        // Keeps the last HomeFragment found among MainActivity's fragments. If there is none, home
        // stays null and the field reads below throw.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) home = (HomeFragment) tab;
        }
        // The banner timer's executor is read by field name. This first instance is held so the
        // test can check it is shut down once a refresh rebuilds the page.
        ExecutorService first = ReflectionHelpers.getField(home, "mScheduledExecutorService");
        XRefreshView pull = (XRefreshView) main.findViewById(R.id.xrefreshview);
        View banner = main.findViewById(R.id.viewPager);
        // A pull refresh rebuilds the home page. The wait needs a new banner view and the feed
        // back before the first executor is checked.
        pull.startRefresh();
        Launch.awaitTrue(() -> main.findViewById(R.id.viewPager) != banner && texts(main).containsAll(FEED));
        assertTrue(first.isShutdown());

        // A second refresh is left running, the activities tab is opened, and the network is
        // dropped before both tabs' reload buttons are clicked. Loads are therefore still pending
        // when the screen is destroyed.
        pull.startRefresh();
        tap(main, 2);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that connectivity can be restored once the screen is gone.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment || tab instanceof ActiveFragment) {
                tab.getView().findViewById(R.id.no_net_reload).performClick();
            }
        }
        // the answers reach the main looper, which runs them only after the screen is gone
        Thread.sleep(500);
        screen.pause().stop().destroy();
        // A condition that never holds makes this wait the full 1.5 s, so the queued answers run
        // against the destroyed screen. A crash there fails the test.
        Launch.await(() -> false, 1500);
        shadowOf(cm).setActiveNetworkInfo(network);
        // The field is read again because a rebuild may have replaced the executor. Whichever one
        // is current must be shut down after destroy.
        assertTrue(((ExecutorService) ReflectionHelpers.getField(home, "mScheduledExecutorService")).isShutdown());
    }

    /** J13 and the Me tab of a logged-in user: the user's shortcuts, the masked phone, the account rows. */
    @Test
    public void loggedInUserSeesShortcutsAndAccountRows() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Logs in as this number before the activity exists, so the shortcuts and the Me tab load
        // as this user.
        DataUtils.storeCookie(app, server.issueToken("13800138000"));
        DataUtils.storeMobile(app, "13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(1, tap(main, 1).getCurrentItem());
        // Tab 1 shows the user's shortcuts, which load asynchronously from the stub.
        Launch.awaitTrue(() -> texts(main).containsAll(Arrays.asList("云文档", "星火天使", "添加")));
        tap(main, 3);
        // The phone number is shown masked, keeping the first three and last four digits:
        // 13800138000 becomes 138****8000.
        assertTrue(texts(main).contains("138****8000"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.drawer_quit).getVisibility());
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** J3's provider cards: a card that showed an app, bound again to the incubator, shows no type. */
    @Test
    public void incubatorBoundIntoAnAppsCardShowsNoType() {
        // A bare Activity hosts the adapters, so no app screen or network load is involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        ArrayList<MainProviderInfo> providers = new ArrayList<>(Arrays.asList(
                gson.fromJson("{route:'app',url:'u',logo:'" + server.baseUrl() + "img/p101.png',use_pv:'300',use_uv:'150'}", MainProviderInfo.class),
                gson.fromJson("{route:'incubator',url:'',logo:'" + server.baseUrl() + "img/p101.png',use_pv:'45',use_uv:'20'}", MainProviderInfo.class)));
        RecyclerView.Adapter<RecyclerView.ViewHolder> single = new MainProviderSingleAdapter(host, providers, null);
        RecyclerView.Adapter<RecyclerView.ViewHolder> group = new MainProviderAdapter(host, providers, 0, null, null);
        // Both card adapters are checked the same way: one holder is bound to the app and then
        // rebound to the incubator.
        for (RecyclerView.Adapter<RecyclerView.ViewHolder> adapter : Arrays.asList(single, group)) {
            RecyclerView.ViewHolder card = adapter.onCreateViewHolder(new FrameLayout(host), 0);
            adapter.onBindViewHolder(card, 0);
            // After the app bind, tv_actions_num holds only its label text.
            assertEquals("人添加", text(card, R.id.tv_actions_num));
            // After the rebind, title and subtitle hold the incubator's use_pv 45 and use_uv 20,
            // and tv_actions_num must be emptied rather than keep the app's text.
            adapter.onBindViewHolder(card, 1);
            assertEquals(Arrays.asList("45", "20", ""), Arrays.asList(text(card, R.id.tv_item_title),
                    text(card, R.id.tv_item_subtitle), text(card, R.id.tv_actions_num)));
        }
    }

    /** The main page list rebuilt: its new category row gets the grid's adapter, and the old banner row's timer stops. */
    @Test
    public void mainPageListRebuiltKeepsCategoriesAndStopsTheOldBannerTimer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A real list inside a laid-out activity, so RecyclerView creates and binds the holders
        // itself.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        ArrayList<Category2Body> categories = new ArrayList<>(Collections.singletonList(new Gson().fromJson("{category_id:'211',name:'办公协作',logo:'" + server.baseUrl() + "img/c211.png'}", Category2Body.class)));
        // One category and otherwise empty lists. Position 0 is the banner row and position 1 is
        // the category row.
        MainPageAdapter adapter = new MainPageAdapter(host, new ArrayList<>(), categories, new ArrayList<>(), null, null, null, null);
        list.setAdapter(adapter);
        // Layout happens on the main looper, so the test waits until the category holder exists.
        Launch.awaitTrue(() -> list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder banner = list.findViewHolderForAdapterPosition(0);
        // The banner holder's scheduler field is read by reflection. It must be running while the
        // row is in use.
        Field timer = banner.getClass().getDeclaredField("scheduler");
        timer.setAccessible(true);
        assertFalse(((ExecutorService) timer.get(banner)).isShutdown());

        // Removing the adapter and setting it again makes the list build new holders. The old
        // banner holder's scheduler must then be shut down.
        list.setAdapter(null);
        list.setAdapter(adapter);
        Launch.awaitTrue(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(((ExecutorService) timer.get(banner)).isShutdown());
        // The new category row's inner grid must get a MainCategoryAdapter, and that grid must
        // show the category name once it loads.
        RecyclerView grid = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_content_list);
        assertTrue(grid.getAdapter() instanceof MainCategoryAdapter);
        Launch.awaitTrue(() -> Launch.texts(grid, false).contains("办公协作"));
    }

    /** A list measured by its first item is measured while it has no items yet. */
    @Test
    public void firstItemMeasuredListMeasuresWhileEmpty() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new MyGridLayoutManager2() { });
        // An empty category list and a null context leave the list with no first item to measure
        // by.
        list.setAdapter(new MainCategoryAdapter(null, new ArrayList<>(), null));
        // The width is exactly 100 and the height unconstrained. With no items, measuring must
        // still finish and keep the exact width.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(100, list.getMeasuredWidth());
    }
}

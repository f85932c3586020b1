/*
 * Builds the ranking activity and the recommendation fragments directly inside plain host
 * activities, with the stub server behind them. Several tests detach a fragment while its request
 * is in flight and pump the looper so the answer, or a failure from an address where nothing
 * listens, arrives with the view gone. The ranking page reads its address from the system property
 * and the feed from Constants, so each test switches the one its screen uses and restores it. The
 * last two tests check BaseFragment's back-stack popping and ImageFragment's executor shutdown.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import quavalio.jianzhiss.com.quavalio.activity.RankingActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.config.Constants;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSub;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSubEntity;
import quavalio.jianzhiss.com.quavalio.fragment.BaseFragment;
import quavalio.jianzhiss.com.quavalio.fragment.ImageFragment;
import quavalio.jianzhiss.com.quavalio.fragment.RankingFragment;
import quavalio.jianzhiss.com.quavalio.fragment.RecommendFragment;
import quavalio.jianzhiss.com.quavalio.fragment.RecommendImageFragment;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.view.MenuPopuWindow;
import quavalio.jianzhiss.com.quavalio.view.jtabview.JTabRankingButton;
import quavalio.stubserver.StubServer;

/**
 * The legacy screens that no route reaches, started directly: the ranking (J46) and the
 * recommendation feed (J47).
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() {
        server = Launch.startServer();
    }

    @After
    public void tearDown() {
        Launch.stopServer(server);
    }

    private static List<String> texts(View v) {
        return Launch.texts(v, false);
    }

    /** J46: one tab and page per order key, each page ranked by its key; a row's star collects the provider. */
    @Test
    public void rankingShowsProvidersInOrderTabsAndStarCollects() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The stored token lets the star's collect request reach the server as PHONE.
        DataUtils.storeCookie(app, server.issueToken(PHONE));
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class,
                new Intent(app, RankingActivity.class).putExtra("categoryId", 21)).setup().get();
        ViewPager pager = (ViewPager) ranking.findViewById(R.id.ranking_viewpager);
        // The tabs exist only once the server's answer arrives; checking the adapter first keeps
        // getCount below from failing on null.
        Launch.awaitTrue(() -> pager.getAdapter() != null
                && texts(ranking.findViewById(R.id.layout_jtab)).equals(Arrays.asList("综合排名", "使用最多", "最新收录")));
        assertEquals(3, pager.getAdapter().getCount());
        // a tab shows and hides its notice mark
        JTabRankingButton tab = (JTabRankingButton) ((ViewGroup) ranking.findViewById(R.id.layout_jtab)).getChildAt(0);
        tab.setNoticeVisible();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.v_notice).getVisibility());
        tab.setNoticeGone();
        assertEquals(View.GONE, tab.findViewById(R.id.v_notice).getVisibility());

        // Both casts rely on the pager's adapter being RankingActivity.RankingFragmentAdapter;
        // page 0 and page 2 come from the first and third tabs.
        Fragment byRank = ((RankingActivity.RankingFragmentAdapter) pager.getAdapter()).getItem(0);
        Fragment newest = ((RankingActivity.RankingFragmentAdapter) pager.getAdapter()).getItem(2);
        // The first page must show rank numbers next to its names, and the newest page must hold
        // more than three texts, so both lists have loaded before they are compared.
        Launch.awaitTrue(() -> texts(byRank.getView()).containsAll(Arrays.asList("1.", "云文档", "2.", "任务看板", "3.", "协作白板"))
                && texts(newest.getView()).size() > 3);
        List<String> first = texts(newest.getView());
        // On the newest page the order differs from the first page's ranking, which shows that
        // each page is sorted by its own key.
        assertTrue(first.toString(), first.indexOf("协作白板") < first.indexOf("云文档"));

        RecyclerView rows = (RecyclerView) byRank.getView().findViewById(R.id.ranking_recycler);
        // The star on the first row collects app 104, which the server then lists among PHONE's
        // favourites.
        rows.getChildAt(0).findViewById(R.id.iv_ranking_collect).performClick();
        Launch.awaitTrue(() -> server.favourites(PHONE).contains("app:104"));

        // the menu's share: one sheet, once the share picture has loaded, with the category's share data
        new MenuPopuWindow(ranking, 300, 300, null, 0, 0, ranking).getContentView().findViewById(R.id.pop_share).performClick();
        Launch.awaitTrue(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sharewechat) != null);
        // The size is taken before the click, so the index picks out exactly the request this
        // click sends.
        int sent = WXAPIFactory.SENT_REQUESTS.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.sharewechat).performClick();
        assertEquals("办公协作榜单", ((SendMessageToWX.Req) WXAPIFactory.SENT_REQUESTS.get(sent)).message.title);
        // No other dialog with a share item may still be showing, which proves only one sheet was
        // opened.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown.findViewById(R.id.sharewechat) != null);
        }
    }

    /** J46: an offline pull-to-refresh stops its spinner; a list or a failure that comes after the page's view is gone is dropped. */
    @Test
    public void rankingPageStopsOfflineRefreshAndDropsLateAnswers() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RankingFragment page = RankingFragment.newInstance(null, "21", "1");
        FragmentManager fm = host.getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        // The first load goes to the running server; the view is detached while the request runs,
        // so the list arrives with no view.
        answerAfterViewIsGone(fm, page);
        // The next attach reloads from an address where nothing listens, so a failure arrives
        // after the following detach.
        System.setProperty("quavalio.api", NO_SERVER);
        fm.beginTransaction().attach(page).commitNow();
        answerAfterViewIsGone(fm, page);
        // Restoring the server's address lets the final attach load the list.
        System.setProperty("quavalio.api", server.baseUrl());
        fm.beginTransaction().attach(page).commitNow();
        Launch.awaitTrue(() -> texts(page.getView()).contains("云文档"));

        SwipeRefreshLayout pull = (SwipeRefreshLayout) page.getView().findViewById(R.id.swipe_refresh_widget);
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline; the saved NetworkInfo is put back
        // at the end of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
        pull.setRefreshing(true);
        page.onRefresh();
        // The spinner is checked at once, with no wait, so the offline refresh has to stop it
        // during onRefresh.
        assertFalse(pull.isRefreshing());
        shadowOf(cm).setActiveNetworkInfo(network);
    }

    /** J47: the recommendation feed shows each group from recommend/getRecommendList with its banners; a late answer is dropped; a recommendation's picture opens its page. */
    @Test
    public void recommendFeedShowsGroupsWithBanners() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecommendFragment feed = RecommendFragment.newInstance();
        FragmentManager fm = host.getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, feed).commitNow();
        Launch.awaitTrue(() -> texts(feed.getView()).contains("热门推荐"));
        RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.recommend_recycler);
        ViewPager banners = (ViewPager) list.getChildAt(0).findViewById(R.id.recommend_viewPager);
        // The first group holds a single banner.
        assertEquals(1, banners.getAdapter().getCount());

        // The refresh starts a request, and the detach that follows leaves its answer to arrive
        // with no view.
        feed.onRefresh();
        answerAfterViewIsGone(fm, feed);
        // The feed reads its address from Constants rather than the property, and Constants keeps
        // its value across tests, so it is put back right after.
        Constants.QUAVALIO_DOMAIN = NO_SERVER;
        fm.beginTransaction().attach(feed).commitNow();
        answerAfterViewIsGone(fm, feed);
        Constants.QUAVALIO_DOMAIN = server.baseUrl();

        RecommendSub sub = new RecommendSub();
        sub.setImg("http://img.example/r1.png");
        sub.setTitle("云文档");
        // Added directly over the feed; clicking its picture should start the web view with the
        // picture's address as url.
        fm.beginTransaction().add(android.R.id.content, RecommendImageFragment.newInstance(sub)).commitNow();
        host.findViewById(R.id.recommend_sub_image).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://img.example/r1.png", open.getStringExtra("url"));
    }

    /** A base URL where nothing listens: each request fails. */
    private static final String NO_SERVER = "http://127.0.0.1:9/";

    /** The page's view goes while its request runs; the answer then comes in. */
    private static void answerAfterViewIsGone(FragmentManager fm, Fragment page) throws Exception {
        // commitNow detaches at once, so the view is gone; an always-false condition runs the full
        // second, pumping the looper so the pending answer is handled without a view.
        fm.beginTransaction().detach(page).commitNow();
        Launch.await(() -> false, 1000);
    }

    /** A page that adds pages over itself and pops back to the first entry. */
    public static class Page extends BaseFragment {
        @Override
        protected void setTitle() {
        }

        void open(Page next) {
            // executePendingTransactions makes each page's add take effect before the next page
            // opens on top of it.
            addFragemnt(next, null);
            getFragmentManager().executePendingTransactions();
        }

        void backToTop() {
            popBackToTop();
        }
    }

    /** Of three back stack entries, popping back to the top keeps the first. */
    @Test
    public void popBackToTopKeepsTheFirstEntry() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.container);
        host.setContentView(container);
        // The first page is added without a back-stack entry, so the three opens leave three
        // entries.
        Page[] pages = {new Page(), new Page(), new Page(), new Page()};
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, pages[0]).commitNow();
        for (int i = 1; i < pages.length; i++) {
            pages[i - 1].open(pages[i]);
        }
        assertEquals(3, host.getSupportFragmentManager().getBackStackEntryCount());
        pages[3].backToTop();
        // After popping, one entry is left and pages[1], the page it added, is still attached.
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(pages[1].isAdded());
    }

    /** The banner pages' auto-scroll thread ends with their view. */
    @Test
    public void bannerPagesEndTheirThreadWithTheirView() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageFragment banners = ImageFragment.newInstance(new ArrayList<>(Arrays.asList(new RecommendSubEntity())));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, banners).commitNow();
        // Reads the private field by name, so renaming it breaks this test.
        ExecutorService timer = ReflectionHelpers.getField(banners, "mScheduledExecutorService");
        assertFalse(timer.isShutdown());
        // Removing the fragment destroys its view, which is expected to shut the executor down.
        host.getSupportFragmentManager().beginTransaction().remove(banners).commitNow();
        assertTrue(timer.isShutdown());
    }
}

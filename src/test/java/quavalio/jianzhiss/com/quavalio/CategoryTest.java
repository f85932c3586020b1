/*
 * Checks the category screens under Robolectric against a stub server started for each test. The
 * tests cover the home grid opening a category, switching between level-2 entries, tapping level-3
 * entries, the offline layout with its retry and paging, and the level-3 dialog. Lists are read
 * through Launch.texts and rows are found by their shown text. Network answers arrive
 * asynchronously, so results are polled with Launch.awaitTrue.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import quavalio.jianzhiss.com.quavalio.activity.CategoryActivity;
import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.fragment.Category3DialogFragment;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.stubserver.StubServer;

/** The category screen opened from the home grid, and the level-3 dialog, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Launch.startServer();
    }

    @After
    public void tearDown() {
        Launch.stopServer(server);
    }

    private static List<String> texts(View root) {
        return Launch.texts(root, false);
    }

    /** The row of the list that shows text. */
    private static View row(View list, String text) {
        // Only the children the RecyclerView has laid out are searched, so a row scrolled out of
        // view is not found; the error lists the texts that are shown.
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    private static boolean ticked(Activity a, String name) {
        // A level-2 row counts as selected when its tick icon is visible.
        return row(a.findViewById(R.id.category2), name).findViewById(R.id.iv_tick).getVisibility() == View.VISIBLE;
    }

    /** J6, J12: a grid tile opens its level 2 selected on top with its level 3; another level 2 loads its own; a level-3 tap opens the ranking page. */
    @Test
    public void homeTileOpensCategoryLevelsAndRankingPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen loads its grid from the server, so the tile text is awaited first.
        Launch.awaitTrue(() -> texts(main.getWindow().getDecorView()).contains("办公协作"));
        View tile = main.findViewById(R.id.category_grid);
        row(tile, "办公协作").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The tile passes its category id as a string extra.
        assertEquals("21", open.getStringExtra("id"));

        Activity category = Launch.start(open);
        View level2 = category.findViewById(R.id.category2);
        View level3 = category.findViewById(R.id.category3);
        Launch.awaitTrue(() -> texts(level3).containsAll(Arrays.asList("文档协作", "项目管理")));
        // The whole level-2 list is compared in order, with the tile's own entry first.
        assertEquals(Arrays.asList("办公协作", "融资", "孵化", "设计开发"), texts(level2));
        assertTrue(ticked(category, "办公协作"));

        // Selecting another level-2 entry replaces level 3 with that entry's children and moves
        // the tick.
        row(level2, "设计开发").performClick();
        Launch.awaitTrue(() -> texts(level3).equals(Arrays.asList("原型设计", "代码托管")));
        assertTrue(ticked(category, "设计开发"));
        assertFalse(ticked(category, "办公协作"));

        // no config is stored yet: it is fetched first
        DataUtils.storeConfigBean(category, "");
        row(level3, "原型设计").performClick();
        // peek leaves the intent in place, so getNextStartedActivity can take it next.
        Launch.awaitTrue(() -> shadowOf(category).peekNextStartedActivity() != null);
        Intent ranking = shadowOf(category).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ranking.getComponent().getClassName());
        // The URL is baseUrl + "h5/ranking?category_id=" + the tapped entry's id (221 here), and
        // the id is also sent as a string extra.
        assertEquals(server.baseUrl() + "h5/ranking?category_id=221", ranking.getStringExtra("url"));
        assertEquals("221", ranking.getStringExtra("categoryId"));
    }

    /** J12 offline: only the no-network layout shows; its retry loads the list once online, and further pages as it scrolls. */
    @Test
    public void offlineShowsNoNetworkLayoutAndRetryLoads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the screen starts in its offline state; the real NetworkInfo is
        // saved so it can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, category.findViewById(R.id.no_net_layout).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With page_size 2, the four level-2 entries take two pages, so seeing all four shows that
        // a second page was loaded.
        ReflectionHelpers.setField(category, "page_size", 2); // more level-2 entries than one page holds
        category.findViewById(R.id.no_net_reload).performClick();
        // The retry hides the offline layout at once, before any answer arrives.
        assertEquals(View.GONE, category.findViewById(R.id.no_net_layout).getVisibility());
        Launch.awaitTrue(() -> texts(category.findViewById(R.id.category3)).contains("天使投资"));
        Launch.awaitTrue(() -> texts(category.findViewById(R.id.category2)).equals(Arrays.asList("融资", "孵化", "办公协作", "设计开发")));
    }

    /** The level-3 dialog opens the ranking page of a tapped entry, with its id as text. */
    @Test
    public void level3DialogOpensRankingPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataUtils.storeConfigBean(host, "{\"provider_list\":\"http://h/r?id=\"}");
        CategorySearch entry = new CategorySearch();
        entry.setCategory_id(112);
        entry.setName("创投基金");
        Category3DialogFragment dialog = Category3DialogFragment.newInstance(new ArrayList<>(Arrays.asList(entry)), "融资", 0, 0);
        dialog.show(host.getSupportFragmentManager(), "category3");
        // Runs the pending show transaction, so getDialog is non-null.
        host.getSupportFragmentManager().executePendingTransactions();
        Launch.awaitTrue(() -> texts(dialog.getDialog().getWindow().getDecorView()).contains("创投基金"));

        row(dialog.getDialog().findViewById(R.id.dialog_category3), "创投基金").performClick();
        // The start is checked without waiting, because the config is already stored.
        Intent ranking = shadowOf(host).getNextStartedActivity();
        assertEquals("http://h/r?id=112", ranking.getStringExtra("url"));
        assertEquals("112", ranking.getStringExtra("categoryId"));
    }
}

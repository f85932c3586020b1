/*
 * Tests the search screen against a stub server started for each test, with a fresh
 * SearchResultActivity and its search box built in setUp. Typing fills the suggestion list. A
 * suggestion click or the IME search action runs a search, and its result rows are read by
 * position and view id. Clicking a row or a group's more link starts WebViewActivity with a url
 * built from the result. Other tests bind SearchResultAdapter directly, switch connectivity off
 * and on through the shadow ConnectivityManager, and count the search requests the stub logged.
 */
package quavalio.jianzhiss.com.quavalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quavalio.jianzhiss.com.quavalio.activity.SearchResultActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.adapter.SearchResultAdapter;
import quavalio.jianzhiss.com.quavalio.entity.MainProviderInfo;
import quavalio.stubserver.StubServer;

/**
 * The search screen against the stub server: suggestions while typing, the search a suggestion
 * runs, a result's tap, and the empty and blank cases.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StubServer server;
    /**
     * Built fresh in setUp for every test. Tests that need a different start state, such as
     * opening with keywords, build their own activity instead.
     */
    private SearchResultActivity search;
    private EditText box;

    @Before
    public void setUp() {
        server = Launch.startServer();
        search = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        box = search.findViewById(R.id.search_edittext);
    }

    @After
    public void tearDown() {
        Launch.stopServer(server);
    }

    /**
     * Reads a TextView's text inside the row-th child of the list. Children are only the laid-out
     * rows, so row is a position among the shown children, not an adapter position.
     */
    private static String text(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    /**
     * If the row has no view with this id, findViewById returns null and getText throws a
     * NullPointerException. A view of another type makes the cast fail instead.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void suggestionRunsTheSearchAndAResultOpensItsPage() throws Exception {
        RecyclerView tips = search.findViewById(R.id.search_tip_list);
        box.setText("天使");
        // Suggestions arrive asynchronously, so the test waits both for the two rows and for the
        // list to become visible.
        Launch.awaitTrue(() -> tips.getChildCount() == 2 && tips.getVisibility() == View.VISIBLE);
        assertEquals("天使投资", text(tips, 0, R.id.search_tip_text));
        assertEquals("星火天使", text(tips, 1, R.id.search_tip_text));

        // Clicking the second tip searches for that tip's text. Once results are shown, the tip
        // list must be GONE.
        tips.getChildAt(1).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        Launch.awaitTrue(() -> results.getChildCount() > 0);
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals("星火天使", text(results, 0, R.id.searchres_name));

        // Snapshot of the stub's use counter for id 101 taken before the tap. The click must raise
        // it by exactly one, for example from 7 to 8, and the count may arrive later, hence
        // awaitTrue.
        int uses = server.usePv("101");
        results.getChildAt(0).performClick();
        // The start is recorded synchronously on the click, so the intent is taken without
        // waiting.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The page url carries the result's id as its id query parameter.
        assertEquals("101", Uri.parse(next.getStringExtra("url")).getQueryParameter("id"));
        Launch.awaitTrue(() -> server.usePv("101") == uses + 1);
    }

    /** A result row that showed an app, bound again to the incubator, shows the incubator's count and no type. */
    @Test
    public void incubatorBoundIntoAnAppsRowShowsItsOwnValues() {
        Gson gson = new Gson();
        ArrayList<MainProviderInfo> providers = new ArrayList<>(Arrays.asList(
                gson.fromJson("{route:'app',url:'u',use_pv:'300',use_uv:'150'}", MainProviderInfo.class),
                gson.fromJson("{route:'incubator',url:'',use_pv:'45',use_uv:'20'}", MainProviderInfo.class)));
        // Only the context and the provider list are real. The other arguments are empty or null,
        // and binding these two rows must still succeed with them.
        SearchResultAdapter adapter = new SearchResultAdapter(search, providers, new ArrayList<>(), null, null, null, null, null);
        // The same holder is bound to the app and then to the incubator. Any value the incubator
        // bind fails to overwrite would still show the app's 300, 150 or type.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(search), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Expected are the incubator's use_pv 45 and use_uv 20, an empty type, and the incubator's
        // action label.
        assertEquals(Arrays.asList("45", "20", "", "联系"), Arrays.asList(text(row.itemView, R.id.use_count_view),
                text(row.itemView, R.id.receive_count_view), text(row.itemView, R.id.type_view), text(row.itemView, R.id.action_button)));
    }

    @Test
    public void keywordWithNoMatchShowsTheEmptyMessageAndBlankSendsNothing() throws Exception {
        shadowOf(search).setCurrentFocus(box); // Robolectric's activity doesn't track the focused view itself
        // A blank keyword is submitted first and must send nothing. That is why the request count
        // checked below is 1, from the zzz search alone.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        box.setText("zzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView nothing = search.findViewById(R.id.nothing_content);
        // The empty message quotes the keyword, which shows it is the zzz search, not the blank
        // one, that was answered.
        Launch.awaitTrue(() -> "没找到 \"zzz\"".equals(nothing.getText().toString()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.server_nothing_layout).getVisibility());
        assertEquals(1, Collections.frequency(server.requests(), "dataSource/search"));
    }

    @Test
    public void openedWithKeywordsOfflineSearchesOnceOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored. Then no network is reported
        // while the second activity is created.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent open = new Intent(search, SearchResultActivity.class).putExtra("keywords", "天使");
        // Opened with a keyword while offline, the activity must show the no-network layout right
        // after setup.
        SearchResultActivity offline = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.no_net_layout).getVisibility());

        // Once the network is back, a search typed into the same activity must reach the stub and
        // list its results.
        shadowOf(cm).setActiveNetworkInfo(online);
        EditText typed = offline.findViewById(R.id.search_edittext);
        shadowOf(offline).setCurrentFocus(typed);
        typed.setText("星火");
        typed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = offline.findViewById(R.id.recycler_view);
        Launch.awaitTrue(() -> results.getChildCount() > 0);
        assertEquals("星火天使", text(results, 0, R.id.searchres_name));
    }

    @Test
    public void groupMoreOpensItsRankingPageWithTheFetchedConfig() throws Exception {
        box.setText("天使投资");
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // For this keyword the stub's answer lays out two rows, and the second row's group has a
        // more link.
        Launch.awaitTrue(() -> results.getChildCount() == 2);
        // The more link opens the ranking page. Its url joins the stub's base url, the ranking
        // path and the category id from the fetched config.
        results.getChildAt(1).findViewById(R.id.more_layout).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/ranking?category_id=111", next.getStringExtra("url"));
    }
}

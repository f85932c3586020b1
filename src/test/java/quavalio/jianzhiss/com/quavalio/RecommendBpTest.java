/*
 * Drives two flows of the app end to end under Robolectric, against a stub server that is started
 * before each test and stopped after it. The first flow recommends a product from the home screen.
 * The second covers the Me tab's BP pages: the modify link, the list of viewed records, and that
 * list's tab filter. Each test builds MainActivity, clicks views by id, and takes the next screen
 * with Launch.next. Results that arrive asynchronously are polled with Launch.awaitTrue rather
 * than asserted at once. Assertions read both the texts collected from view trees and the stub
 * server's record of requests and submitted recommendations.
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
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import quavalio.jianzhiss.com.quavalio.activity.BPRecordActivity;
import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.activity.MyBPActivity;
import quavalio.jianzhiss.com.quavalio.activity.MyRecommendActivity;
import quavalio.jianzhiss.com.quavalio.activity.RecommendProductActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.view.jtabview.BPJTabButton;
import quavalio.jianzhiss.com.quavalio.view.jtabview.BPJTabLeftButton;
import quavalio.jianzhiss.com.quavalio.view.jtabview.BPJTabRightButton;
import quavalio.stubserver.StubServer;

/**
 * Recommending a product from the home tab (J10, J39) and "My BP" from the Me tab (J23, J41, J42)
 * against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendBpTest {
    /**
     * Started in setUp and stopped in tearDown for every test, so each test asserts only on its
     * own server's record of requests.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Launch.startServer();
    }

    @After
    public void tearDown() {
        Launch.stopServer(server);
    }

    /**
     * True when some dialog that Robolectric recorded as shown is still showing and its window's
     * collected texts contain exactly this string. Dialogs that were shown and then dismissed stay
     * in the shown list, which is why isShowing is checked.
     */
    private static boolean dialogShows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Launch.texts(d.getWindow().getDecorView(), false).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void recommendsAProductAndRefusesAnEmptyName() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my_recommend).performClick();
        Activity mine = Launch.next(main);
        assertTrue(mine instanceof MyRecommendActivity);
        mine.findViewById(R.id.recommend_product).performClick();
        RecommendProductActivity form = (RecommendProductActivity) Launch.next(mine);

        // Submitting before any name is typed must show the prompt dialog. The request log is
        // checked as well, to prove the empty name was refused on the device and never sent.
        form.findViewById(R.id.product_commit).performClick();
        Launch.awaitTrue(() -> dialogShows("请输入产品名称"));
        assertFalse(server.requests().contains("recommend/userRecommend"));

        ((EditText) form.findViewById(R.id.product_name)).setText("会议纪要助手");
        ((EditText) form.findViewById(R.id.product_reason)).setText("自动整理会议记录");
        // leaving with a typed name asks first; "cancel" stays
        form.onBackPressed();
        // The latest dialog is the leave confirmation that onBackPressed opened. Its cancel button
        // must keep the form open, so the typed name and reason are still there for the commit
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_cancel).performClick();
        assertFalse(form.isFinishing());
        form.findViewById(R.id.product_commit).performClick();
        Launch.awaitTrue(() -> dialogShows("已提交"));
        // The stub records each submission as one colon-joined entry ending with the name and
        // reason typed above. A single-element list proves that the earlier empty submit and the
        // cancelled back press sent nothing.
        assertEquals(Collections.singletonList("1:会议纪要助手:自动整理会议记录"), server.userRecommends());
        // The form must finish within 2 s of the submission. Advancing the main looper by 2 s runs
        // the tasks posted to it up to then, so the finish can be asserted without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
    }

    @Test
    public void myBpOpensTheModifyPageAndTheViewedRecords() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The stub issues a login token for this number, and both the token and the number are
        // stored before MainActivity is built. The screens therefore start logged in as that
        // number.
        DataUtils.storeCookie(app, server.issueToken("13800138000"));
        DataUtils.storeMobile(app, "13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(3).performClick();
        // The tab clicked just above is child 3 of the tab layout, the Me tab, whose drawer holds
        // the BP entry.
        main.findViewById(R.id.drawer_mybp).performClick();
        MyBPActivity bp = (MyBPActivity) Launch.next(main);

        bp.findViewById(R.id.mybp_modify).performClick();
        // The web page may be started asynchronously, so the test waits for a queued intent.
        // peekNextStartedActivity leaves that intent in place for getNextStartedActivity to take.
        Launch.awaitTrue(() -> shadowOf(bp).peekNextStartedActivity() != null);
        Intent web = shadowOf(bp).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The actual url is passed as the failure message, so a mismatch shows which url was
        // built.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("9001"));

        bp.findViewById(R.id.mybp_record).performClick();
        BPRecordActivity records = (BPRecordActivity) Launch.next(bp);
        RecyclerView list = records.findViewById(R.id.bprecord_list);
        // The adapter may be set only when the load arrives, hence the null check. The first tab
        // lists three records from the stub.
        Launch.awaitTrue(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        ((ViewGroup) records.findViewById(R.id.bp_jtablayout)).getChildAt(1).performClick();
        Launch.awaitTrue(() -> list.getAdapter().getItemCount() == 1
                && Launch.texts(list, false).containsAll(Arrays.asList("星火天使", "种子轮商业计划书")));
        // A record that the tab-1 filter drops must no longer appear among the list's texts.
        assertFalse(Launch.texts(list, false).contains("远航创投"));

        // a tab button, and its left and right forms, take an icon and show their notice mark
        BPJTabButton has = (BPJTabButton) ((ViewGroup) records.findViewById(R.id.bp_jtablayout)).getChildAt(1);
        // The same checks run on the tab taken from the layout and on new left and right variants.
        // The new variants exist only inside this loop and are never attached to a window.
        for (BPJTabButton tab : Arrays.asList(has, new BPJTabLeftButton(records), new BPJTabRightButton(records))) {
            tab.setImageRes(R.mipmap.push_arow);
            tab.setNoticeVisible();
            assertEquals(View.VISIBLE, tab.findViewById(R.id.v_notice).getVisibility());
        }
    }
}

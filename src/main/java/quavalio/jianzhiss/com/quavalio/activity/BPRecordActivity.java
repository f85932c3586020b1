/*
 * Shows a paged list of BP delivery records in a RecyclerView, filtered by a three-tab bar, with
 * overlay layouts for loading, no network, server failure and empty results. initViews builds the
 * tabs and attaches a Mugen load-more listener. It then either shows the no-network overlay or
 * starts the loading animation and requests the first page with type 0 through getBpList.
 * getBpList sends the page number and a page size of 20 through ApiService and hands the response
 * to BPRecordLoadCallback, which, like the tab and load-more listeners, receives this activity.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mugen.Mugen;
import com.mugen.attachers.BaseAttacher;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.adapter.BPRecordAdatper;
import quavalio.jianzhiss.com.quavalio.entity.BpDeliveryBean;
import quavalio.jianzhiss.com.quavalio.entity.request.BpDeliveryListReq;
import quavalio.jianzhiss.com.quavalio.listener.LoadingListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.view.jtabview.BPJTabButton;
import quavalio.jianzhiss.com.quavalio.view.jtabview.BPJTabLayout;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

public class BPRecordActivity extends BaseActivity implements View.OnClickListener, LoadingListener, OnItemClickListener {
    @Bind(R.id.bp_jtablayout)
    BPJTabLayout bpJtablayout;
    @Bind(R.id.bprecord_list)
    RecyclerView BprecordList;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * These LoadingListener callbacks only toggle the thin progressBar; the full-screen loading
     * animation in progressLayout is driven separately by startProgressAnim and stopProgressAnim.
     */
    @Override
    public void onLoadingStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFinished() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 数据list
     */
    ArrayList<BpDeliveryBean> list = new ArrayList<>();

    BaseAttacher attacher2;
    BPRecordAdatper adatper;
    boolean category2IsLoading;
    /**
     * Page number sent with the next request; getBpList resets it to 1 for any call with refresh
     * false and sends it unchanged otherwise.
     */
    int page = 1;
    /**
     * Tab labels in display order; initViews reads indexes 0 to 2 for the all, has and hasnot
     * buttons.
     */
    String[] titles = {"全部", "已被查看", "未查看"};
    boolean has_next_page = true;
    private boolean isMore;
    protected LoadingListener onLoadingListener;

    int index;
    @Bind(R.id.loadingImageView)
    ImageView loadingImageView;
    @Bind(R.id.progress_layout)
    RelativeLayout progressLayout;
    @Bind(R.id.tip_reload_nodata)
    TextView tipReloadNodata;
    @Bind(R.id.errorLayout)
    RelativeLayout errorLayout;
    @Bind(R.id.server_nothing_layout)
    RelativeLayout serverNothingLayout;
    @Bind(R.id.layout_servernotwork_CategoryActivity_buttom)
    TextView serverNothingOtherinfo;
    @Bind(R.id.no_net_reload)
    TextView noNetReload;
    @Bind(R.id.no_net_layout)
    RelativeLayout noNetErrorLayout;
    BPJTabButton all;
    BPJTabButton has;
    BPJTabButton hasnot;



    @Override
    public void onClick(View v) {
        // Both reload buttons behave alike: offline they only show the no-network overlay and
        // return, online they hide every overlay, start the loading animation and request page 1
        // of type 0.
        switch (v.getId()) {
            case R.id.tip_reload_nodata:
                if (!isNetConnected()) {
                    noWifi();
                    return;
                }
                hideAllErrorLayout();
                startProgressAnim(loadingImageView);
                getBpList((false), 0);
                break;
            case R.id.no_net_reload:
                if (!isNetConnected()) {
                    noWifi();
                    return;
                }
                hideAllErrorLayout();
                startProgressAnim(loadingImageView);
                getBpList((false), 0);
                break;
        }
    }

    /**
     * Also hides progressLayout through stopProgressAnim, which is why onClick calls this before
     * startProgressAnim rather than after.
     */
    final void hideAllErrorLayout() {
        stopProgressAnim(loadingImageView);
        noNetErrorLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE rather than GONE hides the extra info text but keeps its space in the empty-state
     * layout.
     */
    private void noContent() {
        errorLayout.setVisibility(View.GONE);
        noNetErrorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.VISIBLE);
        serverNothingOtherinfo.setVisibility(View.INVISIBLE);
    }

    final void noWifi() {
        noNetErrorLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    /**
     * Any exception from the visibility calls is printed and swallowed, so callers never see a
     * failure from here.
     */
    final void serverFail() {
        try {
            errorLayout.setVisibility(View.VISIBLE);
            noNetErrorLayout.setVisibility(View.GONE);
            serverNothingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The listener is attached to BprecordList, so the list must already be bound; an offset of 3
     * asks Mugen to fire load-more when the user scrolls within three items of the end.
     */
    private void setMuge() {
        attacher2 = Mugen.with(BprecordList, new BPRecordLoadMoreListener(this))
                .start();
        attacher2.setLoadMoreEnabled(true);
        attacher2.setLoadMoreOffset(3);
    }

    /**
     * Does nothing when offline and shows no overlay, so callers check isNetConnected first.
     * Example: with page at 3, getBpList(false, 0) sends page 1 of size 20, while getBpList(true,
     * 0) sends page 3 as is.
     */
    final void getBpList(final boolean refresh, int type) {
        if (isNetConnected()) {
            if (!refresh) {
                page = 1;
            }
            BpDeliveryListReq req = new BpDeliveryListReq();
            req.setType(type);
            req.setPage(page);
            req.setPage_size(20);
            ApiService.getInstance().getBpDeliveryList(this, DataUtils.getCookie(this), volleyQueue, req, new BPRecordLoadCallback(this, refresh));
        }
    }


    /**
     * Runs from the base class onCreate after ButterKnife has bound the fields above, so all of
     * them are usable here.
     */
    @Override
    protected void initViews() {

        tipReloadNodata.setOnClickListener(this);
        noNetReload.setOnClickListener(this);

        BprecordList.setLayoutManager(new LinearLayoutManager(this));
        // The first and last tabs use left and right edge selectors and the middle one the plain
        // tab background, so the addTab order below must match.
        all = new BPJTabButton(this, R.drawable.bp_tab_left_selector, R.color.tab_text_selector);
        all.setTitle(titles[0]);
        has = new BPJTabButton(this, R.drawable.tab_bg_selector, R.color.tab_text_selector);
        has.setTitle(titles[1]);
        hasnot = new BPJTabButton(this, R.drawable.bp_tab_right_selector, R.color.tab_text_selector);
        hasnot.setTitle(titles[2]);
        bpJtablayout.addTab(all);
        bpJtablayout.addTab(has);
        bpJtablayout.addTab(hasnot);
        bpJtablayout.setCurrentView(all);
        bpJtablayout.setTabLayoutListener(new BPRecordTabListener(this));
        setMuge();
        // Hides progressBar at start, so the first load shows only the full-screen loading
        // animation.
        onLoadingFinished();
        if (!isNetConnected()) {
            noWifi();
        } else {
            startProgressAnim(loadingImageView);
            getBpList((false), 0);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bprecord;
    }
    /**
     * The image view's background must be an AnimationDrawable or the cast throws
     * ClassCastException; the same holds in stopProgressAnim.
     */
    private void startProgressAnim(ImageView progressImageView) {
        progressLayout.setVisibility(View.VISIBLE);
        final AnimationDrawable burstAnim = (AnimationDrawable) progressImageView
                .getBackground();
        burstAnim.start();
    }

    private void stopProgressAnim(ImageView progressImageView) {
        progressLayout.setVisibility(View.GONE);
        final AnimationDrawable burstAnim = (AnimationDrawable) progressImageView
                .getBackground();
        burstAnim.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    @Override
    public void itemClick(View v, int position) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bprecord, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button closes the activity with the close transition, and the item still goes
        // on to the superclass.
        if (id == android.R.id.home) {
            finishActivity();
        }

        return super.onOptionsItemSelected(item);
    }

}

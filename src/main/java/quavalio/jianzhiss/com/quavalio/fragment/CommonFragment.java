/*
 * Shows the user's saved common entries in a four-column grid that loads page by page from the
 * server, and lets the user open, add, delete and reorder them. httpGetCommonUsedList fills the
 * shared list, and refreshAdapter then appends an add tile whose id is "-1". Mugen's scroll
 * callbacks call httpGetCommonUsedList again with isMore set while hasMoreData is true. Tap,
 * delete, long-press and drag events from CommonAdapter return to this class. Long-press turns on
 * edit mode through canEdit, and the back key or the confirm dialog turns it off through
 * switchEditState. A few helpers toggle the progress, error and no-network layouts around each
 * request.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mugen.Mugen;
import com.mugen.MugenCallbacks;
import com.mugen.attachers.BaseAttacher;

import java.sql.SQLException;
import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.AddCommonActivity;
import quavalio.jianzhiss.com.quavalio.activity.LoginActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.adapter.CommonAdapter;
import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.CommonEntity;
import quavalio.jianzhiss.com.quavalio.entity.DeleteCommonReq;
import quavalio.jianzhiss.com.quavalio.entity.GetCommonUsedBody;
import quavalio.jianzhiss.com.quavalio.entity.request.GetCommonReq;
import quavalio.jianzhiss.com.quavalio.entity.request.ModifyCommonRankReq;
import quavalio.jianzhiss.com.quavalio.entity.response.DeleteCommonResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetCommonUsedListResp;
import quavalio.jianzhiss.com.quavalio.entity.response.ModifyCommonRankResp;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.listener.OnItemLongClickListener;
import quavalio.jianzhiss.com.quavalio.touchHelper.OnDragEndListener;
import quavalio.jianzhiss.com.quavalio.touchHelper.OnDragStartListener;
import quavalio.jianzhiss.com.quavalio.touchHelper.SimpleItemTouchHelperCallback;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.view.ConfirmCallback;
import quavalio.jianzhiss.com.quavalio.view.ConfirmDialogHelper;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

public class CommonFragment extends MainBaseTabFragment implements View.OnClickListener, Runnable, OnItemClickListener, OnDragEndListener, OnDragStartListener {

    @Bind(R.id.no_net_layout)
    RelativeLayout no_net_layout;

    @Bind(R.id.progress_layout)
    RelativeLayout progressLayout;

    @Bind(R.id.no_net_reload)
    TextView noNetReload;

    @Bind(R.id.errorLayout)
    RelativeLayout errorLayout;

    @Bind(R.id.server_nothing_layout)
    RelativeLayout serverNothingLayout;

    @Bind(R.id.loadingImageView)
    ImageView loadingImageView;

    @Bind(R.id.tip_reload_nodata)
    TextView tipReloadNodata;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the server entries followed by one add tile with id "-1", so every listener checks
     * that id before treating a position as a real entry.
     */
    ArrayList<GetCommonUsedBody> list = new ArrayList<>();

    CommonAdapter adapter;

    /**
     * True while in edit mode. In this mode, taps do nothing, and the back key and confirm dialog
     * leave the mode.
     */
    boolean canEdit = false;

    private CommonEntity commonEntity;

    private boolean inFirst;

    private Thread updateDbThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_fragment, container, false);
        // Binding must come before initViews, which uses the bound recyclerView and text views.
        ButterKnife.bind(this, rootView);
        try {
            initViews();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so a request callback that arrives after this point finds
        // null views.
        ButterKnife.unbind(this);
    }

    @Override
    protected void setTitle() {
    }

    private void initViews() throws SQLException {
        // Four columns, vertical, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, OrientationHelper
                .VERTICAL, false));

        tipReloadNodata.setOnClickListener(this);
        noNetReload.setOnClickListener(this);
        setMugen();
    }

    /**
     * Appends the add tile to whatever list holds, so callers must clear it or drop the old tile
     * first, or the grid shows two tiles. It creates the adapter on the first call and only
     * notifies it afterwards. Each call also builds a new ItemTouchHelper and attaches it, and
     * that helper becomes the one used by onStartDrag.
     */
    final void refreshAdapter() {
        GetCommonUsedBody addObj = new GetCommonUsedBody();
        addObj.setId("-1");
        addObj.setName("添加");
        // The logo field carries a drawable resource id as a string, rather than an image address.
        addObj.setLogo(R.drawable.add_common_item_bg + "");
        list.add(addObj);
        if (adapter == null) {
            adapter = new CommonAdapter(getActivity(), list, this, delItemListener, longListener,
                    this, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }
    /**
     * Next page to request. It is reset to 1 on a fresh load and advanced only after a non-empty
     * successful page.
     */
    int page = 1;

    private ItemTouchHelper mItemTouchHelper;

    /**
     * With isMore false, it shows the spinner and restarts from page 1. With isMore true, it
     * requests the next page and appends to the loaded entries. Either way, isLoading is set
     * before the request, which makes Mugen skip further load-more calls until it is cleared.
     */
    final void httpGetCommonUsedList(final boolean isMore) {
        if (!isMore) {
            startProgressAnim(loadingImageView);
            page = 1;
        }
        GetCommonReq req = new GetCommonReq();
        req.setPage_size(page_size);
        req.setPage(page);
        isLoading = true;
        ApiService.getInstance().getCommonList(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, req, new ResponseListener<GetCommonUsedListResp>() {
            @Override
            public void onError(JBHError e) {
                // On any request failure, it shows the error layout and leaves only the add tile
                // in the grid.
                serverFail();
                list.clear();
                refreshAdapter();
            }

            @Override
            public void onResponse(final GetCommonUsedListResp resp) {
                hideAllErrorLayout();
                // An errCode of "0" means success. Any other code is handled like a failure, and
                // the response is also passed to resetLogin.
                if (resp.getErrCode().equalsIgnoreCase("0")) {
                    ArrayList<GetCommonUsedBody> commonList = resp.getData().getCommon_list();
                    hasMoreData = resp.getData().isHas_next_page();

                    // An empty first page clears the grid; an empty later page keeps the loaded
                    // entries.
                    if (commonList == null || commonList.size() <= 0) {
                        if (!isMore) {
                            list.clear();
                            refreshAdapter();
                        }
                    } else {
                        WebUrlBuilder.debugEnabled = false;
                        if (!isMore) {
                            list.clear();
                        } else {
                            // Drops the trailing add tile before appending, so refreshAdapter can
                            // add it back at the end. For example, 40 entries plus the tile make
                            // 41 items. If the next page brings 5, the tile is removed (40), the
                            // page is added (45), and the tile is appended again (46).
                            list.remove(list.size() - 1);
                        }
                        list.addAll(commonList);
                        refreshAdapter();
                        // isLoading is cleared only on this path. After an empty page, an error or
                        // a non-zero errCode, it stays true.
                        page++;
                        isLoading = false;
                        hideAllErrorLayout();
                    }
                } else {
                    serverFail();
                    resetLogin(resp, false);
                    list.clear();
                    refreshAdapter();
                }
            }
        });
    }

    /**
     * Stops the spinner and hides the no-network, error and empty-result layouts.
     */
    final void hideAllErrorLayout() {
        stopProgressAnim(loadingImageView);
        no_net_layout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    boolean isLoading;

    /**
     * Copied from the response's has_next_page. Mugen reads it through hasLoadedAllItems, and
     * onLoadMore checks it before requesting.
     */
    public boolean hasMoreData = true;

    /**
     * Number of entries asked for per page.
     */
    private int page_size = 40;

    /**
     * Hooks Mugen to the grid's scrolling. Mugen asks isLoading and hasLoadedAllItems before
     * calling onLoadMore, and onLoadMore loads the next page.
     */
    private void setMugen() {
        attacher = Mugen.with(recyclerView, new MugenCallbacks() {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return !hasMoreData;
            }

            @Override
            public void onLoadMore() {

                // With nothing left to load, it clears isLoading and sends no request.
                if (hasMoreData == false) {
                    isLoading = false;
                    return;
                } else {
                    httpGetCommonUsedList(true);
                }
            }
        }).start();

        attacher.setLoadMoreEnabled(true);
        // Asks for more when the scroll position comes within 2 items of the end of the list.
        attacher.setLoadMoreOffset(2);
    }
    BaseAttacher attacher;

    /**
     * Shows the error layout and hides the other two, the same visible result as serverFail.
     */
    private void noContent() {
        stopProgressAnim(loadingImageView);
        errorLayout.setVisibility(View.VISIBLE);
        no_net_layout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    /**
     * The image view's background must be an AnimationDrawable, or the cast throws
     * ClassCastException. The same holds for stopProgressAnim.
     */
    private void startProgressAnim(ImageView progress_img) {
        progressLayout.setVisibility(View.VISIBLE);
        AnimationDrawable progressAd = (AnimationDrawable) progress_img.getBackground();
        progressAd.start();
    }

    final void stopProgressAnim(ImageView progress_img) {
        progressLayout.setVisibility(View.GONE);
        AnimationDrawable progressAd = (AnimationDrawable) progress_img.getBackground();
        progressAd.stop();
    }

    /**
     * Stops the spinner and shows only the no-network layout.
     */
    final void noWifi() {
        stopProgressAnim(loadingImageView);
        no_net_layout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    /**
     * The catch keeps a late response from crashing when unbind has already nulled the view
     * fields, for example with a NullPointerException.
     */
    final void serverFail() {
        try {
            stopProgressAnim(loadingImageView);
            errorLayout.setVisibility(View.VISIBLE);
            no_net_layout.setVisibility(View.GONE);
            serverNothingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Both reload buttons behave the same way. When offline, they show the spinner for 1000 ms
        // and then the no-network layout. When online, they reload from page 1.
        switch (v.getId()) {
            case R.id.tip_reload_nodata:
                if (!isNetConnected()) {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    // The Handler is created on the UI thread inside the click handler, so the
                    // delayed Runnable also runs there and can touch views.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopProgressAnim(loadingImageView);
                            noWifi();
                        }
                    }, 1000);
                    return;
                }
                hideAllErrorLayout();
                startProgressAnim(loadingImageView);
                httpGetCommonUsedList(false);
                break;
            case R.id.no_net_reload:
                if (!isNetConnected()) {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopProgressAnim(loadingImageView);
                            noWifi();
                        }
                    }, 1000);
                    return;
                }
                hideAllErrorLayout();
                startProgressAnim(loadingImageView);
                httpGetCommonUsedList(false);
                break;
        }
    }

    /**
     * Sets an empty arguments bundle and nothing else.
     */
    public static CommonFragment newInstance() {
        CommonFragment fragment = new CommonFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void run() {

    }

    /**
     * Deletes the tapped entry on the server, then removes it from list and the grid at the same
     * position. The position is captured when tapped, so the removal uses that index even if the
     * list changed while the request ran.
     */
    OnItemClickListener delItemListener = new OnItemClickListener() {
        @Override
        public void itemClick(View view, final int position) {
            // Ignores the add tile.
            if (list.get(position).getId().equalsIgnoreCase("-1")) {
                return;
            }
            try {
                DeleteCommonReq req = new DeleteCommonReq();
                req.setCommon_id(list.get(position).getCommon_id());
                ApiService.getInstance().deleteCommon(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, req, new ResponseListener<DeleteCommonResp>() {
                    @Override
                    public void onError(JBHError e) {
                        showErrorDialog(e.getErrorCode() + "");
                    }

                    @Override
                    public void onResponse(DeleteCommonResp resp) {
                        if (resp.getErrCode().equalsIgnoreCase("0")) {
                            // notifyItemRemoved lets the grid animate just this one removal rather
                            // than redraw everything.
                            list.remove(position);
                            adapter.notifyItemRemoved(position);
                        } else {
                            resetLogin(resp);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Ignores the add tile and requires verifyToken to pass. It then shows the confirm dialog and
     * puts every item, including the add tile, into editing state.
     */
    OnItemLongClickListener longListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, final int position) {
            if (list.get(position).getId().equalsIgnoreCase("-1")) {
                return;
            }
            if (!verifyToken()) {
                return;
            }
            // The dialog's callback leaves edit mode only if canEdit is still true, so it does
            // nothing if the back key already left it.
            ConfirmDialogHelper.showConfirmDialog(getActivity(), new ConfirmCallback() {
                @Override
                public void onClick(int id) {
                    if (canEdit) {
                        switchEditState();
                    }
                }
            });
            for (GetCommonUsedBody body : list) {
                body.setIsEditing(true);
            }
            canEdit = true;
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isCanVisible is set before the super call, whether the fragment is becoming visible or
        // hidden.
        isCanVisible = true;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads from page 1 each time the fragment becomes visible to the user.
            httpGetCommonUsedList(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10200 is used both for the login screen and for AddCommonActivity, so
        // either one returning with result 0 or 10011 reloads the list.
        if (requestCode == 10200) {
            if (resultCode == 0) {
                httpGetCommonUsedList(false);
            }
            if (resultCode == 10011) {
                httpGetCommonUsedList(false);
            }
        }
    }

    /**
     * A real entry opens its h5_url in WebViewActivity. The add tile opens the login screen or
     * AddCommonActivity, depending on verifyToken. In edit mode, both kinds of tap are ignored.
     */
    @Override
    public void itemClick(View view, int position) {
        if (!list.get(position).getId().equalsIgnoreCase("-1")) {
            if (canEdit) {
                return;
            }
            // Entries with a null or empty URL show a toast instead of opening a page.
            if (TextUtils.isEmpty(list.get(position).getH5_url())) {
                showToast("未找到url地址");
                return;
            }
            Intent openCommonUrl = new Intent(getActivity(), WebViewActivity.class);
            openCommonUrl.putExtra("url", list.get(position).getH5_url());
            lanuchAcitvity(openCommonUrl);
        } else {//添加常用页签
            com.b.a.b.a(getActivity(), "commonAdd");
            if (canEdit)
                return;
            // A user without a valid token is sent to login, and its result returns through
            // onActivityResult with code 10200.
            if (!verifyToken()) {
                showToast("您还未登录 不能使用常用");
                Intent openAddCommonActivity = new Intent(getActivity(), LoginActivity.class);
                lanuchActivityForResult(openAddCommonActivity, 10200);
                return;
            }
            //最多只能添加40个常用
            if (list.size() > 40) {
                showToast("您最多只能添加40个常用页签");
                return;
            }
            Intent openAddCommonActivity = new Intent(getActivity(), AddCommonActivity.class);
            lanuchActivityForResult(openAddCommonActivity, 10200);
        }
    }

    /**
     * Sends the common_id values of the entries at the drag's start and end positions to the
     * server.
     */
    @Override
    public void onEndDrag(int fromPosition, int toPosition) {
        //上传排序
        httpMofiyRank(list.get(fromPosition).getCommon_id(), list.get(toPosition).getCommon_id());
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Uses the helper from the latest refreshAdapter call, so that method must have run before
        // any drag starts.
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Fire-and-forget: both the response and the error callback are empty, and the local order is
     * not changed here.
     */
    private void httpMofiyRank(String sId, String dId) {
        ModifyCommonRankReq req = new ModifyCommonRankReq();
        req.setS_common_id(sId);
        req.setD_common_id(dId);
        ApiService.getInstance().modifyCommonRank(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, req, new ResponseListener<ModifyCommonRankResp>() {
            @Override
            public void onError(JBHError e) {
            }

            @Override
            public void onResponse(ModifyCommonRankResp resp) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, including the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                // Consumes the back key only while editing, to leave edit mode. Otherwise it
                // returns false so normal back handling goes on.
                if(canEdit && keyCode == KeyEvent.KEYCODE_BACK) {
                    switchEditState();
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * Undoes what the long-press listener did: it clears editing on every item, turns canEdit off,
     * redraws the grid and closes the confirm dialog.
     */
    final void switchEditState() {
        for (GetCommonUsedBody body : list) {
            body.setIsEditing(false);
        }
        canEdit = false;
        adapter.notifyDataSetChanged();
        ConfirmDialogHelper.dismissConfirmDialog();
    }

}

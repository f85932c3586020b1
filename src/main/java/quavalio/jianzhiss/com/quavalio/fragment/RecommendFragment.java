/*
 * Shows the recommendation list in a pull-to-refresh RecyclerView, and shows an error layout
 * instead when there is no network or the request fails. onCreateView binds the views, wires the
 * click and refresh listeners, and then either shows the error layout or starts a progress dialog
 * and requests the list. The reload tip and the swipe gesture send the same request. Each
 * successful response replaces the adapter with a new one over the returned list. onDestroyView
 * unbinds the views to null, and the callbacks check for that before touching them.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mugen.Mugen;
import com.mugen.MugenCallbacks;
import com.mugen.attachers.BaseAttacher;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.adapter.RecommendAdatper;
import quavalio.jianzhiss.com.quavalio.entity.RecommendEntity;
import quavalio.jianzhiss.com.quavalio.entity.response.GetRecommendListResponse;
import quavalio.jianzhiss.com.quavalio.listener.LoadingListener;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.view.MyLinearLayoutManager;
import quavalio.jianzhiss.com.quavalio.volley.ItailorVolley;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHResponseListener;

public class RecommendFragment extends BaseFragment implements View.OnClickListener ,
        LoadingListener ,SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.tip_reload_nodata)
    TextView tipReloadNodata;
    @Bind(R.id.tip_reload_layout)
    LinearLayout tipReloadLayout;
    @Bind(R.id.errorLayout)
    LinearLayout errorLayout;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;

    @Bind(R.id.recommend_recycler)
    RecyclerView recommendRecycler;

    private ArrayList<RecommendEntity> recommendList;
    BaseAttacher attacher;
    /**
     * Paging state read only by the load-more callback in setCategory2Mugen; getRecommendList
     * neither sends page nor updates these fields.
     */
    int page;
    boolean hasNextPage;
    boolean isLoading;


    /**
     * The arguments bundle stays empty, and nothing shown here reads it back.
     */
    public static RecommendFragment newInstance() {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
        ButterKnife.bind(this, rootView);
        tipReloadNodata.setOnClickListener(this);
        // Stores this fragment in the inherited onLoadingListener field, which the load-more
        // callback invokes.
        onLoadingListener = this;
        swipeRefreshWidget.setOnRefreshListener(this);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(getActivity() , LinearLayoutManager.VERTICAL ,false);
        recommendRecycler.setLayoutManager(myLinearLayoutManager);

        // The error layout starts hidden and is shown again only when the network check below
        // fails.
        errorLayout.setVisibility(View.GONE);
        tipReloadLayout.setOnClickListener(this);
        if (!isNetConnected()){
            errorLayout.setVisibility(View.VISIBLE);
        }else {
            // The progress dialog opened here is closed by whichever callback, success or error,
            // arrives first.
            startProgressDialog();
            getRecommendList();
            errorLayout.setVisibility(View.GONE);
        }
        return rootView;
    }

    private void getRecommendList() {
        // Every request asks for the whole list with the same arguments, null included, on the
        // inherited volleyQueue, so a refresh returns a full list and not a later page.
        ItailorVolley.getInstance().getRecommendList(getActivity() , null, volleyQueue, new JBHResponseListener<GetRecommendListResponse>() {
            @Override
            public void onResponse(GetRecommendListResponse response) {
                stopProgressDialog();
                // The response can arrive after onDestroyView has unbound the views; it is then
                // dropped, and the next onCreateView asks again.
                if (swipeRefreshWidget == null){
                    return;
                }
                swipeRefreshWidget.setRefreshing(false);
                // An error code of "0", compared ignoring case, means success; any other code is
                // shown in the error dialog and the error layout appears.
                if (response.getErrCode().equalsIgnoreCase("0")){
                    recommendList = response.getData().getRecommend_list();
                    // A new adapter is built on each success, so the list on screen is swapped
                    // whole and nothing is appended.
                    recommendRecycler.setAdapter(new RecommendAdatper(getActivity() , recommendList , null , getChildFragmentManager()));
                    errorLayout.setVisibility(View.GONE);
                }else {
                    showErrorDialog(response.getErrCode());
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(JBHError error) {
                stopProgressDialog();
                // Dropped, as in onResponse, once the views are unbound.
                if (errorLayout == null){
                    return;
                }
                errorLayout.setVisibility(View.VISIBLE);
                // The int code is turned into text for the dialog by string concatenation, e.g. 5
                // becomes "5".
                showErrorDialog(error.getErrorCode() + "");
                if (swipeRefreshWidget != null){
                    swipeRefreshWidget.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void setTitle() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the nodata tip id has a case; tipReloadLayout also sends its clicks here, but
            // its id matches no case, so those clicks do nothing.
            case R.id.tip_reload_nodata:
                if (!isNetConnected()){
                    errorLayout.setVisibility(View.VISIBLE);
                }else {
                    errorLayout.setVisibility(View.GONE);
                    startProgressDialog();
                    getRecommendList();
                }
                break;
        }
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadingFinished() {

    }
    /**
     * Attaches Mugen load-more to the recycler, which fires onLoadMore when the scroll comes
     * within the offset of 5 items of the end. While isLoading is true, Mugen skips that trigger.
     * hasLoadedAllItems always returns false, so Mugen never stops asking on its own account.
     */
    private void setCategory2Mugen() {
        attacher = Mugen.with(recommendRecycler, new MugenCallbacks() {
            @Override
            public void onLoadMore() {
                Udebug.i("mugen loadMore........");
                // When hasNextPage is true, this branch clears isLoading and shows the
                // no-more-data toast; otherwise it calls onLoadingStarted, which is empty in this
                // class.
                if (hasNextPage) {
                    isLoading = false;
                    showToast("没有更多数据了");
                } else {
                    if (onLoadingListener != null) {
                        onLoadingListener.onLoadingStarted();
                    }
                }
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return false;
            }
        }).start();
        attacher.setLoadMoreEnabled(true);
        attacher.setLoadMoreOffset(5);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // A swipe refresh sends the request without the progress dialog; both callbacks clear the
        // refresh spinner.
        getRecommendList();
    }

}

/*
 * Shows a list of providers for one category and sort order, with pull-to-refresh, a retry panel,
 * an expand-or-collapse-all button and per-row favouriting. newInstance stores the category id and
 * order as arguments; onCreateView binds the views and, when online, calls httpsGetList, which
 * parses the id and passes both to getProviderList. Its success callback replaces list and adatper
 * together, and allFold, itemClick and FavouriteClick all index list by position. Row clicks open
 * the row's URL in WebViewActivity, while FavouriteClick adds or deletes the row's favourite and
 * updates list in place. Callbacks check the bound views for null because onDestroyView unbinds
 * them.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.LoginActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.adapter.RankingAdatper;
import quavalio.jianzhiss.com.quavalio.entity.ProviderList;
import quavalio.jianzhiss.com.quavalio.entity.request.CollectRequest;
import quavalio.jianzhiss.com.quavalio.entity.request.DelCollectReq;
import quavalio.jianzhiss.com.quavalio.entity.request.GetProviderListReq;
import quavalio.jianzhiss.com.quavalio.entity.response.CollectResponse;
import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.entity.response.GetProviderListResponse;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.view.MyLinearLayoutManager;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

public class RankingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener , OnItemClickListener{
    @Bind(R.id.ranking_recycler) RecyclerView rankingRecycler;
    @Bind(R.id.ranking_all_un_fold) Button rankingAllUnFold;
    @Bind(R.id.swipe_refresh_widget) SwipeRefreshLayout swipeRefreshWidget;
    @Bind(R.id.tip_reload_nodata) TextView tipReloadNodata;
    @Bind(R.id.tip_reload_layout) LinearLayout tipReloadLayout;
    @Bind(R.id.errorLayout) RelativeLayout errorLayout;
    /**
     * Rebuilt on each successful load from the same response's provider list as list, so positions
     * in the adapter match indexes into list.
     */
    RankingAdatper adatper;
    ArrayList<ProviderList> list;
    private boolean isLoading = false;
    /**
     * The state last written to every row by allFold; it starts false, so the first toggle exposes
     * all rows.
     */
    private boolean allExpose;
    String subtype;

    @Override
    protected void setTitle() {

    }

    private void  getProviderList(int category_id,String oder_by){
        // A category id of -1 means nothing to load: only the refresh spinner is stopped and no
        // request is made.
        if(category_id==-1){
            if (swipeRefreshWidget != null) {
                swipeRefreshWidget.setRefreshing(false);
            }

            return;
        }
        // Offline, the error layout is shown, a pull-to-refresh spinner stops and no request is
        // queued.
        if(!isNetConnected()) {
            swipeRefreshWidget.setRefreshing(false);
            errorLayout.setVisibility(View.VISIBLE);
            tipReloadNodata.setText(getString(R.string.error_msg_connect_failed));
            return;
        }

       GetProviderListReq req=new GetProviderListReq();
        req.setCategory_id(category_id);
        req.setOrder_by(oder_by);
        // The request is queued on volleyQueue with the stored session cookie, and the listener
        // below handles both outcomes.
        ApiService.getInstance().getProviderList(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, req, new ResponseListener<GetProviderListResponse>() {
            @Override
            public void onError(JBHError error) {
                // A response can arrive after onDestroyView has unbound the views; it is then
                // dropped, and the next onCreateView asks again.
                if (swipeRefreshWidget == null) {
                    return;
                }
                swipeRefreshWidget.setRefreshing(false);
                errorLayout.setVisibility(View.VISIBLE);
                tipReloadNodata.setText(getString(R.string.error_msg_connect_failed));

                // The numeric error code is turned into a string by concatenation so that it can
                // be shown in the dialog.
                showErrorDialog(error.getErrorCode()+"");
            }

            @Override
            public void onResponse(GetProviderListResponse response) {
                if (swipeRefreshWidget == null) {
                    return;
                }
                swipeRefreshWidget.setRefreshing(false);
                // An errCode of "0" means success; any other code is shown in a dialog and the
                // retry panel appears with the connection-failed message.
                if(response.getErrCode().equalsIgnoreCase("0")){
                  if(response.getData()!=null){
                      // A success without a provider list is only logged, so the previous list and
                      // adapter stay on screen.
                      if(response.getData().getProvider_list()==null){
                          Udebug.i(" response.getData().getProvide_list() == null ");
                      }else{
                          subtype = response.getData().getSub_type();
                          list = response.getData().getProvider_list();
                          // A new adapter is made for every load instead of refreshing the old
                          // one; this fragment and a new FavouriteClick are handed to it as its
                          // two click listeners.
                          adatper = new RankingAdatper(getActivity(), response.getData().getProvider_list(), RankingFragment.this, new FavouriteClick());
                          rankingRecycler.setAdapter(adatper);
                      }

                  }
                }else{
                    showErrorDialog(response.getErrCode());
                    errorLayout.setVisibility(View.VISIBLE);
                    tipReloadNodata.setText(getString(R.string.error_msg_connect_failed));
                }
            }
        });
    }

    /**
     * Reads the arguments written by newInstance. A missing or non-numeric categoryId makes
     * Integer.valueOf throw NumberFormatException; for example "12" loads category 12 with
     * order_By passed through unchanged, and "-1" reaches the early return in getProviderList.
     */
    private void httpsGetList(){
        String categoryid = getArguments().getString("categoryId");
        String oderBy = getArguments().getString("order_By");
        Udebug.i("oderBy=" + oderBy);
        getProviderList(Integer.valueOf(categoryid),oderBy);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The category id is kept as a string here and only parsed when a load starts in httpsGetList.
     */
    public static RankingFragment newInstance(ArrayList<ProviderList> list,String category_id,String oder_by) {
     RankingFragment rankingFragment = new RankingFragment();
        Bundle args = new Bundle();
        args.putSerializable("list",list);
        args.putString("categoryId",category_id);
        args.putString("order_By",oder_by);
        rankingFragment.setArguments(args);
        return rankingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ranking_detail, container, false);
        ButterKnife.bind(this, rootView);
        // The error panel starts hidden and is shown only when offline or after a failed load.
        errorLayout.setVisibility(View.GONE);
        tipReloadLayout.setOnClickListener(this);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rankingRecycler.setLayoutManager(manager);
        swipeRefreshWidget.setOnRefreshListener(this);
        rankingAllUnFold.setOnClickListener(this);
        // Offline at creation, the panel is shown without setting its message and no request
        // starts; a tap on tip_reload_layout retries.
        if(!isNetConnected())
            errorLayout.setVisibility(View.VISIBLE);
        else {
            httpsGetList();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Reloads with the same arguments; each path through getProviderList and its callbacks turns
     * the spinner off again while the views are bound.
     */
    @Override
    public void onRefresh() {
        httpsGetList();
    }

    public void allFold() {
        // Does nothing before the first successful load. It flips allExpose and writes it to every
        // row, so rows opened one by one are all set to the same state: one toggle exposes all
        // rows, and a second collapses them all.
        if(list!=null&&list.size()>0) {
            allExpose = !allExpose;
            for (ProviderList providerList : list) {
                providerList.setIsExposed(allExpose);
            }
            adatper.notifyDataSetChanged();
        }
    }
    @Override
    public void itemClick(View view, int position) {
        Intent intent = new Intent(getActivity(),WebViewActivity.class);
        intent.putExtra("url",list.get(position).getUrl());
        lanuchAcitvity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ranking_all_un_fold:
                allFold();
                break;
            case R.id.tip_reload_layout:
                // Offline, the tap is ignored and the panel stays visible.
                if(!isNetConnected())
                    return;
                 errorLayout.setVisibility(View.GONE);
                httpsGetList();
                break;
        }
    }

    // Adds or removes the clicked provider from the user's favourites.
    class  FavouriteClick implements OnItemClickListener{

        @Override
        public void itemClick(View view, final int position) {
            // With no stored cookie the user is sent to the login screen and no request is made.
            if(TextUtils.isEmpty(DataUtils.getCookie(getActivity()))){
                lanuchAcitvity(new Intent(getActivity(),LoginActivity.class));
            }else{
                // A positive collection id marks the row as already favourited, so the tap deletes
                // it; zero or less adds it.
                if(list.get(position).getCollection_id()>0){
                    DelCollectReq req=new DelCollectReq();
                    req.setCollection_id(list.get(position).getCollection_id());
                    ApiService.getInstance().deleteCollection(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, req, new ResponseListener<CommonResponseEntity>() {
                        @Override
                        public void onError(JBHError error) {
                            showErrorDialog(error.getErrorCode()+"");
                        }

                        @Override
                        public void onResponse(CommonResponseEntity commonEntity) {
                            stopProgressDialog();
                            if(commonEntity.getErrCode().equalsIgnoreCase("0")) {
                                startErrorDialog("取消收藏成功");
                                // Zero marks the row as not favourited, so the next tap on it
                                // sends an add request.
                                list.get(position).setCollection_id(0);
                                adatper.notifyDataSetChanged();
                            }else{
                                showErrorDialog(commonEntity.getErrCode());
                            }
                        }
                    });
                }else{
                    CollectRequest request=new CollectRequest();
                    // A row is a provider, so its favourite is sent with type "app".
                    request.setType("app");
                    request.setId(list.get(position).getId());
                    ApiService.getInstance().collect(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, request, new ResponseListener<CollectResponse>(){
                        @Override
                        public void onError(JBHError error) {
                            stopProgressDialog();
                            showErrorDialog(error.getErrorCode()+"");
                        }

                        @Override
                        public void onResponse(CollectResponse collectResponse) {
                            stopProgressDialog();
                            if(collectResponse.getErrCode().equalsIgnoreCase("0")){
                                startErrorDialog("收藏成功");
                            // Keeping the returned collection id makes the next tap on this row
                            // send a delete request.
                            list.get(position).setCollection_id(collectResponse.getData().getCollection_id());
                            adatper.notifyDataSetChanged();
                            }else{
                                showErrorDialog(collectResponse.getErrCode());
                            }
                        }
                    });
                }
            }
        }
    }
}

/*
 * Shows a tabbed pager built from a list of ActiveBody entries fetched from the server, one child
 * page per entry. The first time the fragment becomes visible with a network connection, it
 * requests the list through ApiService, using the stored cookie and the inherited volleyQueue. The
 * response either fills a FragmentStatePagerAdapter wired to the TabLayout or switches to one of
 * the error layouts. A progress animation runs while loading, every error-state method stops it,
 * and the two reload buttons repeat the connectivity check and the request.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.ActiveBody;
import quavalio.jianzhiss.com.quavalio.entity.response.GetActiveListResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

public class ActiveFragment extends MainBaseTabFragment implements View.OnClickListener {

    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    @Bind(R.id.pager)
    public ViewPager pager;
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


    /**
     * Set only once a request has actually been sent, so a fragment shown while offline tries
     * again the next time it becomes visible.
     */
    boolean inFirst;
    /**
     * Replaced as a whole by each successful response's data.
     */
    ArrayList<ActiveBody> list = new ArrayList<>();
    FragmentAdapter adapter;

    @Override
    protected void setTitle() {

    }

    private Handler handler = new Handler();

    /**
     * Each state method stops the progress animation, which also hides progressLayout, then shows
     * at most one of the three message layouts.
     */
    final void hideAllErrorLayout() {
        stopProgressAnim(loadingImageView);
        no_net_layout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    final void noWifi() {
        stopProgressAnim(loadingImageView);
        no_net_layout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    final void noContent() {
        stopProgressAnim(loadingImageView);
        errorLayout.setVisibility(View.VISIBLE);
        no_net_layout.setVisibility(View.GONE);
        serverNothingLayout.setVisibility(View.GONE);
    }

    final void serverFail() {

        // The catch absorbs exceptions such as the NullPointerException raised if a network
        // callback lands after onDestroyView has unbound and nulled these views.
        try {
            stopProgressAnim(loadingImageView);
            errorLayout.setVisibility(View.VISIBLE);
            no_net_layout.setVisibility(View.GONE);
            serverNothingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startProgressAnim(ImageView progressImage) {
        progressLayout.setVisibility(View.VISIBLE);
        // The ImageView's background must be an AnimationDrawable; otherwise this cast throws
        // ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) progressImage.getBackground();
        anim.start();
    }

    final void stopProgressAnim(ImageView progressImage) {
        progressLayout.setVisibility(View.GONE);
        AnimationDrawable anim = (AnimationDrawable) progressImage.getBackground();
        anim.stop();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        isCanVisible = true;
        super.setUserVisibleHint(isVisibleToUser);
        // Loading happens only on the first visible hint; when offline, the no-network layout is
        // shown and inFirst stays false, so a later visit retries.
        if (isVisibleToUser && !inFirst) {
            if (!isNetConnected()) {
                noWifi();
            } else {
                httpGetActiveList();
                inFirst = true;
            }
        }
    }

    final void finishRefresh() {
    }

    private void finishRefresh(int totalPages) {
    }

    private void httpGetActiveList() {
        startProgressAnim(loadingImageView);
        // The cookie is read from DataUtils on every call, and the request goes through the queue
        // created in AbstractFragment.onCreate.
        ApiService.getInstance().getActiveList(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, new ResponseListener<GetActiveListResp>() {
            @Override
            public void onError(JBHError error) {
                finishRefresh();
                serverFail();
            }

            @Override
            public void onResponse(GetActiveListResp response) {
                finishRefresh();
                // Only an error code of "0", compared ignoring case, counts as success. For
                // example, code "0" with three entries builds three tabs, code "0" with a null or
                // empty list shows the no-content layout, and any other code shows the
                // server-failure layout.
                if (response.getErrCode().equalsIgnoreCase("0")) {
                    list = response.getData();
                    if (list != null && list.size() > 0) {
                        hideAllErrorLayout();
                        // A new adapter is built for each response on the child fragment manager,
                        // so the pages belong to this fragment rather than to the activity.
                        adapter = new FragmentAdapter(getChildFragmentManager(), list);
                        pager.setAdapter(adapter);
                        // setupWithViewPager links tab selection and paging;
                        // setTabsFromPagerAdapter then creates one tab per entry, titled by
                        // getPageTitle.
                        tabLayout.setupWithViewPager(pager);
                        tabLayout.setTabsFromPagerAdapter(adapter);
                    } else {
                        noContent();
                    }
                } else {
                    serverFail();
                }
            }
        });
    }

    public static ActiveFragment newInstance() {
        ActiveFragment fragment = new ActiveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_active, container, false);
        // Views must be bound before initViews, which registers listeners on them and hides the
        // error layouts.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, which is what the delayed reload callbacks test for.
        ButterKnife.unbind(this);
    }

    private void initViews() {
        tipReloadNodata.setOnClickListener(this);
        noNetReload.setOnClickListener(this);


        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // while swiping.
        pager.setOffscreenPageLimit(3);
        // Converts 1 dp to pixels for this screen, e.g. 2 px at density 2.0, with the int cast
        // truncating any fraction.
        int pagerMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        pager.setPageMargin(pagerMargin);

        hideAllErrorLayout();
    }


    /**
     * Maps each ActiveBody to one page: the page is an ActiveChildFragment built from the entry's
     * getList, and the tab title is its getName. Because it extends FragmentStatePagerAdapter,
     * pages far from the current one may be destroyed and later rebuilt through getItem.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {

        private ArrayList<ActiveBody> mList;//标题 内容

        public FragmentAdapter(FragmentManager fm, ArrayList list) {
            super(fm);
            this.mList = list;
        }

        @Override
        public Fragment getItem(int pos) {
            return ActiveChildFragment.newInstance(mList.get(pos).getList());
        }

        @Override
        public int getCount() {
            // A null list yields zero pages; getItem and getPageTitle assume the position is
            // within 0 to size-1.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position).getName();
        }

    }

    @Override
    public void onClick(View v) {


        // Both reload buttons share the same logic: when offline, the spinner shows for one second
        // and then the no-network layout returns; when online, the request is sent again.
        switch (v.getId()) {
            //无网络布局 重新加载
            case R.id.no_net_reload:
                if (!isNetConnected()) {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    // The Handler is created on the UI thread here, so the delayed runnable also
                    // runs there and may touch views.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left within the second, unbinding the views.
                            if (loadingImageView == null) {
                                return;
                            }
                            stopProgressAnim(loadingImageView);
                            noWifi();
                        }
                    }, 1000);
                } else {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    httpGetActiveList();
                }
                break;

            //服务器故障 重新加载
            case R.id.tip_reload_nodata:
                if (!isNetConnected()) {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left within the second, unbinding the views.
                            if (loadingImageView == null) {
                                return;
                            }
                            stopProgressAnim(loadingImageView);
                            noWifi();
                        }
                    }, 1000);
                } else {
                    hideAllErrorLayout();
                    startProgressAnim(loadingImageView);
                    httpGetActiveList();
                }
                break;


        }
    }
}

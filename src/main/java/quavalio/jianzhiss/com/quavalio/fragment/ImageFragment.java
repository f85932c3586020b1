/*
 * Shows a looping pager of banner images from the RecommendSubEntity list given to newInstance,
 * advances it on a timer, and may open a WebViewActivity when a banner is tapped. onCreateView
 * reads the list, sizes the activity's dot indicator, attaches ImageAdapter and starts a
 * single-thread scheduled executor running ScrollTask. ScrollTask and the page-change listener
 * share mCurrentItem and isContinue. ScrollTask posts message 1000 to UIHandler, which moves the
 * pager on the main thread. onDestroyView stops the executor, and banner taps go through
 * startRankingPages, which uses the cached config or fetches it before launching.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSubEntity;
import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.view.PageControlView;
import quavalio.jianzhiss.com.quavalio.view.looperViewPager.LoopViewPager;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

public class ImageFragment extends AbstractFragment {

    public static final int INDEX = 0;
    /**
     * Banner entries read from the "urls" argument in onCreateView. The adapter, ScrollTask and
     * the click handlers all index into this list, so its size sets both the page count and the
     * wrap-around modulus.
     */
    ArrayList<RecommendSubEntity> murls;
    private ScheduledExecutorService mScheduledExecutorService;
    private ScheduledExecutorService scheduledExecutorService;
    private ImageAdapter adapter;

    LoopViewPager pager;
    PageControlView mdotView;

    private AtomicInteger what = new AtomicInteger(0);
    /**
     * Written by onPageScrollStateChanged on the main thread and read by ScrollTask on the
     * executor thread.
     */
    boolean isContinue = true;
    /**
     * Index of the page to show next. onPageSelected sets it to the page the user chose and
     * ScrollTask advances it, so auto-scroll resumes from wherever the user stopped.
     */
    int mCurrentItem = 0;
    private boolean isIncrement;

    UIHandler mUiHandler;
    private int currentItem = 0;
    boolean flag;
    /**
     * Stores the list as a Serializable argument under "urls", which onCreateView reads back; a
     * null list gives an adapter with zero pages.
     */
    public static ImageFragment newInstance(ArrayList<RecommendSubEntity> urls) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putSerializable("urls", urls);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rv_item_image_fragment, container, false);


        murls = (ArrayList<RecommendSubEntity>) getArguments().getSerializable("urls");
        if (getActivity() != null) {
            // The dot indicator is looked up in the activity, not in this fragment's view, so it
            // stays null when the host layout has no pager_info_tab_dots. It is only counted and
            // shown when there is at least one banner.
            mdotView = (PageControlView) getActivity().findViewById(R.id.pager_info_tab_dots);
            if (mdotView != null && murls != null && murls.size() > 0) {
                mdotView.setCount(murls.size());
                mdotView.setVisibility(View.VISIBLE);
            }
            pager = (LoopViewPager) view.findViewById(R.id.pager_page_image);

            // Created here on the main thread, so messages posted by ScrollTask are handled on
            // that thread, where the pager may be touched.
            mUiHandler = new UIHandler();
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            // First run after 1 second, then every 5 seconds on one background thread; a run is
            // skipped while the pager is dragged or settling (isContinue false).
            mScheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5, TimeUnit.SECONDS);
            adapter = new ImageAdapter(getActivity());
            if(murls != null && murls.size() == 1) {
                pager.setPagingEnabled(true);
            }
            pager.setAdapter(adapter);
            pager.setCurrentItem(0);
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (mdotView != null)
                    mdotView.setCurrentItem(position);
                    mCurrentItem = position;
                }

                /**
                 * This method will be invoked when the current page scrolling state is changed.
                 *
                 * @param state The new scrolling state.
                 * @see ViewPager#SCROLL_STATE_IDLE
                 * @see ViewPager#SCROLL_STATE_DRAGGING
                 * @see ViewPager#SCROLL_STATE_SETTLING
                 */
                @Override
                public void onPageScrollStateChanged(int state) {
                    // Auto-scroll is allowed only while idle.
                    switch (state)
                    {
                        case ViewPager.SCROLL_STATE_IDLE:
                            //idle
                            isContinue = true;
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            //start Sliding
                            isContinue = false;
                            break;
                        case ViewPager.SCROLL_STATE_SETTLING:
                            //settling
                            isContinue = false;
                            break;
                    }
                }
            });
        } else {
            // Without an activity, no pager, handler or executor is set up and a null view is
            // returned.
            view=null;
        }
        return view;
    }


    /**
     * Pages are keyed by their own root view: instantiateItem returns the inflated layout,
     * isViewFromObject compares with equals, and destroyItem removes that layout from the
     * container.
     */
    class ImageAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        ImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return murls == null ? 0 : murls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            assert imageLayout != null;
            SimpleDraweeView imageView = (SimpleDraweeView) imageLayout.findViewById(R.id.img);
            // With a null or empty list, no image or click handler is set, although the layout is
            // still added.
            if(murls != null && murls.size() > 0){
                imageView.setImageURI(Uri.parse(murls.get(position).getBanner()));

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 with a positive category opens the ranking page, and any other
                        // type with category 0 opens the entry's own url. The remaining cases do
                        // nothing, for example type 1 with category 0, or type 2 with category 5.
                        int type = murls.get(position).getType();
                        if ((type == 1) && (murls.get(position).getCategory_id() > 0)) {
                           startRankingPages(murls.get(position).getCategory_id());
                        }
                        else {
                            if (type != 1) {
                                if (murls.get(position).getCategory_id() == 0) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", murls.get(position).getUrl());
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
            }
            view.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No adapter state is saved, and restoreState restores nothing.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView starts a new executor.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdownNow();
        }
    }
    /**
     * Opens WebViewActivity with the config's provider_list string followed by the category id (id
     * 7 appends "7"), plus the id as the "categoryId" extra. The config comes from DataUtils'
     * cached JSON when present; otherwise it is fetched, cached and then used.
     */
    final void startRankingPages(int categoryId ) {

        if(TextUtils.isEmpty(DataUtils.getConfigBean(getActivity()))){
            ApiService.getInstance().getConfig(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, null, new ResponseListener<GetConfigResp>() {
                @Override
                public void onError(JBHError error) {
                    // A failed request only stops the progress dialog, and no page opens.
                    stopProgressDialog();
                }
                @Override
                public void onResponse(GetConfigResp response) {

                    // Only error code "0", compared ignoring case, caches the data and launches;
                    // any other code does nothing.
                    if(response.getErrCode().equalsIgnoreCase("0")){

                        DataUtils.storeConfigBean(getActivity(),new Gson().toJson(response.getData()));
                            GetConfigData mData =response.getData();
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", mData.getProvider_list() + categoryId);
                            intent.putExtra("categoryId",categoryId);
                            lanuchAcitvity(intent);
                    }
                }
            });
        }
        else{
            // Parses the cached JSON back into GetConfigData, the same form the fetch branch
            // stores.
            GetConfigData mData  = new Gson().fromJson(DataUtils.getConfigBean(getActivity()) ,GetConfigData.class);
            Intent intent = new Intent(getActivity(),WebViewActivity.class);
            intent.putExtra("url",mData.getProvider_list() + categoryId);
            intent.putExtra("categoryId",categoryId);
            lanuchAcitvity(intent);
        }

    }
    class ScrollTask implements Runnable {

        public void run() {
            if (isContinue) {
                // A tick changes nothing unless the pager is idle, getCanDeloy returns false and
                // the list is non-empty.
                if (!pager.getCanDeloy()) {
                    if (murls != null && murls.size() > 0) {
                        // Wraps to the first page after the last: with 3 banners, index 2 becomes
                        // 0.
                        mCurrentItem = (++mCurrentItem) % murls.size();
                        // The pager is not touched on this thread; message 1000 hands the move to
                        // UIHandler.
                        Message msg = mUiHandler.obtainMessage();
                        msg.what = 1000;
                        msg.sendToTarget();
                    }
                }
            }
        }
    }

    class UIHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            // The default dispatch runs first, then the switch moves the pager to mCurrentItem for
            // message 1000 and ignores all other codes.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1000:
                    pager.setCurrentItem(mCurrentItem);
                    break;
            }
        }
    }

}

/*
 * Owns the banner pager's shared state: the banner list, currentIndex and autoScrollEnabled. The
 * auto-scroll task, the handler and the page-change listener all read and write it. The scheduler
 * thread bumps currentIndex and posts a message, the handler moves the pager to that index, and
 * the listener writes the selected page back and pauses ticks while the user drags. The pager has
 * no adapter until refreshBanners runs.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSubEntity;
import quavalio.jianzhiss.com.quavalio.view.PageControlView;
import quavalio.jianzhiss.com.quavalio.view.looperViewPager.LoopViewPager;

/**
 * Main-page banner row: a looping pager with a page indicator. A background timer advances it
 * first after one second, then every five seconds, while the row is in the window.
 */
class MainPageBannerHolder extends RecyclerView.ViewHolder {

    ArrayList<RecommendSubEntity> banners;

    final MainPageAdapter adapter;

    public int currentPage = 0;

    private AtomicInteger tickCounter = new AtomicInteger(0);

    private ScheduledExecutorService scheduler;

    PageControlView pageControl;

    LoopViewPager viewPager;

    BannerHandler handler;
    /**
     * This flag is cleared while the user drags or the pager settles, and set again when the pager
     * goes idle. The task skips ticks while it is false.
     */
    boolean autoScrollEnabled = true;
    //当前banner显示的下标
    int currentIndex = 0;

    BannerImageAdapter bannerAdapter;

    public MainPageBannerHolder(final MainPageAdapter adapter, final View itemView, final ArrayList banns) {
        super(itemView);
        this.adapter = adapter;

        ButterKnife.bind(this, itemView);
        this.banners = banns;
        //banner指示器
        pageControl = (PageControlView) itemView.findViewById(R.id.pc_indicator);

        // With no banners, no count is set and the indicator keeps its layout's visibility.
        if (banns != null && banns.size() > 0) {
            pageControl.setCount(banns.size());
            pageControl.setVisibility(View.VISIBLE);
        }

        viewPager = (LoopViewPager) itemView.findViewById(R.id.vp_content);


        // The handler is created on the constructing thread, so the page changes it triggers run
        // there rather than on the scheduler thread.
        handler = new BannerHandler(this);
        //创建线程池
        scheduler = Executors.newSingleThreadScheduledExecutor();
        //广告循环
        scheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this), 1, 5, TimeUnit.SECONDS);
        // The timer stops when the row leaves the window and starts again when it comes back.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only a shut-down scheduler is replaced, so the first attach after construction
                // keeps the scheduler already started above.
                if (scheduler.isShutdown()) {
                    scheduler = Executors.newSingleThreadScheduledExecutor();
                    scheduler.scheduleAtFixedRate(new BannerAutoScrollTask(MainPageBannerHolder.this), 1, 5, TimeUnit.SECONDS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // shutdown lets a tick that is already running finish, but it schedules no further
                // ticks.
                scheduler.shutdown();
            }
        });

        // setPagingEnabled(true) is called only when exactly one banner is given; any other count
        // leaves the pager's default.
        if (banns != null && banns.size() == 1) {
            viewPager.setPagingEnabled(true);
        }

        viewPager.setCurrentItem(currentPage);

        viewPager.setOnPageChangeListener(new BannerPageChangeListener(this, adapter));
    }


    public void refreshBanners() {

        // The first call creates the image adapter over the same list object held in banners and
        // attaches it. Later calls only notify it, so any changes must be made to that same list.
        if (bannerAdapter == null) {

            bannerAdapter = new BannerImageAdapter(adapter.activity, banners);

            viewPager.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows the shared picture list one full-size page at a time, inflating item_album_pager per page
 * and loading the file URI into its MatrixImageView through the universal image loader. Each image
 * reports drag start and end to this pager, and while a drag is on the pager stops intercepting
 * touches so a zoomed picture can be panned instead of swiping pages. Single taps are passed on to
 * whatever listener was set before setItems.
 */
package quavalio.jianzhiss.com.quavalio.album.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.album.model.AlbumItem;

/**
 * Pages through pictures full size, one MatrixImageView each. While a zoomed picture is dragged
 * (DragStateListener) the pager leaves the touch to it.
 */
public class AlbumViewPager extends ViewPager implements DragStateListener {

    /**
     * True between a child image's onDragStart and onDragEnd; read by onInterceptTouchEvent.
     */
    private boolean childDragging;
    private OnSingleTapListener singleTapListener;
    /**
     * Pictures are cached in memory only; they are local files, so a disk cache is not used.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .build();

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        singleTapListener = listener;
    }

    /**
     * Shows items; the pager reads the list as it is, so the caller changes it and calls
     * notifyDataSetChanged on the adapter.
     */
    public void setItems(final List<AlbumItem> items) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Read on every call, so the count follows the caller's list.
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's object is its own root view, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_album_pager, container, false);
                MatrixImageView image = (MatrixImageView) view.findViewById(R.id.image);
                // Each image gets this pager as drag listener and the current single-tap listener;
                // setOnSingleTapListener must run before pages are built to reach them.
                image.setDragStateListener(AlbumViewPager.this);
                image.setOnSingleTapListener(singleTapListener);
                // Two helper listeners, given this pager and the page view, follow loading and
                // progress.
                ImageLoader.getInstance().displayImage(items.get(position).getUri(), new ImageViewAware(image), options,
                        new AlbumImageLoadListener(AlbumViewPager.this), new LoadingProgressListener(AlbumViewPager.this, view));
                // A PagerAdapter must add the page to the container itself; inflate was told not
                // to attach it.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view the adapter added, pairing with instantiateItem.
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Pages are rebuilt after a change, so a removed picture leaves no stale page.
                return POSITION_NONE;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a child is dragging, every event goes to the child; otherwise ViewPager decides
        // whether to start a page swipe.
        return !childDragging && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onDragStart() {
        childDragging = true;
    }

    @Override
    public void onDragEnd() {
        childDragging = false;
    }
}

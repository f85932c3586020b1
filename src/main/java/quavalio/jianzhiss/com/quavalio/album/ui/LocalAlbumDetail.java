/*
 * Lists the media store's pictures, newest first, and shares that one list between a thumbnail
 * grid and a full-size pager, so a grid index is also a pager index. Check boxes in the grid call
 * onCheckedChanged, which keeps checkedItems within the limit and updates the finish button's
 * count. A tap on a thumbnail calls onPhotoClick to show the pager; a single tap in the pager or
 * Back hides it. The finish button returns the checked paths.
 */
package quavalio.jianzhiss.com.quavalio.album.ui;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.BaseActivity;
import quavalio.jianzhiss.com.quavalio.album.core.AlbumManager;
import quavalio.jianzhiss.com.quavalio.album.model.AlbumItem;
import quavalio.jianzhiss.com.quavalio.album.widget.AlbumViewPager;
import quavalio.jianzhiss.com.quavalio.album.widget.OnSingleTapListener;

/**
 * 选择图片: the device's pictures (the media store) in a grid. Checked pictures, five at most with
 * those already picked (AlbumManager), go back to the caller as paths under "paths"; a tap shows
 * one full size until tapped again.
 */
public class LocalAlbumDetail extends BaseActivity implements CompoundButton.OnCheckedChangeListener, OnSingleTapListener, View.OnClickListener {

    ImageLoadingListener loadingListener = new SimpleImageLoadingListener();
    /**
     * Membership is by AlbumItem identity, which works because the grid and this collection hold
     * the same objects created in initViews.
     */
    Collection<AlbumItem> checkedItems = new ArrayList<AlbumItem>();
    private List<AlbumItem> items = new ArrayList<AlbumItem>();
    private AlbumViewPager pager;
    private TextView finishView;

    @Override
    protected int getLayoutId() {
        return R.layout.local_album_detail;
    }

    @Override
    protected void initViews() {
        toolBarTextView.setText("选择图片");
        // Only the DATA column (the file path) is projected, so getString(0) below reads the path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty; the grid and pager are still set up.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new AlbumItem(cursor.getString(0)));
            }
            cursor.close();
        }
        ((GridView) findViewById(R.id.album_grid)).setAdapter(new ImageGridAdapter(this, this, items));
        pager = (AlbumViewPager) findViewById(R.id.album_pager);
        pager.setOnSingleTapListener(this);
        // The pager gets the same list object as the grid, so a grid position opens the same
        // picture in the pager.
        pager.setItems(items);
        finishView = (TextView) findViewById(R.id.album_finish);
        finishView.setOnClickListener(this);
        finishView.setText("完成(0)");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Relies on the grid adapter having tagged each check box with its AlbumItem.
        AlbumItem item = (AlbumItem) buttonView.getTag();
        if (!isChecked) {
            checkedItems.remove(item);
        } else if (!checkedItems.contains(item)) {
            // The limit counts pictures chosen earlier as well: with 3 already selected and 2
            // checked, 2 + 3 = 5 is not below 5, so a third check is refused.
            if (checkedItems.size() + AlbumManager.getInstance().getSelectedCount() >= 5) {
                // Unchecking re-enters this method with isChecked false, which removes nothing and
                // refreshes the count before this call returns.
                buttonView.setChecked(false);
                showToast("最多只能选择5张图片");
                return;
            }
            checkedItems.add(item);
        }
        finishView.setText("完成(" + checkedItems.size() + ")");
    }

    void onPhotoClick(int position) {
        // false jumps straight to the picture without a smooth-scroll animation.
        pager.setCurrentItem(position, false);
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSingleTap() {
        pager.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes the full-size view first; only a second Back leaves the screen.
        if (pager.getVisibility() == View.VISIBLE) {
            pager.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Paths are returned in the order the boxes were checked; with nothing checked an empty
        // list is still returned with RESULT_OK.
        ArrayList<String> paths = new ArrayList<String>();
        for (AlbumItem item : checkedItems) {
            paths.add(item.getPath());
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        finishActivity();
    }
}

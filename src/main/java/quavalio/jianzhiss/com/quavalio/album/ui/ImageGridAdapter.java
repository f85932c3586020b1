/*
 * Backs a grid of album thumbnails. Each cell shows an AlbumItem's image through Universal Image
 * Loader and a checkbox that is checked when the item is in the detail screen's checkedItems.
 * getView reuses a recycled cell that carries a GridItemTag and otherwise inflates
 * item_local_thumbnail, making the detail screen the checkbox's change listener. Image taps reach
 * the detail screen's onPhotoClick through PositionClickListener.
 */
package quavalio.jianzhiss.com.quavalio.album.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

import quavalio.jianzhiss.com.quavalio.QuavalioApplication;
import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.album.model.AlbumItem;

public class ImageGridAdapter extends BaseAdapter {

    List<AlbumItem> items;
    DisplayImageOptions options;
    ImageSize imageSize;
    final LocalAlbumDetail detail;

    private Context context;

    public ImageGridAdapter(LocalAlbumDetail detail, Context context, List items) {
        this.detail = detail;
        this.context = context;
        this.items = items;
        // Target width is a quarter of the screen width reported by the application object, and
        // height is 0; the cast requires the application context to be a QuavalioApplication.
        imageSize = new ImageSize(((QuavalioApplication) context.getApplicationContext()).getQuarterScreenWidth(), 0);
        // Caching is memory-only and RGB_565 uses 2 bytes per pixel instead of 4; one placeholder
        // shows while loading, on failure and for an empty URI.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .showImageForEmptyUri(R.drawable.pictures_no)
                .showImageOnFail(R.drawable.pictures_no)
                .showImageOnLoading(R.drawable.pictures_no)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    public AlbumItem getPhoto(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemTag tag = null;
        // A convertView without a tag is treated as fresh and is inflated again.
        if (convertView != null && convertView.getTag() != null) {
            tag = (GridItemTag) convertView.getTag();
        } else {
            tag = new GridItemTag(this);
            convertView = detail.getLayoutInflater().inflate(R.layout.item_local_thumbnail, null);
            tag.image = (ImageView) convertView.findViewById(R.id.image);
            tag.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            tag.checkBox.setOnCheckedChangeListener(detail);
            convertView.setTag(tag);
        }

        // Every bind issues the image load again and creates a new PositionClickListener, because
        // a recycled cell may last have shown another position.
        AlbumItem item = items.get(position);
        // 显示图片
        ImageLoader.getInstance().displayImage(item.getUri(), new ImageViewAware(tag.image), options, imageSize, detail.loadingListener, null);
        // 设置选中状态
        tag.checkBox.setTag(item);
        // The checkbox tag is set before setChecked because setChecked fires the listener when the
        // state changes, and the listener must see this row's item, not the one the recycled cell
        // last showed.
        tag.checkBox.setChecked(detail.checkedItems.contains(item));
        // 设置图片监听点击
        tag.image.setOnClickListener(new PositionClickListener(this, position));
        return convertView;
    }
}

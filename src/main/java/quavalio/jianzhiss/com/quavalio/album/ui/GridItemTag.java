/*
 * Caches one grid cell's image and checkbox views, kept as that cell's view tag.
 */
package quavalio.jianzhiss.com.quavalio.album.ui;

import android.widget.CheckBox;
import android.widget.ImageView;

class GridItemTag {
    ImageView image;

    CheckBox checkBox;

    final ImageGridAdapter adapter;

    GridItemTag(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}

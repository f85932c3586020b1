/*
 * Pages through banner images in a ViewPager. instantiateItem inflates item_pager_image, sizes the
 * image at a fixed aspect ratio, loads the banner URL and attaches a BannerClickListener holding
 * this adapter and the page position. destroyItem removes the same view, and isViewFromObject
 * matches a page by the view returned as its key. No pager state is saved or restored.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSubEntity;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;

public class BannerImageAdapter extends PagerAdapter {
    Context context;
    private LayoutInflater inflater;
    ArrayList<RecommendSubEntity> banners;

    public BannerImageAdapter(Context context, ArrayList<RecommendSubEntity> recommendEntity) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.banners = recommendEntity;
    }

    /**
     * Does nothing until a config is stored. The URL is provider_list with the category id
     * appended, so "P" and category id 2 give "P2", and the categoryId extra is 2.
     */
    final void openWebView(int categoryId) {
        if(!TextUtils.isEmpty(DataUtils.getConfigBean(this.context))) {
            // The stored config is read again and parsed with Gson, and its provider_list value
            // becomes the URL prefix.
            GetConfigData configData = new Gson().fromJson(DataUtils.getConfigBean(this.context), GetConfigData.class);
            Intent intent = new Intent(this.context, WebViewActivity.class);
            intent.putExtra("url", configData.getProvider_list() + categoryId);
            intent.putExtra("categoryId", categoryId);
            this.context.startActivity(intent);
        }
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        parent.removeView(((View)object));
    }

    @Override
    public int getCount() {
        return this.banners == null ? 0 : this.banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        View view = this.inflater.inflate(R.layout.item_pager_image, parent, false);
        // The assert is checked only when the VM runs with assertions enabled.
        assert view != null;
        SimpleDraweeView imageView = (SimpleDraweeView)view.findViewById(R.id.pager_image);
        // The ratio is width over height, so a 388-pixel-wide image is drawn 200 pixels tall.
        imageView.setAspectRatio(1.94f);
        // Without banners the page is still added, but blank and with no click handler.
        if(this.banners != null && this.banners.size() > 0) {
            imageView.setImageURI(Uri.parse(this.banners.get(position).getBanner()));
            imageView.setOnClickListener(new BannerClickListener(this, position));
        }

        // The page is added to the parent and returned. This same view is the object later passed
        // to destroyItem and isViewFromObject.
        parent.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}

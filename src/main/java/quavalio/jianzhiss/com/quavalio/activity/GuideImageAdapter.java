package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;

public class GuideImageAdapter extends PagerAdapter {

    final GuideActivity guideActivity;
    private static final boolean assertionsDisabled;
    private LayoutInflater inflater;

    GuideImageAdapter(GuideActivity activity, Context context)
    {
        super();
        this.guideActivity = activity;
        inflater = LayoutInflater.from(context);
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        viewgroup.removeView((View)obj);
    }

    public int getCount()
    {
        if(guideActivity.imageIds == null)
            return 0;
        else
            return guideActivity.imageIds.length;
    }

    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        View view = inflater.inflate(R.layout.item_pager_image, viewgroup, false);
        // The null check runs only when GuideActivity's desired assertion status is true; in that
        // case a null inflate result throws AssertionError.
        if(!assertionsDisabled && view == null)
        {
            throw new AssertionError();
        } else
        {
            SimpleDraweeView simpledraweeview = (SimpleDraweeView)view.findViewById(R.id.iv_img_ads);
            ProgressBar progressbar = (ProgressBar)view.findViewById(R.id.spinner);
            simpledraweeview.setImageURI(Uri.parse((new StringBuilder()).append("res://quavalio.jianzhiss.com.quavalio/").append(guideActivity.imageIds[i]).toString()));
            viewgroup.addView(view, 0);
            return view;
        }
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        // Equality is enough because instantiateItem returns the inflated view itself as the page
        // key.
        return view.equals(obj);
    }

    public void restoreState(Parcelable parcelable, ClassLoader classloader)
    {
    }

    public Parcelable saveState()
    {
        return null;
    }

    static 
    {
        boolean flag;
        if(!GuideActivity.class.desiredAssertionStatus())
            flag = true;
        else
            flag = false;
        assertionsDisabled = flag;
    }
}

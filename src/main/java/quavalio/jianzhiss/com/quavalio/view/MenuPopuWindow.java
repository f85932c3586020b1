/*
 * A popup window holding the same favourite, share and declare menu, whose three rows all report
 * to one click listener passed in. The constructor inflates the layout, sets the width and makes
 * the popup focusable and closable by touches outside it; showing it is left to the caller.
 * updateFavourite switches the favourite icon to match a provider's collection state, and
 * getHeight measures the natural height of a view.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetProviderListData;

public class MenuPopuWindow extends PopupWindow {
    private View view;
    private Activity mActivity;
    private View mparent;
    private int mXoff;
    private int mYoff;
    private int mHeight;
    private View.OnClickListener mButtonClickListener;
    public MenuPopuWindow popuWindow;
    RelativeLayout favourite;

    public MenuPopuWindow(Activity activity, int width,int height,View parent, int xoff,
                          int yoff,View.OnClickListener buttonClickListener) {
        super();
        mActivity = activity;
        mparent=parent;
        mXoff=xoff;
        mYoff=yoff;
        mButtonClickListener=buttonClickListener;
        mHeight=height;
        // The favourite row is kept in a field because updateFavourite looks up its icon later;
        // the share and declare rows are wired once and not kept.
        view = LayoutInflater.from(mActivity).inflate(R.layout.menu_pop, null);
        this.setWidth(width);
        favourite = (RelativeLayout) view.findViewById(R.id.pop_favourite);//收藏
        favourite.setOnClickListener(buttonClickListener);

        RelativeLayout share = (RelativeLayout) view.findViewById(R.id.pop_share);
        share.setOnClickListener(buttonClickListener);

        RelativeLayout declare = (RelativeLayout) view.findViewById(R.id.pop_declare);
        declare.setOnClickListener(buttonClickListener);

        // Focusable together with outside touchable lets a touch outside the popup close it and
        // routes key events such as back to it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);

    }
    public void updateFavourite(GetProviderListData data){
        ImageView favouriteImg  = (ImageView) favourite.findViewById(R.id.menu_pop_favourite);
        //唯一标示收藏或取消收藏
        if (data.getCollection_id()>0){
            favouriteImg.setImageResource(R.mipmap.has_collect);
        }else {
            favouriteImg.setImageResource(R.mipmap.un_collect);
        }
    }
    /**
     * 测量视图高度
     * @param v
     * @return
     */
    public int getHeight( View v ) {

        // UNSPECIFIED specs in both directions let the view report its natural size without a
        // parent limit, and the size of 0 is ignored in that mode. This method takes a view, so it
        // is an overload and leaves PopupWindow's own no-argument getHeight in place.
        int w = View.MeasureSpec.makeMeasureSpec (0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec (0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        int height = v.getMeasuredHeight();
        int width = v.getMeasuredWidth();
        return height;
    }


}

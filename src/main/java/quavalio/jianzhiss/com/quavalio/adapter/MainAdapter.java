/*
 * Fills a grid of category cells from a list of GetSecond2ThreeCategoryList entries, each cell
 * showing a name and an icon. Entries with a category id above 0 get the category2 image and the
 * others a placeholder image. Every title is sized to a quarter of the screen width minus 30
 * pixels, matching four cells per row. The divider strip in a cell is shown only for real entries
 * in alternating blocks of four positions, and taps on the icon reach the listener with the cell's
 * layout position.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetSecond2ThreeCategoryList;
import quavalio.jianzhiss.com.quavalio.listener.RecyclerViewItemListener;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

    private Activity mContext;
    private ArrayList<GetSecond2ThreeCategoryList> mList;
    private RecyclerViewItemListener recyclerViewItemListener;

    public MainAdapter(Activity context, ArrayList<GetSecond2ThreeCategoryList> list,
                       RecyclerViewItemListener recyclerViewItemListener) {
        this.mContext = context;
        this.mList = list;
        this.recyclerViewItemListener = recyclerViewItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int id;
        private TextView title;
        private SimpleDraweeView icon;
        private LinearLayout devider;
        private RecyclerViewItemListener recyclerViewItemListener;

        public MyViewHolder(View view, RecyclerViewItemListener recyclerViewItemListener) {
            super(view);
            this.recyclerViewItemListener = recyclerViewItemListener;
            title = (TextView) view.findViewById(R.id.item_main_title);
            icon = (SimpleDraweeView) view.findViewById(R.id.item_main_icon);
            devider = (LinearLayout) view.findViewById(R.id.item_main_devider);
            // A default icon is set at creation; onBindViewHolder overwrites it on every bind.
            icon.setImageResource(R.mipmap.category2);
            // The cast assumes the title's parent in item_main is a LinearLayout; any other parent
            // makes it throw ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) title.getLayoutParams(); //取控件textView当前的布局参数
            // The params object is changed in place, so the new width applies at the next layout
            // pass. Example: a 1080 px wide screen gives (1080 - 30) / 4 = 262 px.
            linearParams.width = (getScreenWidth(mContext) - 30) / 4;// 控件的宽设为（屏幕宽度-30）的四分之一
            // Only the icon is clickable; taps on the title or the divider are not reported.
            icon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != recyclerViewItemListener) {
                recyclerViewItemListener.itemClick(v, getLayoutPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return null != mList && mList.size() != 0 ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetSecond2ThreeCategoryList bean = mList.get(position);

        holder.title.setText(bean.getName());
        if (bean.getCategory_id() > 0) {
            holder.icon.setImageResource(R.mipmap.category2);
        } else {
            holder.icon.setImageResource(R.mipmap.nullpng);
        }

        // Reset first because holders are reused; a cell that once showed a divider would
        // otherwise keep it.
        holder.devider.setVisibility(View.GONE);
        // True for positions 4-7, 12-15, 20-23 and so on. Position 5 gives 5 / 4 = 1, which is
        // odd, so the divider is shown; position 9 gives 2, which is even, so it stays hidden.
        // Positions 0-3 give 0, so the first block never shows it.
        if (position > 3 && ((position / 4) % 2) != 0) {
            if (bean.getCategory_id() > 0) {
                holder.devider.setVisibility(View.VISIBLE);
            } else {
                holder.devider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_main, parent, false), recyclerViewItemListener);
    }

    /**
     * Returns the default display's width in physical pixels, read from the given activity's
     * window manager; each holder's constructor calls it.
     */
    public int getScreenWidth(Activity mContext) {
        //得到当前屏幕的像素
        DisplayMetrics metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）
        return width;
    }
}

/*
 * Binds each CollectListBody in a caller-supplied list to a row showing its name, its create time
 * reformatted as a date, and its logo loaded through a Fresco SimpleDraweeView. The adapter keeps
 * the list by reference and hands both listeners to every holder it creates. Each holder reports
 * taps and long presses anywhere on the row as the row's layout position, which indexes that same
 * list.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.CollectListBody;
import quavalio.jianzhiss.com.quavalio.listener.RecyclerViewItemListener;
import quavalio.jianzhiss.com.quavalio.listener.RecyclerViewItemLongListener;
import quavalio.jianzhiss.com.quavalio.utils.DateTimeUitls;

public class FavouriteAdatper extends RecyclerView.Adapter<FavouriteAdatper.MyViewHolder> {

    private Activity mContext;
    private ArrayList<CollectListBody> mList;
    private RecyclerViewItemListener mcListener;
    private RecyclerViewItemLongListener mLongListener;
    private String tag;

    /**
     * Asks the given activity's window manager for the default display metrics and returns the
     * width in physical pixels; height and density are read alongside, but only the width is
     * returned.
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

    public FavouriteAdatper(Activity context, ArrayList<CollectListBody> list,
                            RecyclerViewItemListener mcListener, RecyclerViewItemLongListener longListener) {
        this.mContext = context;
        this.mList = list;
        this.mcListener = mcListener;
        this.mLongListener = longListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        public int id;
        private TextView title, time;
        private SimpleDraweeView img;
        private RecyclerViewItemListener mListener;
        private RecyclerViewItemLongListener longListener;

        public MyViewHolder(View view, RecyclerViewItemListener mListener, RecyclerViewItemLongListener longListener) {
            super(view);
            this.mListener = mListener;
            this.longListener = longListener;
            title = (TextView) view.findViewById(R.id.item_favourite_title);
            time = (TextView) view.findViewById(R.id.item_favourite_time);
            img = (SimpleDraweeView) view.findViewById(R.id.item_favourite_img);
            // Listeners go on the row's root view, so a press anywhere in the row reaches onClick
            // or onLongClick.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                // getLayoutPosition is the index as currently laid out; it can lag the adapter's
                // data while changes are pending, and listeners use it to index the list.
                mListener.itemClick(v, getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (null != longListener) {
                longListener.onItemLongCick(v, getLayoutPosition());
            }
            // The long press is consumed, so lifting the finger does not also run the row's onClick.
            return true;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so the adapter can be built before data arrives;
        // otherwise the count follows whatever the shared list holds at call time.
        return null != mList && mList.size() != 0 ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position lies in 0 to getItemCount() - 1, so get stays in range as long as the list is
        // not changed without a notify.
        CollectListBody body = mList.get(position);
        holder.title.setText(body.getName());
        // The create_time string is first turned into a timestamp string and then formatted back
        // into a date for display; the exact formats are those of DateTimeUitls.
        String tem = DateTimeUitls.fullDate2Timestamp(body.getCreate_time());
        holder.time.setText(DateTimeUitls.getDateFromTimeStamp(tem));
        // Concatenating with an empty string turns a null logo into the text "null", so Uri.parse
        // always receives a string.
        holder.img.setImageURI(Uri.parse("" + body.getLogo()));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the layout params declared on the item
        // layout's root, while RecyclerView attaches the view itself.
        return new MyViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_favourite, parent, false), mcListener, mLongListener);
    }

    //宽度
    public int getWidth(View v) {
        // UNSPECIFIED specs with size 0 let the view report the width it wants with no parent
        // limit; as a side effect, measure replaces the view's stored measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        int hightt = v.getMeasuredHeight();
        int width = v.getMeasuredWidth();
        return width;
    }
}

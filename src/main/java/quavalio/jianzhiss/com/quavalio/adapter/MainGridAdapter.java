/*
 * Drives a RecyclerView whose position 0 is a header and whose later positions are category cells,
 * so each list index is the adapter position minus one. Binding the header places an ImageFragment
 * built from headList into the header's mainFramely container through the supplied
 * FragmentManager, reusing any fragment already registered under the same tag. Cells show a name
 * with either a Fresco-loaded logo or a placeholder, plus a translucent cover. Each title is a
 * quarter of the screen width minus 40 pixels, and a divider appears in alternating blocks of four
 * cells. Taps on a cell reach the listener with the adapter position, header included.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetSecond2ThreeCategoryList;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSubEntity;
import quavalio.jianzhiss.com.quavalio.fragment.ImageFragment;
import quavalio.jianzhiss.com.quavalio.listener.RecyclerViewItemListener;

public class MainGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    private ArrayList<GetSecond2ThreeCategoryList> mList;
    private RecyclerViewItemListener recyclerViewItemListener;
    private View parent;
    /**
     * tag and fr are written by HeaderItemHolder each time the header is bound and hold the last
     * fragment placed in the header.
     */
    private String tag;
    private Fragment fr;
    private FragmentManager fragmentManager;
    /**
     * Read only when no fragment with the ImageFragment tag exists yet.
     */
    ArrayList<RecommendSubEntity> headList;
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    public MainGridAdapter(Activity context, FragmentManager fragmentManager, ArrayList<RecommendSubEntity> headlist,
                           ArrayList<GetSecond2ThreeCategoryList> list, RecyclerViewItemListener recyclerViewItemListener) {
        mContext = context;
        this.fragmentManager = fragmentManager;
        this.headList = headlist;
        this.mList = list;
        this.recyclerViewItemListener = recyclerViewItemListener;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still gives 1; mList must not be null,
        // since size is called on it directly.
        return mList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows inflate main_header and every other row inflates item_main, matching
        // getItemViewType.
        return viewType == ITEM_VIEW_TYPE_HEADER
                ? new HeaderItemHolder(LayoutInflater.from(mContext).inflate(R.layout.main_header, parent, false))
                : new MyViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_main, parent, false), recyclerViewItemListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // The instanceof checks skip binding when the holder type does not match the
            // position's view type.
            if (holder instanceof HeaderItemHolder) {
                HeaderItemHolder headerItemHolder = (HeaderItemHolder) holder;
                headerItemHolder.createExhibitionFragment(headList);
            }
        } else {
            // Shift by one for the header: position 1 reads mList[0].
            GetSecond2ThreeCategoryList bean = mList.get(position - 1);
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.title.setText(bean.getName());
                if (bean.getCategory_id() > 0) {
                    myViewHolder.icon.setImageURI(Uri.parse("" + bean.getLogo()));
                    // Aspect ratio 1 makes the drawee's height equal its width, so logos show as
                    // squares.
                    myViewHolder.icon.setAspectRatio(1);
                } else {
                    myViewHolder.icon.setImageResource(R.mipmap.nullpng);
                    // Placeholder cells lose their background, so only the placeholder image
                    // shows.
                    myViewHolder.icon.setBackground(null);
                }

                // Reset first because holders are reused across positions.
                myViewHolder.devider.setVisibility(View.GONE);
                // Uses the list index position - 1, so positions 5-8 (indices 4-7) and 13-16
                // (indices 12-15) qualify. Position 6 gives 5 / 4 = 1, which is odd, so a real
                // entry shows the divider; position 10 gives 9 / 4 = 2, which is even, so it stays
                // hidden.
                if (position > 4 && (((position - 1) / 4) % 2) != 0) {
                    if (bean.getCategory_id() > 0) {
                        myViewHolder.devider.setVisibility(View.VISIBLE);
                        // An unfolded entry hides the divider even inside a qualifying block.
                        if (bean.isUnfold()) {
                            myViewHolder.devider.setVisibility(View.GONE);
                        }
                    } else {
                        myViewHolder.devider.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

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


    /**
     * Holds the header view; ButterKnife.bind attaches any bound members to it.
     */
    class HeaderItemHolder extends RecyclerView.ViewHolder {
        public HeaderItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        //loopview
        /******************************* 轮播图 *******************************/
        public void createExhibitionFragment(ArrayList<RecommendSubEntity> list) {
            // The tag is the class's simple name, so the manager holds at most one fragment under
            // it.
            tag = ImageFragment.class.getSimpleName();
            fr = fragmentManager.findFragmentByTag(tag);
            // An existing fragment is reused as it is, so only the list from the first bind
            // reaches newInstance; a later headList does not rebuild the fragment.
            if (null == fr) {
                fr = ImageFragment.newInstance(list);
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The container id is looked up in the host's view hierarchy when the transaction
            // runs, so the header layout must be attached by then.
            transaction.replace(R.id.mainFramely, fr, tag);
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, where commit would throw; in that case the change may be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int id;
        private TextView title;
        private SimpleDraweeView icon;
        private LinearLayout devider;
        private ImageView cover;
        private RecyclerViewItemListener recyclerViewItemListener;

        public MyViewHolder(View view, RecyclerViewItemListener recyclerViewItemListener) {
            super(view);
            this.recyclerViewItemListener = recyclerViewItemListener;
            title = (TextView) view.findViewById(R.id.item_main_title);
            icon = (SimpleDraweeView) view.findViewById(R.id.item_main_icon);
            devider = (LinearLayout) view.findViewById(R.id.item_main_devider);
            cover = (ImageView) view.findViewById(R.id.item_main_icon_cover);
            // ImageView.setAlpha(int) takes 0 to 255, so 100 gives about 39% opacity (100 / 255).
            cover.setAlpha(100);//透明0-255之间
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) title.getLayoutParams(); //取控件textView当前的布局参数
            // Example: a 1080 px wide screen gives (1080 - 40) / 4 = 260 px.
            linearParams.width = (getScreenWidth(mContext) - 40) / 4;// 控件的宽设为（屏幕宽度-40）的四分之一
            // Unlike MainAdapter, the whole cell is clickable here.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != recyclerViewItemListener) {
                // The position counts the header, so position 1 corresponds to mList[0].
                recyclerViewItemListener.itemClick(v, getLayoutPosition());
            }
        }
    }

}

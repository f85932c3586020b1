/*
 * Lays out one row per RecommendEntity, each with a title, a horizontal ViewPager of banner pages
 * and a PageControlView of dots that follows the selected page. Every holder owns an IPageAdapter.
 * Binding copies the row's RecommendSubEntity list into it together with the row's position. When
 * a banner is tapped, the click handler uses that position to read the row's type and choose
 * between RankingActivity and WebViewActivity. Holders are marked non-recyclable, so each row
 * keeps its own pager and adapter. FragmentAdapter offers the same paging with
 * RecommendImageFragment pages in place of inflated views.
 */
package quavalio.jianzhiss.com.quavalio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.RankingActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.entity.RecommendEntity;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSub;
import quavalio.jianzhiss.com.quavalio.entity.RecommendSubEntity;
import quavalio.jianzhiss.com.quavalio.fragment.RecommendImageFragment;
import quavalio.jianzhiss.com.quavalio.listener.RecyclerViewMutItemListener;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.view.PageControlView;

public class RecommendAdatper extends RecyclerView.Adapter<RecommendAdatper.MyViewHolder> {
    private Activity mContext;
    private ArrayList<RecommendEntity> mList;
    private RecyclerViewMutItemListener mcListener;
    private FragmentManager fragmentManager;
    private RequestQueue mQueue;
    private String tag;

    /**
     * Returns the default display's width in physical pixels, read from the given activity's
     * window manager.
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

    /**
     * The list is held by reference, so changes the caller makes show up after a notify.
     */
    public RecommendAdatper(Activity context, ArrayList<RecommendEntity> list,
                            RecyclerViewMutItemListener listener, FragmentManager fm) {
        this.mContext = context;
        this.mList = list;
        this.mcListener = listener;
        this.fragmentManager = fm;
    }

    /**
     * Keeps the row's pager, dot view and pager adapter, so binding only swaps data.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int id;
        private TextView title;
        private RecyclerViewMutItemListener mListener;
        TabLayout tabLayout;
        public ViewPager pager;
        private PageControlView dotView;
        IPageAdapter adapter;

        public MyViewHolder(View view, RecyclerViewMutItemListener listener) {
            super(view);
            this.mListener = listener;
            title = (TextView) view.findViewById(R.id.recommend_title);
            dotView = (PageControlView) view.findViewById(R.id.recommend_pageDotView);
            tabLayout = (TabLayout) view.findViewById(R.id.tabs);
            pager = (ViewPager) view.findViewById(R.id.recommend_viewPager);
            // Configures the pager once per holder: page spacing, how many pages stay alive, and a
            // listener that moves the dots.
            createViewpager(pager, tabLayout, null, dotView);
            // The adapter starts on a new empty list that setList later fills in place, so this
            // list must stay mutable.
            adapter = new IPageAdapter(new ArrayList<RecommendSubEntity>());
            pager.setAdapter(adapter);

            view.setOnClickListener(this);
        }

        /**
         * recommendBody.getList() must not be null, because its size is read before setList's null
         * check. pos is kept so that a banner tap can look up this row's type.
         */
        private void setRecommendBody(RecommendEntity recommendBody, int pos) {
            title.setText(recommendBody.getName());
            dotView.setCount(recommendBody.getList().size());
            // setList copies the banners and calls notifyDataSetChanged, which rebuilds every page
            // because getItemPosition returns POSITION_NONE.
            adapter.setList(recommendBody.getList(), pos);
            dotView.setCount(recommendBody.getList().size());
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return null != mList && mList.size() != 0 ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        RecommendEntity recommendBody = mList.get(position);
        // The row position doubles as the index that IPageAdapter uses into mList when a banner is
        // tapped.
        holder.setRecommendBody(recommendBody, position);
    }

    @Override
    public RecommendAdatper.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommend, parent, false), mcListener);
        // A non-recyclable holder is never reused for another position, so a pager is never handed
        // another row's banners; the cost is a fresh inflation and pager setup for each new
        // holder.
        holder.setIsRecyclable(false);
        return holder;
    }

    private void createViewpager(ViewPager pager, TabLayout tabLayout, ArrayList<RecommendSub> mList, final PageControlView pageControlView) {
        // Up to 10 pages on each side of the current one stay instantiated, so swiping back does
        // not re-inflate banners.
        pager.setOffscreenPageLimit(10);
        // 1 dp converted to pixels for the current density; at density 3.0 the margin is 3 px.
        int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                mContext.getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // Only onPageSelected acts, moving the dot indicator to the newly selected page; the dot
        // view is final so the anonymous listener can capture it.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageControlView.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //宽度
    public int getWidth(View v) {
        // UNSPECIFIED specs with size 0 let the view report its desired width without a parent
        // limit; as a side effect, measure replaces the view's stored measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        int hightt = v.getMeasuredHeight();
        int width = v.getMeasuredWidth();
        return width;
    }

    //Fragment
    public class FragmentAdapter extends FragmentPagerAdapter {
        private ArrayList<RecommendSub> list;

        public FragmentAdapter(FragmentManager fm, ArrayList<RecommendSub> list) {
            super(fm);
            this.list = list;
        }

        public ArrayList<RecommendSub> getmList() {
            return this.list;
        }

        /**
         * Copies into the list given at construction, so that list must be non-null and mutable
         * whenever a non-null list is passed; a null argument keeps the old pages but still
         * notifies.
         */
        public void setList(ArrayList<RecommendSub> list) {
            if (list != null) {
                this.list.clear();
                this.list.addAll(list);
            }

            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return list == null ? 0 : list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment is stored for
            // getItemId(position), so it does not run on every page switch.
            return RecommendImageFragment.newInstance(this.list.get(position));
        }

        @Override
        public long getItemId(int position) {
            // The id mixes the entry's hashCode with its position; FragmentPagerAdapter tags
            // stored fragments by this id, so a changed id makes it build a new fragment.
            return list.get(position).hashCode() + position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Udebug.e("container id = " + container.getId());
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and re-create every page on
            // notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

    //android.support.v4.view.PagerAdapter
    public class IPageAdapter extends PagerAdapter {
        private ArrayList<RecommendSubEntity> list;
        /**
         * Index of the owning row in the outer mList; setList sets it and a banner tap reads it.
         */
        private int mTypePos;

        public IPageAdapter(ArrayList<RecommendSubEntity> list) {
            this.list = list;
        }

        /**
         * A null list keeps the current banners but still updates mTypePos and notifies.
         */
        public void setList(ArrayList<RecommendSubEntity> list, int typePos) {
            if (list != null) {
                this.list.clear();
                this.list.addAll(list);
            }
            mTypePos = typePos;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reads list directly, so the constructor must not be given null.
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the root view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated without attaching and then added by hand below, because PagerAdapter
            // expects instantiateItem to add the page to the container.
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_sub, container, false);
            TextView view = (TextView) rootView.findViewById(R.id.recommend_sub_title);

            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.recommend_sub_image);
            simpleDraweeView.setImageURI(Uri.parse(list.get(position).getBanner()));

            // type 1 opens the ranking for the category, otherwise the item's url is shown in a web view
            simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // mList here is the outer adapter's row list, indexed by mTypePos, while list
                    // holds this pager's banners; mTypePos is read at tap time, so it reflects the
                    // latest setList.
                    if (mList.get(mTypePos).getType() == 1) {
                        intent.setClass(mContext, RankingActivity.class);
                        intent.putExtra("categoryId", list.get(position).getCategory_id());
                    } else {
                        intent.setClass(mContext, WebViewActivity.class);
                        intent.putExtra("url", list.get(position).getUrl());
                    }
                    mContext.startActivity(intent);
                }
            });

            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem; object is that root view.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so the notifyDataSetChanged in setList destroys and
            // re-creates all pages with the new banners.
            return POSITION_NONE;
        }
    }
}

/*
 * Builds the main screen from four fragment pages in a JViewPager whose swiping is turned off, so
 * pages change only through a JTabLayout of four JTabButtons. initViews builds the fragment list,
 * the adapter and the tabs, then attaches tab, touch and page-change listeners, each constructed
 * with this activity. The titles array feeds both the adapter and the tab buttons, so page i and
 * tab i carry the same label. Back presses go through a two-second double-press check before
 * finishAll runs. A result with request 10010 and result code 10011 opens FavourteActivity once
 * the token verifies.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.fragment.ActiveFragment;
import quavalio.jianzhiss.com.quavalio.fragment.BaseFragment;
import quavalio.jianzhiss.com.quavalio.fragment.CommonFragment;
import quavalio.jianzhiss.com.quavalio.fragment.HomeFragment;
import quavalio.jianzhiss.com.quavalio.fragment.MainFragmentAdapter;
import quavalio.jianzhiss.com.quavalio.fragment.MeFragment;
import quavalio.jianzhiss.com.quavalio.view.jtabview.JTabButton;
import quavalio.jianzhiss.com.quavalio.view.jtabview.JTabLayout;
import quavalio.jianzhiss.com.quavalio.view.main_viewpager.JViewPager;

public class MainActivity extends DownLoadActivity
{
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast, because the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;
    @Bind(R.id.mTabLayout)
    JTabLayout mJTabLayout;
    @Bind(R.id.viewpager)
    JViewPager viewPager;
    /**
     * Index order must match the fragment order in mFragmentList and the tab order in initViews: 0
     * home, 1 common, 2 active, 3 me.
     */
    final String[] titles =
            { "首页", "常用", "活动", "我" };
    /**
     * Stays null until initViews fills it, which is why resumeHomePage checks it first.
     */
    ArrayList<BaseFragment> mFragmentList;
    private MainFragmentAdapter mAdapter;
    
    /**
     * 判断子view是否还能向上滚动
     */
    public static boolean canChildScrollUp(View view)
    {
        // Below API 14, lists are judged by first visible position and first child top, and other
        // views by canScrollVertically or a positive scrollY. From API 14 on,
        // canScrollVertically(view, -1) alone decides; -1 asks about the upward direction.
        if (Build.VERSION.SDK_INT < 14)
        {
            if (view instanceof AbsListView) // 判断absListview 到顶
            {
                final AbsListView absListView = (AbsListView) view;
                // Example: first visible position 0, first child top 0 and padding top 8 gives 0 <
                // 8, so the result is true. A list with no children always returns false.
                return absListView.getChildCount() > 0 && (absListView.getFirstVisiblePosition() > 0
                        || absListView.getChildAt(0).getTop() < absListView.getPaddingTop()); // 第一个可见位置不是0，或者第一条的顶部被遮住
            }
            else
            { // 能竖直向上滑动，或者已经滑动了一定距离
                return ViewCompat.canScrollVertically(view, -1) || view.getScrollY() > 0;
            }
        }
        else
        {
            return ViewCompat.canScrollVertically(view, -1);
        }
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_main;
    }
    
    @Override
    protected void initViews()
    {
        // The order of these adds fixes page indexes 0 to 3, which must line up with titles and
        // with the order the tabs are added below.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(HomeFragment.newInstance());
        mFragmentList.add(CommonFragment.newInstance());
        mFragmentList.add(ActiveFragment.newInstance());
        mFragmentList.add(MeFragment.newInstance());
        mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), this, titles, mFragmentList);
        // A limit of 4 with only four pages keeps every page's fragment alive, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(mAdapter);
        mBackImageView.setVisibility(View.INVISIBLE);// 首页不显示返回按钮
        viewPager.setScrollable(false);// 设置滑动禁止
        JTabButton homeView = new JTabButton(this, R.drawable.tab_bg_selector, R.drawable.tab_home_selector,
                R.color.tab_text_selector);
        homeView.setTitle(titles[0]);
        JTabButton interestView = new JTabButton(this, R.drawable.tab_bg_selector, R.drawable.tab_common_selector,
                R.color.tab_text_selector);
        interestView.setTitle(titles[1]);
        JTabButton activeView = new JTabButton(this, R.drawable.tab_bg_selector, R.drawable.tab_active_selector,
                R.color.tab_text_selector);
        activeView.setTitle(titles[2]);
        JTabButton meView = new JTabButton(this, R.drawable.tab_bg_selector, R.drawable.tab_me_selector,
                R.color.tab_text_selector);
        meView.setTitle(titles[3]);
        mJTabLayout.addTab(homeView);
        mJTabLayout.addTab(interestView);
        mJTabLayout.addTab(activeView);
        mJTabLayout.addTab(meView);
        // Selects the home tab so the tab bar agrees with the adapter's first page.
        mJTabLayout.setCurrentView(homeView);
        mJTabLayout.setTabLayoutListener(new MainPagerSwitchListener(this));
        viewPager.setOnTouchListener(new MainTouchBlockListener(this));
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * 回到首页并刷新首页
     */
    public void resumeHomePage()
    {
        // Does nothing before initViews has built the list. Index 0 is the home fragment, and its
        // onResume is called directly, outside the normal lifecycle.
        if (mFragmentList != null)
        {
            mFragmentList.get(0).onResume();
            mJTabLayout.setCurrentIndex(0);
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Calls the superclass onPrepareOptionsMenu before inflating menu_main. Returning true
        // makes the menu show.
        super.onPrepareOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        
        if (id == android.R.id.home)
        {}
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound fields, so no view access may follow it.
        ButterKnife.unbind(this);
        com.b.a.b.c(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of codes reacts, and FavourteActivity opens only when verifyToken
        // returns true.
        if (requestCode == 10010 && resultCode == 10011)
        {
            if (verifyToken())
            {
                lanuchAcitvity(new Intent(this, FavourteActivity.class));
            }
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    /**
     * GONE rather than INVISIBLE, so a hidden title layout also gives up its space.
     */
    public void setUserTitleVisible(boolean isShow)
    {
        if (isShow)
        {
            titleLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            titleLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * 双击退出函数
     */
    @Override
    public void onBackPressed()
    {
        com.b.a.b.a(this, "QuavalioQuite");
        // Example: with exitTime 0, a press at 10000 gives a difference above 2000, so the toast
        // shows and exitTime becomes 10000. A second press at 11500 gives 1500, which runs
        // finishAll; a press at 12500 instead would show the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000)
        {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        }
        else
        {
            finishAll();
        }
    }
    
}

/*
 * Feeds a ViewPager its pages from a list built by the caller, with titles read from a parallel
 * array.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.activity.MainActivity;

/**
 * The main tabs' pages: fragments[i] is the page of tab titles[i]. The activity is not needed.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final ArrayList<BaseFragment> fragments;

    public MainFragmentAdapter(FragmentManager fm, MainActivity activity, String[] titles, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one; FragmentPagerAdapter asks for a page
        // only when the FragmentManager does not already hold it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragments list alone, so titles needs at least as many entries
        // or getPageTitle throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

/*
 * Base for tab fragments: whenever one becomes visible inside a MainActivity, it passes
 * isCanVisible to setUserTitleVisible, so a subclass that sets it false hides the user title while
 * its tab shows; becoming hidden changes nothing.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import quavalio.jianzhiss.com.quavalio.activity.MainActivity;

/**
 * Tabchild 的基类
 */
public class MainBaseTabFragment extends BaseFragment {
    protected boolean isCanVisible=true;

    @Override
    protected void setTitle() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (isCanVisible) {
                activity.setUserTitleVisible(true);
            } else {
                activity.setUserTitleVisible(false);
            }

        }
    }
}

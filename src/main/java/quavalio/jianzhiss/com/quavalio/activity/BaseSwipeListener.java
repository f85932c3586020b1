package quavalio.jianzhiss.com.quavalio.activity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Calls vibrate(VIBRATE_DURATION) when a swipe-back edge is touched or the scroll passes the threshold. Scroll
 * state changes are ignored.
 */
class BaseSwipeListener implements SwipeBackLayout.SwipeListener {
    final BaseActivity activity;

    BaseSwipeListener(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override
    public void onScrollOverThreshold() {
        this.activity.vibrate(BaseActivity.VIBRATE_DURATION);
    }

    @Override
    public void onEdgeTouch(int edgeFlag) {
        this.activity.vibrate(BaseActivity.VIBRATE_DURATION);
    }

    @Override
    public void onScrollStateChange(int state, float scrollPercent) {
    }
}

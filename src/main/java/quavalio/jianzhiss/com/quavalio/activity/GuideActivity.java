/*
 * Shows a full-screen pager of three guide images with no title bar, a dot indicator and a skip
 * button. onCreate sets the window flags and the layout, then setupViews binds the views, installs
 * the image adapter and the page-change and touch listeners, and captures the pager's right-edge
 * effect. Skip opens MainActivity and finishes this screen, and back presses are ignored.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.view.PageControlView;

public class GuideActivity extends FragmentActivity implements View.OnClickListener{
    int[] imageIds = new int[]{R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};
    private ViewPager viewPager;
    PageControlView pageControl;

    TextView skipButton;
    EdgeEffectCompat edgeEffect;

    private boolean pagerReady;

    private void setupViews() {
        pageControl = (PageControlView) findViewById(R.id.pageControl);
        // One dot per guide page.
        pageControl.setCount(imageIds.length);
        skipButton = (TextView) findViewById(R.id.skip);
        skipButton.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.vp_spalsh);
        viewPager.setAdapter(new GuideImageAdapter(this, this));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(
                new GuidePageChangeListener(this));
        viewPager.setOnTouchListener(new GuideTouchListener(this));
        // edgeEffect wraps the pager's right-edge glow, which runs on a drag past the last page.
        try {
            Field rightEdge = ViewPager.class.getDeclaredField("mRightEdge");
            Field wrapped = EdgeEffectCompat.class.getDeclaredField("mEdgeEffect");
            rightEdge.setAccessible(true);
            wrapped.setAccessible(true);
            edgeEffect = new EdgeEffectCompat(this);
            wrapped.set(edgeEffect, rightEdge.get(viewPager));
        } catch (Exception e) {
            edgeEffect = null;
        }
        pagerReady = true;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which Android enforces by
        // throwing once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
        setContentView(R.layout.activity_spalsh);
        setupViews();
    }

    private AtomicInteger counter = new AtomicInteger(0);
    boolean enabled = true;


    /**
     * The empty body swallows the back key, so this screen cannot be left with back.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();// 不能少
        // storeGuide runs on every resume, so it happens as soon as the screen is shown, even if
        // skip is never tapped.
        DataUtils.storeGuide(this);
        com.b.a.b.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.b.a.b.a(this);
    }

}

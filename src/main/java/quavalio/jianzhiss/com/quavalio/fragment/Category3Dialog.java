/*
 * Pop-up dialog that shows a title over a three-column grid of CategorySearch items, growing and
 * shrinking with a scale animation pivoted near a given point. The constructor only stores its
 * arguments. onCreate inflates the layout, finds the views and calls setList, which sizes the
 * window, attaches a new adapter that passes item clicks to the caller's listener, and starts the
 * grow animation. The dialog closes through hideDialog on cancel (which the back key calls, since
 * the dialog is cancelable), on a touch-down that reaches onTouchEvent, and on itemClick with a
 * non-empty list. hideDialog plays the shrink animation and dismisses 300 ms later.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.adapter.CategoryLevel3NewAdatper;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;

public class Category3Dialog extends Dialog implements OnItemClickListener{
    LinearLayout rootView;
    ArrayList<CategorySearch> list;
    private Activity context;
    private int screenWidth;
    private CategoryLevel3NewAdatper adapter;
    /**
     * Pivot point for both animations; setList replaces the constructor values.
     */
    private float x,y;
    private OnItemClickListener listener;
    String title;

    public Category3Dialog(Activity context,
                           int theme, ArrayList<CategorySearch> list, String title, float x, float y, OnItemClickListener listener, int screenWidth) {
        super(context, theme);
        this.context = context;
        this.list = list;
        this.x = x;
        this.y = y;
        this.title = title;
        this.listener = listener;
        this.screenWidth = screenWidth;
    }

    @Override
    public void cancel() {
        hideDialog();
    }

    @Bind(R.id.dialog_title)
    TextView dialogTitle;
    @Bind(R.id.category_recy)
    RecyclerView category3Recycler;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_category);
        
        rootView = (LinearLayout) findViewById(R.id.bottom_panel);
        this
                .setCancelable(true); 
        category3Recycler = (RecyclerView) findViewById(R.id.category_recy);
        dialogTitle = (TextView) findViewById(R.id.dialog_title);
        // setList needs rootView, category3Recycler and dialogTitle, so it can only run after
        // setContentView and the lookups above.
        setList(list, screenWidth ,title, x, y);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch-down that no child view consumed closes the dialog with the shrink animation.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideDialog();
            return true;
        }
        return super.onTouchEvent(event);
    }

     public void setList(ArrayList<CategorySearch> list, int screenWidth, String title, float x, float y) {
        this.x = x;
        this.y = y;
        this.title = title;
        this.list = list;
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); 
        p.width = screenWidth;
        // Alpha 0.6 makes the whole window, content included, 60% opaque.
        p.alpha = 0.6f;
        // Height is a dimension plus screenWidth; with screenWidth 1080 and a 200 px
        // category3_dialog_height, the window is 1280 px tall.
        p.height = (int) context.getResources().getDimension(R.dimen.category3_dialog_height) + screenWidth;
        p.gravity = Gravity.CENTER;
        p.y = -100;
         category3Recycler.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
         // A new adapter is built on each call and gets the caller's listener, not this dialog.
         category3Recycler.setAdapter(adapter = new CategoryLevel3NewAdatper(context, list, listener));
          // More than 9 items, that is more than three full rows of 3, use
          // category3_dialog_height_more instead.
          if (list != null && list.size() > 9) {
            p.height = (int) context.getResources().getDimension(R.dimen.category3_dialog_height_more) + screenWidth;
        }
        if(context instanceof MainActivity){
        }
        getWindow().getDecorView().setPadding(15, 0, 15, 0);
        getWindow().setAttributes(p); 
        // Grows from zero to full size around x and around y minus the pivot offset dimension;
        // fillAfter keeps the final scale.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                -1, x, -1, y - (int) context.getResources().getDimension(R.dimen.category3_dialog_pivot_offset));
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
       rootView.startAnimation(scaleAnimation);
        dialogTitle.setText(title);
         dialogTitle.setTypeface(Typeface.SANS_SERIF);
    }

    /**
     * Closes only when the list has at least one item; a null or empty list leaves the dialog
     * open.
     */
    @Override
    public void itemClick(View view, int position) {
        if (list != null && list.size() > 0) {
            hideDialog();
        }
    }

    public void hideDialog() {
        if(context instanceof MainActivity) {
        }
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, -1, x, -1, y - (int) context.getResources().getDimension(R.dimen.category3_dialog_pivot_offset));
         scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
        rootView.startAnimation(scaleAnimation);
        // Dismisses after 300 ms while the shrink animation lasts 400 ms, so the window goes
        // before the last 100 ms of the animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Category3Dialog.this.dismiss();
            }
        },300);
    }

}

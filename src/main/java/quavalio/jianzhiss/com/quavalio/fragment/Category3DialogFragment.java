/*
 * Shows a titled dialog whose list of CategorySearch entries is laid out in a three-column grid;
 * tapping an entry opens WebViewActivity at a URL built from stored config plus that entry's
 * category id. newInstance puts the list, the title and a point (x, y) into the arguments, and
 * every later step reads them back from there. onCreateView inflates the layout, binds views,
 * calls initViews and plays a 400 ms grow animation. Cancel, dismiss, outside touch and view
 * destruction each play a 400 ms shrink around the same point, and onStart sizes the window from
 * the screen width. rootView is shared by all of these handlers, so it must be set in onCreateView
 * before any of them runs.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.MainActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.adapter.CategoryLevel3NewAdatper;
import quavalio.jianzhiss.com.quavalio.entity.CategorySearch;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;

public class Category3DialogFragment extends DialogFragment implements OnItemClickListener {

    @Bind(R.id.dialog_title)
    TextView dialogTitle;

    @Bind(R.id.dialog_category3)
    RecyclerView category3Recycler;

    View rootView;

    /**
     * The position indexes the same list handed to the adapter in initViews, so this listener
     * works only after initViews has run.
     */
    private OnItemClickListener category3Listener = new OnItemClickListener() {
        @Override
        public void itemClick(View v, int position) {
            CategorySearch entry = list.get(position);
            startRankingPages(entry.getCategory_id());
        }
    };

    private CategoryLevel3NewAdatper adapter;
    ArrayList<CategorySearch> list;

    /**
     * x and y are stored as the pivot for the grow and shrink animations; the list is stored as a
     * Serializable.
     */
    public static Category3DialogFragment newInstance(
            ArrayList<CategorySearch> list,
            String category, float x, float y) {
        Category3DialogFragment fragment = new Category3DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putString("title", category);
        bundle.putFloat("x", x);
        bundle.putFloat("y", y);
        fragment.setArguments(bundle);
        return fragment;
    }

    final void startRankingPages(int pindao) {
        // The config is stored as JSON and parsed on every tap. With a provider-list value P and
        // pindao 12, the url extra is P followed by "12", and categoryId is the string "12".
        GetConfigData config = new Gson().fromJson(DataUtils.getConfigBean(getActivity()), GetConfigData.class);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", config.getProvider_list() + pindao);
        intent.putExtra("categoryId", pindao + "");
        lanuchAcitvity(intent);
    }

    public void hideDialog() {
        if (getActivity() instanceof MainActivity) {
        }
    }

    public void initViews() {
        // Three columns with vertical scrolling, so nine entries fill three rows.
        category3Recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        list = (ArrayList<CategorySearch>) getArguments().getSerializable("list");
        adapter = new CategoryLevel3NewAdatper(getActivity(), list, category3Listener);
        category3Recycler.setAdapter(adapter);
        String category = getArguments().getString("title");
        // This branch runs only for more than nine entries. onStart runs after onCreateView and
        // sets width, alpha, height and gravity again, so these values are replaced there.
        if (list.size() > 9) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = outMetrics.widthPixels - 50;
            lp.alpha = 0.6f;
            lp.height = outMetrics.widthPixels + (int) getResources().getDimension(R.dimen.category3_height);
            lp.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(lp);
        }
        dialogTitle.setText(category);
    }

    @Override
    public void itemClick(View v, int position) {

    }

    /**
     * The custom transition must be applied right after startActivity for it to take effect on
     * that launch.
     */
    protected void lanuchAcitvity(Intent intent) {
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        Udebug.i("dialogFragment --onCancel");

        // dismiss once the shrink animation has finished
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delay matches the 400 ms animation below, so the content shrinks fully
                // before the dialog closes.
                dialog.dismiss();
            }
        }, 400);
        // Scales from full size down to zero, with the pivot at the stored x and y.
        Animation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, -1, getArguments().getFloat("x"), -1, getArguments().getFloat("y"));
        scaleAnimation.setDuration(400);
        // setFillAfter keeps the view at zero scale after the animation ends instead of letting it
        // snap back to full size during the remaining delay.
        scaleAnimation.setFillAfter(true);
        rootView.startAnimation(scaleAnimation);
        hideDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelable dialogs reach onCancel on back press, which starts the shrink sequence.
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom style is created here; onCreateView later removes the title feature and makes
        // the window background transparent.
        Dialog dialog = new Dialog(getActivity(), R.style.my_dialog);
        dialog.setTitle(null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                Udebug.i("onDismiss");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 400);
                Animation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, -1, getArguments().getFloat("x"), -1, getArguments().getFloat("y"));
                scaleAnimation.setDuration(400);
                scaleAnimation.setFillAfter(true);
                rootView.startAnimation(scaleAnimation);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_dialog, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        if (getActivity() instanceof MainActivity) {
        }
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // scale-in animation pivoting around the given point
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, -1, getArguments().getFloat("x"), -1, getArguments().getFloat("y") - 300);
        // The grow pivot is 300 above the shrink pivot: with y = 800, growth pivots at 500 while
        // the shrink pivots at 800.
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
        rootView.startAnimation(scaleAnimation);

        // ACTION_OUTSIDE reaches this listener only for touches outside the window.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
                    Udebug.i("touch...");

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // getDialog() is read when the delayed runnable runs, not when the
                            // touch occurs.
                            getDialog().dismiss();
                        }
                    }, 400);
                    Animation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, -1, getArguments().getFloat("x"), -1, getArguments().getFloat("y"));
                    scaleAnimation.setDuration(400);
                    scaleAnimation.setFillAfter(true);
                    rootView.startAnimation(scaleAnimation);
                    // Only outside touches are consumed; returning false for every other event
                    // lets taps reach the grid.
                    result = true;
                }
                return result;
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // This shrink runs as the view is being destroyed, and no delayed dismiss follows it.
        Animation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, -1, getArguments().getFloat("x"), -1, getArguments().getFloat("y"));
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
        rootView.startAnimation(scaleAnimation);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills the screen size in pixels, which the window size below is derived from.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // With widthPixels 1080, the width is 1030, and the height is 1080 plus category3_height1
        // converted to pixels. An alpha of 0.6 makes the whole window 60% opaque.
        lp.width = outMetrics.widthPixels - 50;
        lp.alpha = 0.6f;
        lp.height = outMetrics.widthPixels + (int) getResources().getDimension(R.dimen.category3_height1);
        lp.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(lp);
    }
}

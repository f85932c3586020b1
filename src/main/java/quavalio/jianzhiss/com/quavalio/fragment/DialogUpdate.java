/*
 * Update prompt dialog whose cancel and go labels run the two click listeners passed to the
 * constructor, while setList fills in the version title and notes and sizes the window. onCreate
 * inflates the layout, binds the views and attaches the listeners. setList must therefore run only
 * after the dialog has been created, for example after show(); before that, info and
 * versionTextView are still null.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import quavalio.jianzhiss.com.quavalio.R;

public class DialogUpdate extends Dialog {
    @Bind(R.id.versionTextView)
    TextView versionTextView;
    @Bind(R.id.info)
    TextView info;
    LinearLayout rootView;
    @Bind(R.id.update_cancel)
    TextView     update_cancel;
    @Bind(R.id.update_go)
    TextView     update_go;

    private Activity              context;
    private View.OnClickListener  listener;
    private View.OnClickListener  cancelListener;

    public DialogUpdate(Activity context, int theme, View.OnClickListener listener, View.OnClickListener cancelListener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.cancelListener = cancelListener;

    }

    @Override
    public void cancel() {


        super.cancel();
    }

    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth(Activity context) {
        // 得到屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取分辨率
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;
        int denstiyDpi = dm.densityDpi;
        return width;
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.jzss_pop_update);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        update_cancel.setOnClickListener(cancelListener);
        update_go.setOnClickListener(listener);
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A null or empty version leaves only the fixed prefix and suffix, while version "2.1" gives
     * "简直V2.1新功能". The window width is the screen width minus the info_size_24 dimension in
     * pixels, so a 1080 px screen and a 48 px dimension give 1032 px, centred with a y offset of
     * -100.
     */
    public void setList(String version, String Info) {
        info.setText(TextUtils.isEmpty(Info) ? "" : Info);
        versionTextView.setText("简直V" + (TextUtils.isEmpty(version) ? "" : version) + "新功能");

        int width = getScreenWidth(context);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = width - (int) context.getResources().getDimension(R.dimen.info_size_24);
        lp.gravity = Gravity.CENTER;
        lp.y = -100;
        this.getWindow().setAttributes(lp);


    }
}

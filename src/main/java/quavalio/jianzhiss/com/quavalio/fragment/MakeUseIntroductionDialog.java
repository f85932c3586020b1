/*
 * Dialog that shows a message string fixed at construction. onCreate inflates the layout, binds
 * msg and makes the dialog cancelable by back press or an outside touch, then calls setList with
 * the bound view. setList sizes the window to the screen width minus the sign_size_50 dimension,
 * centred with a y offset of -100, and writes the stored string into the view.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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

public class MakeUseIntroductionDialog extends Dialog {
    LinearLayout rootView;
    @Bind(R.id.msgTextView)
    TextView msg;

    private Activity              context;
    private View.OnClickListener  listener;
    private String msgStr;

    public MakeUseIntroductionDialog(Activity context, int theme, String msg) {
        super(context, theme);
        this.context = context;
        this.msgStr = msg;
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
        setContentView(R.layout.dialog_makeuse_introduction);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setList(msg);

    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The text always comes from msgStr, whatever view is passed. With a 1080 px screen and a 100
     * px dimension the window is 980 px wide, and a null msgStr shows no text.
     */
    public void setList(TextView msgView) {


        int width = getScreenWidth(context);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = width - (int) context.getResources().getDimension(R.dimen.sign_size_50);
        lp.gravity = Gravity.CENTER;
        lp.y = -100;
        this.getWindow().setAttributes(lp);
        msgView.setText(msgStr);
    }
}

/*
 * Confirmation dialog with two labels: cancelCancel closes it through this class's own onClick,
 * while cancelQuit runs the listener passed to the constructor. onCreate inflates the layout,
 * binds the views and wires both clicks, then calls setList. setList sizes the window to the
 * screen width minus the info_size_24 dimension, centred with a y offset of -100.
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

public class DialogWIFI extends Dialog implements View.OnClickListener{
    LinearLayout rootView;
    @Bind(R.id.cancel_cancel)
    TextView     cancelCancel;
    @Bind(R.id.cancel_quit)
    TextView cancelQuit;

    private Activity              context;
    private View.OnClickListener  listener;

    public DialogWIFI(Activity context, int theme, View.OnClickListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;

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
        setContentView(R.layout.dialog_cancel);
        // Binding has to come before the setOnClickListener calls below, because they use the
        // bound fields.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        cancelCancel.setOnClickListener(this);
        cancelQuit.setOnClickListener(listener);

        setList();



    }
    @Override
    public void onStart() {
        super.onStart();

    }

    public void setList() {


        int width = getScreenWidth(context);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // For example, a 720 px screen and a 48 px dimension give a 672 px wide window.
        lp.width = width - (int) context.getResources().getDimension(R.dimen.info_size_24);
        lp.gravity = Gravity.CENTER;
        lp.y = -100;
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; both known ids dismiss the dialog, and any other id
        // does nothing.
        switch (v.getId()){
            case R.id.cancel_cancel:
                dismiss();
                break;
            case R.id.cancel_quit:

                dismiss();
                break;
        }

    }
}

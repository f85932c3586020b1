/*
 * Centered loading dialog whose layout holds an animated image, started as soon as the dialog is
 * created. The factory stores each new dialog in a static field. setMessage looks up its text view
 * through that field and returns it, so chained calls act on the most recently created dialog. The
 * caller shows the dialog.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

public class LoadingDialog extends Dialog {
    private static LoadingDialog instance = null;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static LoadingDialog create(Context context){
        instance = new LoadingDialog(context, R.style.myDialogTheme);
        instance.setContentView(R.layout.widget_loading);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        startAnimation((ImageView) instance.findViewById(R.id.progressBar));
        return instance;
    }

    private static void startAnimation(ImageView animationView){
        // The layout must give progressBar an animation-list background, or this cast throws
        // ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) animationView.getBackground();
        anim.start();
    }

    public LoadingDialog setMessage(String message){
        TextView tvMessage = (TextView) instance.findViewById(R.id.tv_loading_message);
        if (tvMessage != null){
            tvMessage.setText(message);
        }
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null){
            return;
        }
    }
}

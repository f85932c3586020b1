/*
 * Centered dialog with a heading, a message line and an icon, built by a static factory that also
 * stores the new dialog in a static field. The setters and showIcon look up their views through
 * that field. They therefore act on the most recently created dialog, and the setters return it
 * for chaining. The caller shows the dialog.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

public class MessageDialog extends Dialog {
    private static MessageDialog instance = null;

    public MessageDialog(Context context, int theme) {
        super(context, theme);
    }

    public static MessageDialog create(Context context){
        instance = new MessageDialog(context, R.style.myDialogTheme);
        instance.setContentView(R.layout.widget_heading_img_message);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    public MessageDialog setHeading(String heading){
        TextView tvHeading = (TextView) instance.findViewById(R.id.tv_dialog_title);
        if (tvHeading != null){
            tvHeading.setText(heading);
        }
        return instance;
    }

    public MessageDialog setHeadingAndMessage(String heading, String message){
        TextView tvHeading = (TextView) instance.findViewById(R.id.tv_dialog_title);
        TextView tvMsg = (TextView) instance.findViewById(R.id.tv_dialog_message);
        if (tvHeading != null){
            tvHeading.setText(heading);
        }
        // A null or empty message sets the message view to GONE so it takes no space. A non-empty
        // message is set and made visible.
        if (tvMsg != null && !TextUtils.isEmpty(message)){
            tvMsg.setText(message);
            tvMsg.setVisibility(View.VISIBLE);
        } else{
            tvMsg.setVisibility(View.GONE);
        }

        return instance;
    }

    public void showIcon(){
        ImageView ivIcon = (ImageView) instance.findViewById(R.id.iv_dialog_icon);
        ivIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null){
            return;
        }
    }
}

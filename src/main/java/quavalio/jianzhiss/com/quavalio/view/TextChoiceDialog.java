/*
 * Builds and shows a bottom-gravity dialog with one option and a cancel view. The option reports 0
 * to the ChoiceSelectListener and then dismisses the dialog. The cancel view and a tap outside
 * both close the dialog without calling the listener.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

public class TextChoiceDialog {

    public static Dialog create(Context context, ChoiceSelectListener listener) {
        Dialog dialog = new Dialog(context, R.style.DygDialog);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout rl = (LinearLayout) inflater.inflate(R.layout.text_choice_dialog, null);
        // A minimum width larger than any screen stretches the content to the widest the dialog
        // window allows.
        rl.setMinimumWidth(10000);

        TextView optionOne = (TextView) rl.findViewById(R.id.tv_takephoto);
        TextView cancel = (TextView) rl.findViewById(R.id.tv_cancel);
        optionOne.setOnClickListener(new ChoiceZeroClickListener(listener, dialog));
        cancel.setOnClickListener(new DismissClickListener2(dialog));
        //获取Dialog的window窗口
        Window window = dialog.getWindow();
        //获取window窗口的参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        //将属性设置给窗体
        lp.gravity = Gravity.BOTTOM;
        // Applies the edited params to the window before the content is set and the dialog shown.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        dialog.setContentView(rl);
        dialog.show();
        return dialog;
    }
}

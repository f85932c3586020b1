/*
 * Builds a confirm dialog without a title bar from dialog_del_favourite and wires up its two
 * buttons in onCreate.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import quavalio.jianzhiss.com.quavalio.R;

/**
 * Asks before a favourite is deleted. The delete button goes to the caller's listener; cancel only
 * dismisses.
 */
public class DelFavouriteDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener listener;

    public DelFavouriteDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android does not allow window features to be
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_del_favourite);
        // A tap outside the dialog also closes it, and the caller's listener is not called.
        setCanceledOnTouchOutside(true);
        // The caller's listener takes the place of any dismiss here, so that listener must close
        // the dialog itself if the dialog should go away.
        findViewById(R.id.remove_del).setOnClickListener(listener);
        findViewById(R.id.remove_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}

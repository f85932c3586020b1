/*
 * Provides shared helpers for the app's fragments: a Volley request queue and image loader set up
 * in onCreate, activity navigation with a left-push transition, long toasts that are skipped when
 * the fragment is detached, and a top-anchored loading dialog. Subclasses send requests through
 * volleyQueue, and onDestroy stops that queue, so requests belong between onCreate and onDestroy.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.listener.LruImageCache;
import quavalio.jianzhiss.com.quavalio.view.LoadingDialog;

public abstract class AbstractFragment extends Fragment {
    protected RequestQueue volleyQueue;
    private ImageLoader mImageLoader;
    public LoadingDialog progressDialog = null;
    protected boolean isVisible;
    protected String TAG = "moon";

    protected void finishActivity() {
        getActivity().finish();
    }


    protected void lanuchAcitvity(Intent intent) {
        getActivity().startActivity(intent);
        // overridePendingTransition only takes effect when called straight after starting the
        // activity, so this order matters.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    protected void lanuchActivityForResult(Intent intent, int requestCode) {
        // Calling the fragment's own startActivityForResult sends the result back to this
        // fragment's onActivityResult, not only to the activity's.
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A queue a subclass has already assigned is kept; otherwise one is built from the
        // activity context.
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getActivity());
        }
        LruImageCache cache = LruImageCache.instance();

        // The image loader fetches through the same queue and stores bitmaps in the LruImageCache
        // instance.
        mImageLoader = new ImageLoader(volleyQueue, cache);
    }

    public abstract void initViews();

    @Override
    public void onDestroy() {
        super.onDestroy();
        volleyQueue.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void showToast(int resId) {
        // getActivity returns null once the fragment is detached; the toast is then dropped
        // instead of throwing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_LONG).show();
        }
    }

    protected void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    protected void startProgressDialog(String msg) {
        // The dialog is built only when none exists, so the message is set only then; a second
        // call before stopProgressDialog reuses the earlier message.
        if (progressDialog == null) {
            progressDialog = LoadingDialog.create(getActivity());

            WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
            progressDialog.getWindow().setGravity(Gravity.TOP);
            // With TOP gravity, y is an offset from the top edge; the negative value moves the
            // dialog upward from there.
            lp.y = -100;

            progressDialog.getWindow().setAttributes(lp);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    protected void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the field makes the next start build a fresh dialog with the new message.
            progressDialog = null;
        }
    }
}

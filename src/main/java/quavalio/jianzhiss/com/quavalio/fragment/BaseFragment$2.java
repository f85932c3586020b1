package quavalio.jianzhiss.com.quavalio.fragment;

import android.content.Intent;

import quavalio.jianzhiss.com.quavalio.activity.LoginActivity;

/**
 * Opens LoginActivity through lanuchAcitvity, so the same custom transition applies.
 */
class BaseFragment$2 implements Runnable {
    final BaseFragment this$0;

    BaseFragment$2(BaseFragment baseFragment) {
        this.this$0 = baseFragment;
    }

    public void run() {
        this.this$0.lanuchAcitvity(new Intent(this.this$0.getActivity(), LoginActivity.class));
    }
}

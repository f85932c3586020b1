/*
 * Counts down on a TextView used as a resend button: it stays disabled and shows the seconds left
 * on each tick, then is re-enabled with its original label at the end.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCountListener extends CountDownTimer {

	TextView mButton;
	
	public TimeCountListener(TextView button, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		mButton = button;
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		mButton.setEnabled(true);
		mButton.setText("获取验证码");
		TimeCountListener.this.cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {// 计时过程显示
		mButton.setEnabled(false);
		// Integer division rounds down, e.g. 59999 ms shows "59s后重发".
		mButton.setText(millisUntilFinished / 1000 + "s后重发");
	}

}

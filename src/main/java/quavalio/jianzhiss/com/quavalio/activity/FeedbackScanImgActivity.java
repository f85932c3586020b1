/*
 * Shows a single feedback image under a help-and-feedback title. initViews reads an image path
 * from the "img" extra and shows either that local file or a bundled image. The options menu's
 * back item closes the screen. Its "more" item opens a text choice dialog with this activity as
 * listener, and picking the first choice sets result code 9088 and finishes, so the launching
 * screen learns of the choice through that code.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.view.ChoiceSelectListener;
import quavalio.jianzhiss.com.quavalio.view.TextChoiceDialog;

public class FeedbackScanImgActivity extends BaseActivity implements ChoiceSelectListener {
	/**
	 * Local file path from the "img" intent extra; may be null or empty.
	 */
	String img;
	@Bind(R.id.item_feedback_img)
	SimpleDraweeView itemFeedbackImg;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_feedback_img;
	}

	@Override
	protected void initViews() {
		toolBarTextView.setText("帮助与反馈");
		img=getIntent().getStringExtra("img");
		Udebug.i("img==="+img);
		if(TextUtils.isEmpty(img))
			itemFeedbackImg.setImageURI(Uri.parse("res://quavalio.jianzhiss.com.quavalio/" + R.drawable.temp_rabit_ruin));
		else itemFeedbackImg.setImageURI(Uri.parse("file://" + img));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.feedback_scanimg, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_del) {
			return true;
		}else if (id == android.R.id.home) {
			finish();
			return true;
		}else if (id == R.id.action_more) {
			// Opens the choice dialog; the item then still falls through to the superclass.
			TextChoiceDialog.create(this, this);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(int index) {
		// Only choice 0 does anything: result 9088 and closing the screen. Every other index is
		// ignored.
		switch (index){
			case 0:
				setResult(9088);
				finishActivity();
				break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}

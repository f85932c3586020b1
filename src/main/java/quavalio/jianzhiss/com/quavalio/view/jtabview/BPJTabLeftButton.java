/*
 * Variant of BPJTabButton whose constructor inflates layout_bottom_button_left into the same frame
 * after the parent has inflated its own layout. It then looks up iv_icon, tv_title and v_notice
 * again into its own fields, which the overridden setters use. setSelected calls super first, so
 * both the parent's title field and this class's title field take the new state.
 */
package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

public class BPJTabLeftButton extends BPJTabButton {
    ImageView iconView2;
    TextView titleView2;
    View noticeView2;

    public BPJTabLeftButton(Context context) {
        this(context, null);
    }

    public BPJTabLeftButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BPJTabLeftButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This runs after super() has already inflated the parent layout, so both layouts become
        // children of this frame.
        inflater.inflate(R.layout.layout_bottom_button_left, this, true);
        iconView2 = (ImageView) findViewById(R.id.iv_icon);
        titleView2 = (TextView) findViewById(R.id.tv_title);
        noticeView2 = findViewById(R.id.v_notice);
    }

    @Override
    public void setImageRes(int res) {
        iconView2.setImageResource(res);
    }

    @Override
    public void setNoticeGone() {
        noticeView2.setVisibility(View.GONE);
    }

    @Override
    public void setNoticeVisible() {
        noticeView2.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        titleView2.setSelected(selected);
    }

    @Override
    public void setTitle(String title) {
        titleView2.setText(title);
    }
}

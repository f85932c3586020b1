/*
 * Variant of BPJTabButton whose constructor inflates layout_bottom_button_right into the same
 * frame after the parent has inflated its own layout. It then looks up iv_icon, tv_title and
 * v_notice again into its own fields, which the overridden setters use. setSelected calls super
 * first, so both the parent's title field and this class's title field take the new state.
 */
package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

public class BPJTabRightButton extends BPJTabButton {
    ImageView iconView3;
    TextView titleView3;
    View noticeView3;

    public BPJTabRightButton(Context context) {
        this(context, null);
    }

    public BPJTabRightButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BPJTabRightButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This runs after super() has already inflated the parent layout, so both layouts become
        // children of this frame.
        inflater.inflate(R.layout.layout_bottom_button_right, this, true);
        iconView3 = (ImageView) findViewById(R.id.iv_icon);
        titleView3 = (TextView) findViewById(R.id.tv_title);
        noticeView3 = findViewById(R.id.v_notice);
    }

    @Override
    public void setImageRes(int res) {
        iconView3.setImageResource(res);
    }

    @Override
    public void setNoticeGone() {
        noticeView3.setVisibility(View.GONE);
    }

    @Override
    public void setNoticeVisible() {
        noticeView3.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        titleView3.setSelected(selected);
    }

    @Override
    public void setTitle(String title) {
        titleView3.setText(title);
    }
}

/*
 * Tab button that inflates an icon, a title and a notice marker into itself and offers setters for
 * each. Its selected state is passed down to the title, so a color state list from the
 * three-argument constructor can recolor the text when BPJTabLayout selects the tab.
 */
package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

public class BPJTabButton extends FrameLayout {

    ImageView iconView;
    TextView titleView;
    View noticeView;

    public BPJTabButton(Context context) {
        this(context, null);
    }

    public BPJTabButton(Context context, int bgRes, int color) {
        this(context);
        // A value of -1 keeps the default background; any other value is loaded as a drawable
        // resource.
        if (bgRes != -1) {
            setBackground(context.getResources().getDrawable(bgRes));
        }
        // color is a resource id read as a ColorStateList, which is what lets the title follow the
        // selected state.
        titleView.setTextColor(context.getResources().getColorStateList(color));
    }

    public BPJTabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BPJTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated views as children of this frame, so the findViewById
        // calls below search them.
        inflater.inflate(R.layout.layout_bottom_button, this, true);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        noticeView = findViewById(R.id.v_notice);
    }

    public void setImageRes(int res) {
        iconView.setImageResource(res);
    }

    public void setNoticeGone() {
        noticeView.setVisibility(View.GONE);
    }

    public void setNoticeVisible() {
        noticeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        titleView.setSelected(selected);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}

/*
 * Tab button that inflates an icon and a title into itself. Its selected state is passed to both
 * views, so selector drawables on the icon and color state lists on the title can both react. The
 * four-argument constructor sets the background, icon and title color in one call.
 */
package quavalio.jianzhiss.com.quavalio.view.jtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import quavalio.jianzhiss.com.quavalio.R;

public class JTabButton extends FrameLayout {

    ImageView iconView;
    TextView titleView;

    public JTabButton(Context context) {
        this(context, null);
    }

    public JTabButton(Context context, int bgRes, int imageRes, int color) {
        this(context);
        // A value of -1 leaves the background unchanged; any other value is used as a drawable
        // resource id.
        if (bgRes != -1) {
            setBackgroundResource(bgRes);
        }
        iconView.setImageResource(imageRes);
        // color is a resource id loaded as a ColorStateList, which lets the title follow the
        // selected state.
        titleView.setTextColor(context.getResources().getColorStateList(color));
    }

    public JTabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this frame, so the findViewById
        // calls below find them.
        inflater.inflate(R.layout.j_layout_tab_button, this, true);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    public void setImageRes(int res) {
        iconView.setImageResource(res);
    }

    public void setNoticeGone() {
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        iconView.setSelected(selected);
        titleView.setSelected(selected);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}

/*
 * A LinearLayout that inflates the web menu layout when it is constructed and adds it to itself as
 * one full-width child, keeping references to the menu's sections and logo image. All three
 * constructors run the same setup, so the menu is present before any XML children finish
 * inflating. The setter only stores the title height.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import quavalio.jianzhiss.com.quavalio.R;

public class LinearLayoutWebMenu extends LinearLayout {

    private Context mContext;
    private LinearLayout rootLayout, llShare,llLogin,llOrder, llIndex,llAccount,llFeedBack,llNews;
    private ImageView ivLogo;

    private int titleHeight = 0;


    public LinearLayoutWebMenu(Context context) {
        super(context);
        this.initView(context);
    }

    public LinearLayoutWebMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public LinearLayoutWebMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        // The context is stored so that onFinishInflate can rerun this setup if no constructor
        // has.
        this.mContext = context;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated with no parent, so its own root layout params are ignored; the
        // addView below supplies match-parent width and wrap-content height instead.
        rootLayout = (LinearLayout)mInflater.inflate(R.layout.web_mune, null);

        llShare = (LinearLayout)rootLayout.findViewById(R.id.ll_share);
        llLogin = (LinearLayout)rootLayout.findViewById(R.id.ll_login);
        llOrder = (LinearLayout)rootLayout.findViewById(R.id.ll_order);
        llIndex = (LinearLayout)rootLayout.findViewById(R.id.ll_index);
        llAccount = (LinearLayout)rootLayout.findViewById(R.id.ll_account);
        llFeedBack = (LinearLayout)rootLayout.findViewById(R.id.ll_feed_balck);
        llNews = (LinearLayout)rootLayout.findViewById(R.id.ll_news);
        ivLogo = (ImageView) rootLayout.findViewById(R.id.iv_logo);


        this.addView(rootLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Every constructor has already added the menu layout, so it is added here only if none
        // did.
        if (rootLayout == null) {
            this.initView(this.mContext);
        }
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }
}

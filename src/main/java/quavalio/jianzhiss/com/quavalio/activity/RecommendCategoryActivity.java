/*
 * Lets the user recommend a category: commit checks that a name was typed, then sends the name,
 * category and reason to the server as a recommendation of type "0". Leaving by the back key or
 * the back image goes through alertDialog, which exits at once only when the name box is empty and
 * otherwise asks first.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.request.RecommendReq;
import quavalio.jianzhiss.com.quavalio.fragment.DialogWIFI;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

/**
 * 推荐类目
 */
public class RecommendCategoryActivity extends UserInputActivity implements View.OnClickListener {
    /**
     * The only required input: both the commit check and the leave check test this box alone.
     */
    @Bind(R.id.category_add)
    EditText categoryAdd;

    @Bind(R.id.category_category)
    EditText categoryCategory;

    @Bind(R.id.category_reason)
    EditText categoryReason;

    @Bind(R.id.category_commit)
    TextView categoryCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_category;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The back image and the system back key (onBackPressed) both lead to alertDialog.
        categoryCommit.setOnClickListener(this);

        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        alertDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category_commit:
                // An empty name stops here with an error dialog and no request; otherwise the
                // progress dialog is shown before the request is sent.
                if (verifyEmpty(categoryAdd)) {
                    startErrorDialog("请输入类目名称");
                    return;
                }
                startProgressDialog();
                httpRecommend();

                break;
        }
    }

    /**
     * 推荐请求
     */
    private void httpRecommend() {
        RecommendReq request = new RecommendReq();
        // Type "0" marks a category recommendation; the product screen sends "1" through the same
        // userRecommend call.
        request.setType("0");
        request.setName(getEditStr(categoryAdd));
        request.setCategory(getEditStr(categoryCategory));
        request.setReason(getEditStr(categoryReason));

        // The call carries the saved cookie and the shared volleyQueue, and the reply goes to a
        // listener that holds this activity.
        ApiService.getInstance().userRecommend(getApplicationContext()
                , DataUtils.getCookie(getApplicationContext())
                , volleyQueue, request, new RecommendCategoryResponseListener(this));
    }

    /**
     * 判断当前界面是否编辑 是否需要弹框
     */
    final void alertDialog() {
        if (cancelEdit()) {
            finishActivity();
        } else {
            // A name was typed, so a dialog asks before leaving. The dialog gets a listener
            // holding this activity, and a tap outside only closes the dialog.
            DialogWIFI dialog = new DialogWIFI(this, R.style.dialog, new RecommendCategoryFinishClickListener(this));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * 判断编辑框是否未输入信息
     */
    private boolean cancelEdit() {
        if (verifyEmpty(categoryAdd)) {
            return true;
        } else {
            return false;
        }
    }
}

package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.adapter.FeedbackAdatper;
import quavalio.jianzhiss.com.quavalio.album.core.AlbumManager;
import quavalio.jianzhiss.com.quavalio.album.model.AlbumItem;
import quavalio.jianzhiss.com.quavalio.album.ui.LocalAlbumDetail;
import quavalio.jianzhiss.com.quavalio.album.widget.AlbumViewPager;
import quavalio.jianzhiss.com.quavalio.entity.FeedbackImg;
import quavalio.jianzhiss.com.quavalio.entity.response.BaseResponseEntity;
import quavalio.jianzhiss.com.quavalio.listener.OnItemClickListener;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.ItailorVolley;
import quavalio.jianzhiss.com.quavalio.volley.core.GsonHelper;

/**
 * 帮助与反馈: the text and up to five pictures picked in LocalAlbumDetail, shown as thumbnails and
 * in a pager. A thumbnail opens FeedbackScanImgActivity, whose result 9088 deletes it. Sending
 * scales the pictures into the app's folder (FeedBackUploadTask) and posts them with the text to
 * my/feedback.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_SCAN = 2;

    ArrayList<FeedbackImg> list = new ArrayList<FeedbackImg>();
    List<File> files = new ArrayList();
    HorizontalScrollView scrollView;
    AlbumViewPager viewpager;
    TextView mCountView, picRemain;
    List pictures = new ArrayList();
    View add;
    LinearLayout picContainer;
    private View pagerLayout;
    private EditText contentEdit;
    private FeedbackAdatper adapter;
    private int scanIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        mBackImageView.setOnClickListener(new FeedBackFinishClickListener(this));
        contentEdit = (EditText) findViewById(R.id.feedback_content);
        picRemain = (TextView) findViewById(R.id.feedback_pic_remain);
        scrollView = (HorizontalScrollView) findViewById(R.id.feedback_scroll);
        picContainer = (LinearLayout) findViewById(R.id.feedback_pic_container);
        add = findViewById(R.id.feedback_add);
        add.setOnClickListener(this);
        pagerLayout = findViewById(R.id.feedback_pager_layout);
        viewpager = (AlbumViewPager) findViewById(R.id.feedback_pager);
        viewpager.setItems(pictures);
        viewpager.addOnPageChangeListener(new FeedBackPageChangeListener(this));
        mCountView = (TextView) findViewById(R.id.feedback_pic_count);
        findViewById(R.id.feedback_pic_delete).setOnClickListener(new FeedBackAlertClickListener(this));
        findViewById(R.id.feedback_submit).setOnClickListener(this);
        adapter = new FeedbackAdatper(this, list, this);
        hideViewPager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_add:
                AlbumManager.getInstance().setSelectedCount(pictures.size());
                lanuchActivityForResult(new Intent(this, LocalAlbumDetail.class), REQUEST_ALBUM);
                break;
            case R.id.feedback_submit:
                if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                    showToast("请输入反馈内容");
                    return;
                }
                startProgressDialog();
                files = new ArrayList();
                new Thread(new FeedBackUploadTask(this)).start();
                break;
        }
    }

    /**
     * A thumbnail: its place among the thumbnails is the picture's index.
     */
    @Override
    public void itemClick(View view, int position) {
        scanIndex = picContainer.indexOfChild(view);
        Intent intent = new Intent(this, FeedbackScanImgActivity.class);
        intent.putExtra("img", list.get(scanIndex).getImg());
        lanuchActivityForResult(intent, REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == 9088) {
            new FeedBackDeleteImageListener(this, scanIndex).onClick(null, 0);
        } else if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            for (String path : data.getStringArrayListExtra("paths")) {
                FeedbackImg img = new FeedbackImg();
                img.setImg(path);
                list.add(img);
                pictures.add(new AlbumItem(path));
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(picContainer, 0);
                adapter.onBindViewHolder(holder, list.size() - 1);
                picContainer.addView(holder.itemView);
            }
            picRemain.setText(pictures.size() + "/" + 5);
            add.setVisibility(pictures.size() == 5 ? View.GONE : View.VISIBLE);
            viewpager.getAdapter().notifyDataSetChanged();
            if (pictures.size() > 0) {
                pagerLayout.setVisibility(View.VISIBLE);
                mCountView.setText((1 + viewpager.getCurrentItem()) + "/" + pictures.size());
            }
            scrollView.post(new FeedBackScrollRunnable(this));
        }
    }

    /**
     * Asks before deleting the picture the pager shows.
     */
    void alertDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定删除这张图片吗？")
                .setPositiveButton("删除", new FeedBackDeleteImageListener(this, viewpager.getCurrentItem()))
                .setNegativeButton("取消", new FeedBackDialogClickListener(this))
                .show();
    }

    void createFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    void hideViewPager() {
        pagerLayout.setVisibility(View.GONE);
    }

    /**
     * Posts the text with the scaled pictures; success closes the screen after a second, an error
     * code shows its message.
     */
    void uploadService() {
        HashMap<String, File> map = new HashMap<String, File>();
        for (int i = 0; i < files.size(); i++) {
            map.put("pic" + i, files.get(i));
        }
        ItailorVolley.getInstance().feedback(this, DataUtils.getCookie(this), contentEdit.getText().toString(), map, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                BaseResponseEntity result = new GsonHelper<BaseResponseEntity>().fromJson(response, BaseResponseEntity.class).getR();
                if ("0".equals(result.getErrCode())) {
                    showToast("反馈成功，感谢您的意见");
                    new Handler().postDelayed(new FeedBackFinishRunnable(FeedBackActivity.this), 1000);
                } else {
                    resetLogin(result);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopProgressDialog();
                showErrorDialog();
            }
        });
    }
}

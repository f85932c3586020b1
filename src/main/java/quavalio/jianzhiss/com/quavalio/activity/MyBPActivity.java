/*
 * Shows two entries. The record entry opens BPRecordActivity. The modify entry leads to
 * startBPModify, which opens a WebViewActivity whose URL is the config's modify_bp value followed
 * by the stored bp id. Before that, a missing cached config is fetched through MyBPConfigCallback;
 * otherwise getBpIdHttp asks for the bp id through BpIdResponseListener.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

/**
 * 我的BP页面
 */
public class MyBPActivity extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.mybp_modify)
    LinearLayout mybpModify;
    @Bind(R.id.mybp_record)
    LinearLayout mybpRecord;
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_my_bp;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_my_b, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home button finishes the activity but is still passed to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home)
        {
            finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    @Override
    protected void initViews()
    {
        mybpRecord.setOnClickListener(this);
        mybpModify.setOnClickListener(this);
        
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.mybp_modify:
                // A null or empty cached config string starts a progress dialog and a config
                // fetch. A cached config skips straight to the bp id request.
                if (TextUtils.isEmpty(DataUtils.getConfigBean(this)))
                {
                    startProgressDialog();
                    ApiService.getInstance().getConfig(this, DataUtils.getCookie(this), volleyQueue,
                            null, new MyBPConfigCallback(this));
                }
                else
                {
                    getBpIdHttp();
                }
                break;
            case R.id.mybp_record:
                lanuchAcitvity(new Intent(this, BPRecordActivity.class));
                break;
        }
    }
    
    /**
     * 获取bpId
     */
    final void getBpIdHttp()
    {
        // Sends a null body, authenticates with the stored cookie and gives the reply to a
        // BpIdResponseListener built on this activity.
        ApiService.getInstance().getBpId(this, DataUtils.getCookie(this), volleyQueue, null,
                new BpIdResponseListener(this));
    }
    
    /**
     * 打开BP修改页面
     */
    public void startBPModify()
    {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Plain string joining with no separator: a modify_bp of "X" and a bp id of "7" give "X7".
        // Both values must already be stored in DataUtils before this runs.
        intent.putExtra("url", new Gson().fromJson(DataUtils.getConfigBean(this), GetConfigData.class).getModify_bp()
                + DataUtils.getbpId(getApplicationContext()));
        lanuchAcitvity(intent);
    }
    
}

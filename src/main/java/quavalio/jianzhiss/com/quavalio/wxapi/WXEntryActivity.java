/*
 * Receives IWXAPI callbacks: the launching intent, and any later one, goes to handleIntent, which
 * calls back onReq or onResp on this activity. onResp turns the response code into a string
 * resource, and DelayFinishTask shows it in a dialog for about a second before finishing the
 * activity. The dialog lives in progressDialog and is shared with DelayFinishTask through
 * showProgress and hideProgress.
 */
package quavalio.jianzhiss.com.quavalio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.view.MessageDialog;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    private MessageDialog progressDialog = null;

    /**
     * The dialog is built only when none exists; a call while one is held just shows it again with
     * its old heading.
     */
    final void showProgress(String message){
        if(progressDialog == null){
            progressDialog = MessageDialog.create(this);
            WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.getWindow().setAttributes(params);
            progressDialog.setHeading(message);
            // The dialog can't be cancelled by the user, so only hideProgress removes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    protected void hideProgress(){
        if(progressDialog != null){
            progressDialog.dismiss();
            // Nulling the field makes the next showProgress build a fresh dialog with the new
            // heading.
            progressDialog = null;
        }
    }

    protected void finishWithMessage(String message){
        hideProgress();
        // hideProgress comes first, so the task's onPreExecute builds a new dialog showing this
        // message instead of re-showing an older one.
        new DelayFinishTask(this,this,message).execute(new Integer[]{3000});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before any content is added, so this
        // must stay ahead of any content call.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Udebug.i("ca --------");
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",false);
        wxApi.handleIntent(getIntent(),this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so that it does not outlive the activity's window.
        hideProgress();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        this.setIntent(intent);
        wxApi.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int result;
        // Example: ERR_USER_CANCEL selects R.string.errcode_cancel, and any code not listed falls
        // to errcode_unknown.
        switch(baseResp.errCode){
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        Udebug.i("result-->"+result);
        finishWithMessage(getString(result));

    }
}

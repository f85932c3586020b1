/*
 * Lets a user change their password. The submit button runs modifyPwd, which checks the old, new
 * and confirm fields in a fixed order; the first failed check writes its message to that field's
 * error label and stops. Only when every check passes and the network is up does it show a
 * progress dialog and send the old and new passwords, with the stored cookie, through ApiService,
 * and ModifyPwdResponseCallback gets the reply. initViews also attaches a focus listener to each
 * of the three inputs.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.entity.request.ModifyPwdReq;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.NetTool;
import quavalio.jianzhiss.com.quavalio.utils.Utils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends UserInputActivity implements View.OnClickListener
{
    @Bind(R.id.modifypwd_old_pwd_input)
    EditText modifypwdOldPwdInput;
    @Bind(R.id.modifypwd_new_pwd_input)
    EditText modifypwdNewPwdInput;
    @Bind(R.id.modifypwd_confirm_new_pwd_input)
    EditText modifypwdConfirmNewPwdInput;
    @Bind(R.id.modifypwd_btn)
    TextView modifypwdBtn;
    @Bind(R.id.modifypwd_oldpwd_error)
    TextView modifypwdOldpwdError;
    @Bind(R.id.modifypwd_newpwd_error)
    TextView modifypwdNewpwdError;
    @Bind(R.id.modifypwd_rep_newpwd_error)
    TextView modifypwdRepNewpwdError;
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_modify_pwd;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_modify_pwd, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home button finishes the activity and counts as handled; every other item goes to
        // the superclass.
        boolean handled = false;
        if (item.getItemId() == android.R.id.home)
        {
            finishActivity();
            handled = true;
        }
        else
        {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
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
    
    /**
     * 修改密码
     */
    private void modifyPwd()
    {
        // Each verify call is used so that true means the input failed. Because every failure
        // returns at once, only the first failing field's label is set per tap.
        if (verifyEmpty(modifypwdOldPwdInput))
        {
            modifypwdOldpwdError.setText("请输入旧密码");
            return;
        }
        if (verifyEmpty(modifypwdNewPwdInput))
        {
            modifypwdNewpwdError.setText(getString(R.string.forgetpwd_pwd_not_correct));
            return;
        }
        
        if (verifyPwdLength(modifypwdNewPwdInput))
        {
            modifypwdNewpwdError.setText(getString(R.string.forgetpwd_pwd_not_correct));
            return;
        }
        // The new password is trimmed before the letter-and-digit test.
        if (!Utils.isLetterDigit(modifypwdNewPwdInput.getText().toString().trim()))
        {
            modifypwdNewpwdError.setText(getString(R.string.forgetpwd_pwd_not_correct));
            return;
        }
        if (verifyEmpty(modifypwdConfirmNewPwdInput))
        {
            modifypwdRepNewpwdError.setText(getString(R.string.reg_pwd_no_same));
            return;
        }
        // Compares the confirm field with the new password, and a mismatch goes to the repeat
        // label.
        if (verifyPwd(modifypwdNewPwdInput, modifypwdConfirmNewPwdInput))
        {
            modifypwdRepNewpwdError.setText(getString(R.string.reg_pwd_no_same));
            return;
        }
        
        // 保证网络连接状态
        if (!NetTool.isConntected(this))
        {
            startErrorDialog("未连接网络");
            return;
        }
        startProgressDialog();
        ModifyPwdReq modifyPwdReq = new ModifyPwdReq();
        modifyPwdReq.setOld_passwd(getEditStr(modifypwdOldPwdInput));
        modifyPwdReq.setPasswd(getEditStr(modifypwdNewPwdInput));
        // Only the old and new passwords are sent; the confirm value is left out because it was
        // checked equal to the new password above.
        ApiService.getInstance().modifyPassword(this, DataUtils.getCookie(this), volleyQueue, modifyPwdReq,
                new ModifyPwdResponseCallback(this));
    }
    
    @Override
    public void onClick(View v)
    {
        // Only the submit button's id is handled; clicks from any other view do nothing.
        switch (v.getId())
        {
            case R.id.modifypwd_btn:
                modifyPwd();
                break;
        }
    }
    
    /**
     * 用户输入验证监听器
     */
    private void verifyInputListener()
    {
        modifypwdOldPwdInput.setOnFocusChangeListener(new ModifyPwdOldPwdFocusListener(this));
        modifypwdNewPwdInput.setOnFocusChangeListener(new ModifyPwdNewPwdFocusListener(this));
        modifypwdConfirmNewPwdInput.setOnFocusChangeListener(new ModifyPwdRepPwdFocusListener(this));
    }
    
    @Override
    protected void initViews()
    {
        // The superclass setup runs first, then the click listener and the focus listeners are
        // attached.
        super.initViews();
        modifypwdBtn.setOnClickListener(this);
        verifyInputListener();
    }
    
}

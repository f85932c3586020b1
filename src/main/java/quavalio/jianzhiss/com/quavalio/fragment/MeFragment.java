/*
 * Shows the account menu tab. On each resume it checks the login token, shows or hides
 * account-only rows and a masked mobile number, fetches a bp id when logged in, and asks the
 * server for version info to show a new-version tip. onClick routes row taps to other screens, to
 * logout through a bottom dialog, or, for two debug rows shown only when the "door" preference is
 * true, to dialogs that switch the API mode or open a typed URL. Views are bound by ButterKnife in
 * onCreateView and nulled in onDestroyView. Config data is cached as JSON through DataUtils and
 * read back by startRankingPages.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.activity.FavourteActivity;
import quavalio.jianzhiss.com.quavalio.activity.FeedBackActivity;
import quavalio.jianzhiss.com.quavalio.activity.LoginActivity;
import quavalio.jianzhiss.com.quavalio.activity.ModifyPwdActivity;
import quavalio.jianzhiss.com.quavalio.activity.MyBPActivity;
import quavalio.jianzhiss.com.quavalio.activity.UpdateVersionActivity;
import quavalio.jianzhiss.com.quavalio.activity.WebViewActivity;
import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.GetConfigData;
import quavalio.jianzhiss.com.quavalio.entity.GetVersionInfoData;
import quavalio.jianzhiss.com.quavalio.entity.response.BaseResponseEntity;
import quavalio.jianzhiss.com.quavalio.entity.response.CommonResponseEntity;
import quavalio.jianzhiss.com.quavalio.entity.GetBpIdResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetConfigResp;
import quavalio.jianzhiss.com.quavalio.entity.response.GetVersionInfoResponse;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;
import quavalio.jianzhiss.com.quavalio.utils.SharePreferenceTools;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.view.BottomDialogHelper;
import quavalio.jianzhiss.com.quavalio.view.OptionSelectListener;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;
import quavalio.jianzhiss.com.quavalio.volley.core.JBHError;
import quavalio.jianzhiss.com.quavalio.volley.core.ResponseListener;

public class MeFragment extends MainBaseTabFragment implements View.OnClickListener
{
    @Bind(R.id.drawer_login)LinearLayout drawerLogin; // 左面菜单打开时的用户信息
    @Bind(R.id.drawer_collect)LinearLayout drawerCollect;//查看收藏
    @Bind(R.id.drawer_modifypwd)LinearLayout drawerModifypwd;
    @Bind(R.id.drawer_feedback)LinearLayout drawerFeedback;
    @Bind(R.id.drawer_updateapp)LinearLayout drawerUpdateapp;
    @Bind(R.id.drawer_mybp)LinearLayout drawerMybp;
    @Bind(R.id.drawer_mycontribution)LinearLayout drawermyContribution;
    @Bind(R.id.drawer_quit)TextView drawerQuit;
    @Bind(R.id.drawerLoginMobile)TextView drawerLoginMobile;  //左面菜单显示的登录用户信息
    @Bind(R.id.new_version_tip)TextView newVersionTipi;
    /**
     * layoutApi and layoutUrl are the debug rows; openDoor shows or hides them from the "door"
     * preference.
     */
    @Bind(R.id.ll_api)LinearLayout layoutApi;
    @Bind(R.id.ll_url)LinearLayout layoutUrl;


    /**
     * Holds the API switch dialog so that the optionA and optionB listeners can dismiss it; it is
     * replaced on each ll_api tap.
     */
    Dialog dialog;

    /**
     * Stores the returned id as the contribute id only when errCode is "0". Failures are
     * ignored, so any stored id stays.
     */
    private void getBpIdHttp(){
        // Called from switchLoginState(true), so it runs on every resume while the user is logged
        // in. A null is passed for the argument after the queue.
        ApiService.getInstance().getBpId(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, null, new ResponseListener<GetBpIdResp>() {
            @Override
            public void onError(JBHError error) {

            }

            @Override
            public void onResponse(GetBpIdResp result) {
                if(result.getErrCode().equalsIgnoreCase("0")){
                    DataUtils.storeContributeId(getActivity(), result.getData());
                }
            }
        });
    }
    /**
     * Routes ten rows to onClick; drawerLoginMobile and newVersionTipi get no listener. Must run
     * after ButterKnife.bind, because it dereferences the bound fields.
     */
    private void initViews(){
        drawerQuit.setOnClickListener(this);
        drawerLogin.setOnClickListener(this);
        drawerCollect.setOnClickListener(this);
        drawerFeedback.setOnClickListener(this);
        drawerModifypwd.setOnClickListener(this);
        drawerMybp.setOnClickListener(this);
        drawerUpdateapp.setOnClickListener(this);
        drawermyContribution.setOnClickListener(this);
        layoutApi.setOnClickListener(this);
        layoutUrl.setOnClickListener(this);

    }

    public MeFragment() {
    }

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @return A new instance of MeFragment.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setTitle() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_me, container, false);

        // Binding has to come before initViews, which uses every bound row.
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so openDoor returns early if it is called after the view is
        // gone.
        ButterKnife.unbind(this);
    }
    // 开始跳转到排行榜页面
    final void startRankingPages() {

        // The config is cached as JSON text. An empty cache triggers a fetch; otherwise the cached
        // JSON is parsed at once. On a successful fetch the data is stored, then read back and
        // parsed, so both branches take the my_contribute URL from the same stored form. A
        // non-zero errCode only closes the progress dialog and opens nothing; a network error
        // shows its numeric code.
        if(TextUtils.isEmpty(DataUtils.getConfigBean(getActivity()))){
            startProgressDialog();
            ApiService.getInstance().getConfig(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, null, new ResponseListener<GetConfigResp>() {
                @Override
                public void onError(JBHError error) {
                    stopProgressDialog();
                    showErrorDialog(error.getErrorCode() + "");
                }

                @Override
                public void onResponse(GetConfigResp result) {
                    stopProgressDialog();
                    if(result.getErrCode().equalsIgnoreCase("0")){
                        DataUtils.storeConfigBean(getActivity(), new Gson().toJson(result.getData()));
                        GetConfigData resp = new Gson().fromJson(DataUtils.getConfigBean(getActivity()),GetConfigData.class);

                        String jumpUrl = resp.getMy_contribute();
                        callWebviewActivity(jumpUrl);
                    }

                }
            });
        }else {

            GetConfigData resp = new Gson().fromJson(DataUtils.getConfigBean(getActivity()),GetConfigData.class);
            String jumpUrl = resp.getMy_contribute();
            callWebviewActivity(jumpUrl);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Udebug.i("fragment-onResume- meFragment");
        // Login state and the version tip are refreshed on every resume, so coming back from the
        // login, logout or update screens brings the menu up to date.
        boolean loginFlag = verifyToken();
        switchLoginState(loginFlag);
        updateVersionListener();
    }

    /**
     * When logged in, it shows the password, quit and contribution rows, fetches the bp id and
     * shows the masked mobile number. When logged out, it hides those rows and drawerMybp and
     * shows the login/register prompt. This method sets drawerMybp only to GONE.
     */
    final void switchLoginState(boolean login) {
        if (login) {
            drawerModifypwd.setVisibility(View.VISIBLE);
            drawerQuit.setVisibility(View.VISIBLE);
            drawermyContribution.setVisibility(View.VISIBLE);
            getBpIdHttp();
            // Keeps characters 0 to 2 and everything from index 7 on, and replaces indices 3 to 6
            // with four stars: "12345678901" becomes "123****8901". The stored mobile must be at
            // least 7 characters long, or substring throws.
            String maskedMobile = DataUtils.getMobile(getActivity()).substring(0, 3) + "****" + DataUtils.getMobile(getActivity()).substring(7,DataUtils.getMobile(getActivity()).length());


            drawerLoginMobile.setText(maskedMobile);
        } else {

            drawerModifypwd.setVisibility(View.GONE);
            drawerQuit.setVisibility(View.GONE);
            drawermyContribution.setVisibility(View.GONE);
            drawerMybp.setVisibility(View.GONE);
            drawerLoginMobile.setText("登录/注册");
        }
    }

    /**
     * Fetches version info without a cookie. A network error, null data or any exception hides the
     * tip and clears the stored version info. A non-zero errCode changes neither the tip nor the
     * store.
     */
    private void updateVersionListener(){

        ApiService.getInstance().getVersionInfo(getActivity(), null, volleyQueue, new ResponseListener<GetVersionInfoResponse>() {
            @Override
            public void onError(JBHError error)
            {
                newVersionTipi.setVisibility(View.INVISIBLE);
                DataUtils.clearVersionInfo(getActivity());
            }

            @Override
            public void onResponse(GetVersionInfoResponse result)
            {
                try {
                    // The try covers every step, so an exception from getErrCode, compareVersion
                    // or vName lands in the catch, which hides the tip and clears the stored info.
                    if (result.getErrCode().equalsIgnoreCase("0"))
                    {
                        GetVersionInfoData vo = result.getData();

                        if(null != vo){
                            String jsonString = new Gson().toJson(vo);
                            DataUtils.storeVersionInfo(getActivity(),jsonString);
                            // The tip shows only when compareVersion of the server's new_version
                            // against the installed version name is positive; equal or older
                            // versions hide it, while the data is stored in both cases.
                            if(DeviceInfo.compareVersion(vo.getNew_version(), DeviceInfo.vName(getActivity()))>0){
                                newVersionTipi.setVisibility(View.VISIBLE);
                            }else{
                                newVersionTipi.setVisibility(View.INVISIBLE);
                            }

                        }else{
                            newVersionTipi.setVisibility(View.INVISIBLE);
                            DataUtils.clearVersionInfo(getActivity());
                        }

                    }
                }catch (Exception e){
                    newVersionTipi.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                    DataUtils.clearVersionInfo(getActivity());
                }

            }
        });
    }

    /**
     * Returns true only for errCode 10004, 10005 or 10006, matched ignoring case, after clearing
     * all cookies. For 99999 it shows the server's errMsg through startErrorDialog, and for any
     * other code it shows the code itself. A null entity shows nothing and returns false.
     */
    protected boolean resetLoginMain(BaseResponseEntity voBase) {
        boolean isReset = false;
        if (voBase != null) {
            if (voBase.getErrCode().equalsIgnoreCase("10004")
                    || voBase.getErrCode().equalsIgnoreCase("10005")
                    || voBase.getErrCode().equalsIgnoreCase("10006")) {
                clearAllCookie();
                isReset = true;
            } else if (voBase.getErrCode().equalsIgnoreCase("99999")) {
                startErrorDialog(voBase.getErrMsg());
            } else {

                showErrorDialog(voBase.getErrCode());
            }
        }
        return isReset;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 is the request code the favourites row uses when it sends a logged-out user to
        // LoginActivity. Only result code 10011 together with a token that now verifies continues
        // on to FavourteActivity.
        if (requestCode == 10010 && resultCode == 10011) {
            if(verifyToken()) {
                Intent intent = new Intent(getActivity(), FavourteActivity.class);
                lanuchAcitvity(intent);
            }
        }
        // 2033 is the request code of the update screen; the debug rows are re-evaluated whatever
        // result code comes back.
        if (requestCode == 2033) {
            openDoor();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every branch except ll_api and ll_url first calls com.b.a.b.a with the activity and a
        // tag string. For drawer_login that call happens only when the user is not logged in.
        switch (v.getId()) {
            case R.id.drawer_feedback: //发现建议
                com.b.a.b.a(getActivity(), "myFeedback");
                intent = new Intent(getActivity(), FeedBackActivity.class);
                lanuchAcitvity(intent);
                break;

            case R.id.drawer_modifypwd: //修改密码
                com.b.a.b.a(getActivity(), "myModifyPwd");
                intent = new Intent(getActivity(), ModifyPwdActivity.class);
                lanuchAcitvity(intent);
                break;

            // A tap on the user row by a logged-in user does nothing.
            case R.id.drawer_login:
                if(!verifyToken()){
                    com.b.a.b.a(getActivity(), "myLogin");
                    intent = new Intent(getActivity(), LoginActivity.class);
                    lanuchAcitvity(intent);
                }
                break;
            case R.id.drawer_collect: //检查收藏
                com.b.a.b.a(getActivity(), "myCollect");
                // A logged-out user is sent to login with request code 10010, so that
                // onActivityResult can go on to favourites after a successful login.
                if(!verifyToken()){
                    intent = new Intent(getActivity(), LoginActivity.class);
                    lanuchActivityForResult(intent, 10010);
                }else{
                    intent = new Intent(getActivity(), FavourteActivity.class);
                    lanuchAcitvity(intent);
                }
                break;
            case R.id.drawer_updateapp: //升级
                com.b.a.b.a(getActivity(), "myUpdate");
                intent = new Intent(getActivity(), UpdateVersionActivity.class);
                // Started for a result with 2033, so that onActivityResult re-runs openDoor on
                // return.
                lanuchActivityForResult(intent, 2033);
                break;


            case R.id.drawer_mybp:
                com.b.a.b.a(getActivity(), "myBp");
                intent = new Intent(getActivity(), MyBPActivity.class);
                lanuchAcitvity(intent);
                break;
            case R.id.drawer_mycontribution:
                com.b.a.b.a(getActivity(), "myContribution");
                startRankingPages();
                break;
            case R.id.drawer_quit:
                com.b.a.b.a(getActivity(), "myQuite");
                // Option 0 logs out. Option 1 only makes the com.b.a.b.a call with the cancel tag.
                // Any other option value does nothing.
                BottomDialogHelper.showBottomDialog(getActivity(), new OptionSelectListener() {
                    @Override
                    public void onClick(int option) {
                        switch (option)
                        {
                            case 0:
                                startProgressDialog();
                                // The progress dialog started just before this call stays up until
                                // one of the two callbacks closes it.
                                ApiService.getInstance().logout(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, new ResponseListener<CommonResponseEntity>() {
                                    @Override
                                    public void onError(JBHError error) {
                                        stopProgressDialog();
                                        showErrorDialog(error.getErrorCode() + "");
                                    }

                                    @Override
                                    public void onResponse(CommonResponseEntity result) {
                                        stopProgressDialog();
                                        // errCode 0 clears cookies and switches the menu to logged
                                        // out. Otherwise resetLoginMain decides: codes 10004 to
                                        // 10006 are also treated as logged out. For any other
                                        // code, resetLoginMain shows its own dialog and
                                        // showErrorDialog is then called with the code as well.
                                        if (result.getErrCode().equalsIgnoreCase("0")) {
                                            clearAllCookie();
                                            startErrorDialog("已退出登录");
                                            switchLoginState(false);
                                        } else {
                                            boolean isReset = resetLoginMain(result);
                                            if (isReset) {
                                                startErrorDialog("已退出登录");
                                                switchLoginState(false);
                                            } else {
                                                showErrorDialog(result.getErrCode());
                                            }
                                        }
                                    }
                                });
                                break;
                            case 1:
                                com.b.a.b.a(getActivity(), "myCancelQuite");
                                break;

                        }
                    }
                }, null);

                break;
            case R.id.ll_api:
                final View layout = getActivity().getLayoutInflater().inflate(R.layout.enter_custom_url, (ViewGroup)getActivity().findViewById(R.id.layout_root));
               TextView optionA = (TextView) layout.findViewById(R.id.optionA);
               TextView optionB = (TextView) layout.findViewById(R.id.optionB);
                // The option that matches the current mode gets comm_bt_bg and the other gets
                // font_44: testMode true highlights optionB, false highlights optionA.
                if(WebUrlBuilder.testMode){
                    optionB.setTextColor(getActivity().getResources().getColor(R.color.comm_bt_bg));
                    optionA.setTextColor(getActivity().getResources().getColor(R.color.font_44));
                }else {
                    optionB.setTextColor(getActivity().getResources().getColor(R.color.font_44));
                    optionA.setTextColor(getActivity().getResources().getColor(R.color.comm_bt_bg));
                }
                optionA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // optionA turns test mode off. It then refetches the config and replaces
                        // the cached config JSON only on errCode 0; errors and other codes leave
                        // the old cache. The dialog is dismissed at once, without waiting for the
                        // response.
                        WebUrlBuilder.setTestMode(getActivity(),false);
                        //切换接口
                        ApiService.getInstance().getConfig(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, null, new ResponseListener<GetConfigResp>() {
                            @Override
                            public void onError(JBHError error) {

                            }

                            @Override
                            public void onResponse(GetConfigResp result) {
                                if(result.getErrCode().equalsIgnoreCase("0")){
                                    DataUtils.storeConfigBean(getActivity(), new Gson().toJson(result.getData()));
                                }
                            }
                        });
                        dialog.dismiss();
                    }
                });

                optionB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same flow as optionA, but with test mode turned on.
                        WebUrlBuilder.setTestMode(getActivity(),true);
                        //切换接口
                        ApiService.getInstance().getConfig(getActivity(), DataUtils.getCookie(getActivity()), volleyQueue, null, new ResponseListener<GetConfigResp>() {
                            @Override
                            public void onError(JBHError error) {

                            }

                            @Override
                            public void onResponse(GetConfigResp result) {
                                if(result.getErrCode().equalsIgnoreCase("0")){
                                    DataUtils.storeConfigBean(getActivity(), new Gson().toJson(result.getData()));
                                }
                            }
                        });
                        dialog.dismiss();
                    }
                });

                // Stored in the field before either option can be tapped, so the listeners'
                // dialog.dismiss() has a dialog to close.
                dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("切换接口")
                        .setView(layout)
                        .show();
                break;
            case R.id.ll_url:
               final View layout1 = getActivity().getLayoutInflater().inflate(R.layout.enter_webview_url, (ViewGroup)getActivity().findViewById(R.id.layout_root));

                new AlertDialog.Builder(getActivity())
                        .setTitle("测试webview")
                        .setView(layout1)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which)
                            {
                                EditText editText = (EditText) layout1.findViewById(R.id.edt_enter_webview_url);
                                // The trimmed input must not be empty, and the same trimmed text
                                // is passed as the "url" extra to WebViewActivity. Cancel or empty
                                // input opens nothing.
                                if(!TextUtils.isEmpty(editText.getText().toString().trim()))
                                {

                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", editText.getText().toString().trim());
                                    getActivity().startActivity(intent);
                                }

                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isCanVisible is reset before super runs. openDoor then runs on every visibility change,
        // including ones that come before the view exists; its null check covers that case.
        isCanVisible = false;
        super.setUserVisibleHint(isVisibleToUser);
        openDoor();
    }

    /**
     * Shows both debug rows when the "door" preference is true and hides them otherwise. It reads
     * the preference first, then returns early while the rows are unbound, that is before
     * onCreateView or after onDestroyView.
     */
    void openDoor() {
        boolean open = SharePreferenceTools.getBool(getActivity(), "door");
        if (layoutApi == null || layoutUrl == null) {
            return;
        }
        if (open) {
            layoutUrl.setVisibility(View.VISIBLE);
            layoutApi.setVisibility(View.VISIBLE);
        } else {
            layoutUrl.setVisibility(View.GONE);
            layoutApi.setVisibility(View.GONE);
        }

    }



}

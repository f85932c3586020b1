package quavalio.jianzhiss.com.quavalio.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;

import quavalio.jianzhiss.com.quavalio.R;
import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.GetVersionInfoData;
import quavalio.jianzhiss.com.quavalio.fragment.DialogUpdate;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;
import quavalio.jianzhiss.com.quavalio.utils.Utils;

/**
 * 检查更新: the installed version and the newest one stored by the last my/getVersionInfo, with
 * the download button, the package's size and the download's state. The button asks in
 * DialogUpdate, whose "update" hands the download to DownloadManager (VersionDownloadClickListener);
 * DownloadReceiver installs it once its SHA-1 matches. A long press on the button toggles the
 * developer mode (DoorModeLongClickListener). The download logic follows DownLoadActivity.
 */
public class UpdateVersionActivity extends BaseActivity implements View.OnClickListener {
    //后门模式切换时间
    long exitTime;
    //下载按钮
    TextView versionButton;
    //更新对话框
    Dialog dialog;
    //安装包大小
    TextView update_size;
    long fileSize;
    //最新版本信息
    private GetVersionInfoData infoData;
    //本地安装包已校验，可以安装
    private boolean canInstall;
    //下载完成监听
    private BroadcastReceiver receiver = new DownloadReceiver(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_version;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.current_version)).setText("当前版本：" + DeviceInfo.vName(this));
        versionButton = (TextView) findViewById(R.id.version_button);
        update_size = (TextView) findViewById(R.id.update_size);
        versionButton.setOnLongClickListener(new DoorModeLongClickListener(this));
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Shows the stored newest version and sets the button from the stored download's state.
     */
    private void switchVersionState() {
        String versionInfo = DataUtils.getVersionInfo(this);
        infoData = TextUtils.isEmpty(versionInfo) ? null : new Gson().fromJson(versionInfo, GetVersionInfoData.class);
        TextView newVersion = (TextView) findViewById(R.id.new_version);
        canInstall = false;
        versionButton.setEnabled(true);
        if (infoData == null || DeviceInfo.compareVersion(infoData.getNew_version(), DeviceInfo.vName(this)) <= 0) {
            newVersion.setText("已是最新版本");
            versionButton.setText("已是最新版本");
            versionButton.setOnClickListener(null);
            return;
        }
        newVersion.setText("最新版本：" + infoData.getNew_version());
        versionButton.setOnClickListener(this);
        if (fileSize == 0) {
            new Thread(new DownloadTask(this, infoData.getDownload_url())).start();
        }
        int status = DownloadManager.STATUS_FAILED;
        if (DataUtils.getDownloadId(this) != 0) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(DataUtils.getDownloadId(this));
            Cursor cursor = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL && verifyInstallPackage()) {
            canInstall = true;
            versionButton.setText("安装");
        } else if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
            //下载失败或安装包无效，重新下载
            DataUtils.clearDownloadId(this);
            versionButton.setText("下载");
        } else {
            versionButton.setText("下载中");
            versionButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_cancel) {
            dialog.dismiss();
        } else if (canInstall) {
            installapp();
        } else {
            dialog = new DialogUpdate(this, R.style.Theme_PopDialog, new VersionDownloadClickListener(this), this);
            dialog.show();
            ((DialogUpdate) dialog).setList(infoData.getNew_version(), infoData.getInfo());
        }
    }

    void startDownload(String url) {
        //创建一个下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("简直搜索");
        request.setDescription("版本更新");
        request.setAllowedOverRoaming(false);
        //设置下载的路径
        apkFile().getParentFile().mkdirs();
        request.setDestinationInExternalFilesDir(this, null, WebUrlBuilder.appDirName + "jianzhiss.apk");
        //将请求加入请求队列，存储下载Id
        DataUtils.storeDownloadId(this, ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request));
        versionButton.setText("下载中");
        versionButton.setEnabled(false);
    }

    /**
     * Installs the downloaded package when its SHA-1 matches the stored one; otherwise the
     * button goes back to the state that the download manager reports.
     */
    void installapp() {
        if (infoData == null || TextUtils.isEmpty(infoData.getSha1()) || !verifyInstallPackage()) {
            switchVersionState();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile()), "application/vnd.android.package-archive");
        lanuchAcitvity(intent);
    }

    private File apkFile() {
        return new File(getExternalFilesDir(null), WebUrlBuilder.appDirName + "jianzhiss.apk");
    }

    /**
     * False when the file is missing or its SHA-1 differs, case ignored; a differing file is
     * deleted.
     */
    private boolean verifyInstallPackage() {
        File file = apkFile();
        if (file.exists() && !Utils.getFileSha1(file).equalsIgnoreCase(infoData.getSha1())) {
            file.delete();
        }
        return file.exists();
    }

    @Override
    protected void onResume() {
        super.onResume();
        switchVersionState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}

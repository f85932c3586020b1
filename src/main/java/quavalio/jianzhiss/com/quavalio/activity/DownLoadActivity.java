/*
 * Checks for, downloads and installs a newer APK through the system DownloadManager; getLayoutId
 * returns 0 and initViews is empty. On start it prepares the DownloadManager and intent filter and
 * registers the install receiver. It asks the server for version info only on Wi-Fi, and only when
 * no check date is stored or the stored date is not today. On resume it compares the stored
 * version info with the installed version name and, when the stored one is newer, derives
 * downloadState from the stored download id. Download, verification and install all use one file
 * path under the app's external files directory, and a package is installed only when its SHA-1
 * matches the stored version info.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.Date;

import quavalio.jianzhiss.com.quavalio.config.WebUrlBuilder;
import quavalio.jianzhiss.com.quavalio.entity.GetVersionInfoData;
import quavalio.jianzhiss.com.quavalio.fragment.DialogUpdate;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.DateTimeUitls;
import quavalio.jianzhiss.com.quavalio.utils.DeviceInfo;
import quavalio.jianzhiss.com.quavalio.utils.NetTool;
import quavalio.jianzhiss.com.quavalio.utils.Udebug;
import quavalio.jianzhiss.com.quavalio.utils.Utils;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

public class DownLoadActivity extends Base4MainActivity {

    //自动版本更新
    DialogUpdate updateDialog = null;
    //下载管理器
    protected DownloadManager downloadManager;
    //下载id//下载回调id
    protected long id;
    //下载事件过滤器
    protected IntentFilter filter;
    //下载状态新下载
    protected int NEW_DOWNLOAD = 0;
    //下载状态已经下载过
    protected int HAS_DOWNLOAD = 1;
    //下载状态安装
    protected int INSTALL = 2;
    //下载暂停
    protected int PAUSE_DOWNLOAD = 3;
    //下载状态
    protected int downloadState = NEW_DOWNLOAD;
    //下载事件监听
    BroadcastReceiver receiver = new InstallReceiver(this);


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Returns true when the path is already a directory, otherwise the result of mkdirs. mkdirs
     * gives false if creation fails or a plain file already sits at that path.
     */
    protected boolean createFolder(String folder) {
        //根据本地文件地址创建一个File对象
        File file = new File(folder);
        //如果该目录已存在则直接返回true
        if (file.exists() && file.isDirectory()) {
            return true;
        } else {
            //如果不存在就直接创建
            return file.mkdirs();
        }
    }

    /**
     * Queues the APK download over mobile or Wi-Fi but not while roaming, with a visible
     * notification, into the app's external files directory. The destination, appDirName followed
     * by jianzhiss.apk, must match the path that installapp and verifyInstallPackage rebuild. The
     * returned id is kept in the field and stored with DataUtils, so a later launch can query this
     * download.
     */
    protected void startDownload(String url) {
        //创建一个下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 下载时，通知栏显示途中
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // 显示下载界面
        request.setTitle("简直搜索");
        request.setDescription("版本更新");
        //不允许在漫游情况下进行下载
        request.setAllowedOverRoaming(false);
        //设置下载的路径
        createFolder(getExternalFilesDir(null) + File.separator + WebUrlBuilder.appDirName);
        request.setDestinationInExternalFilesDir(this, null, WebUrlBuilder.appDirName + "jianzhiss.apk");

        //获取DownloadManager
        downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        //将请求加入请求队列
        id = downloadManager.enqueue(request);
        //存储下载Id
        DataUtils.storeDownloadId(this, id);
    }

    /**
     * Must run before registerReceiver in onStart, which uses filter, and before
     * queryVersionInfoState reads downloadManager. onStart precedes onResume, so both are set by
     * then.
     */
    protected void initDownload() {
        //获取DownloadManager
        downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    }

    /**
     * Maps the DownloadManager status of downloadId onto this class's states and also stores the
     * result in downloadState. Success counts only if the file's SHA-1 matches; otherwise the id
     * is cleared and a new download is needed. A pause for any reason gives PAUSE_DOWNLOAD, and
     * failure gives NEW_DOWNLOAD. Running falls through to pending, and both give HAS_DOWNLOAD. An
     * unknown status keeps the previous state. When no row exists for the id, the stored id is
     * cleared.
     */
    private int queryDownloadState(long downloadId, DownloadManager downloadManager, GetVersionInfoData infoData) {
        DownloadManager.Query query = new DownloadManager.Query();
        //在Query中添加过滤条件
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);

        //直接判断是否是第一次下载的时候就可以
        if (cursor != null && cursor.moveToFirst()) {
            //获取下载状态
            int downloadStateOrigin = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int columnReason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            switch (downloadStateOrigin) {
                //下载完成
                case DownloadManager.STATUS_SUCCESSFUL:
                    //检查sha1值
                    if (verifyInstallPackage(infoData)) {
                        downloadState = INSTALL;
                    } else {
                        downloadState = NEW_DOWNLOAD;
                        DataUtils.clearDownloadId(this);
                    }
                    break;
                //下载暂停
                case DownloadManager.STATUS_PAUSED:
                    switch (columnReason) {
                        case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                            //有wifi便启动下载
                            downloadState = PAUSE_DOWNLOAD;
                            break;
                        case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                            //有网络便启动下载
                            downloadState = PAUSE_DOWNLOAD;
                            break;
                        default:
                            downloadState = PAUSE_DOWNLOAD;
                            break;
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    //下载失败，重新再下载就ok了
                    downloadState = NEW_DOWNLOAD;
                    break;
                case DownloadManager.STATUS_RUNNING:
                    //正在下载
                case DownloadManager.STATUS_PENDING:
                    //等待下载
                    downloadState = HAS_DOWNLOAD;
                    break;
                default:
                    break;
            }
        } else {
            //找不到下载记录，需要重新下载
            downloadState = NEW_DOWNLOAD;
            DataUtils.clearDownloadId(this);
        }
        return downloadState;
    }


    /**
     * Installs only when version info is stored, parses, has a non-empty SHA-1 and the downloaded
     * file matches it; if any check fails, the method returns without notice.
     */
    protected void installapp() {
        //安装前校验安装包sha1值
        String versionInfo = DataUtils.getVersionInfo(this);
        if (TextUtils.isEmpty(versionInfo)) {
            return;
        }
        GetVersionInfoData infoData;
        try {
            infoData = new Gson().fromJson(versionInfo, GetVersionInfoData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (infoData == null || TextUtils.isEmpty(infoData.getSha1()) || !verifyInstallPackage(infoData)) {
            return;
        }
        String fileUrl = getExternalFilesDir(null) + File.separator + WebUrlBuilder.appDirName + "jianzhiss.apk";
        //进行安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Hands the file to a viewer activity typed as an Android package archive, which the
        // system package installer handles.
        intent.setDataAndType(Uri.fromFile(new File(fileUrl)), "application/vnd.android.package-archive");
        lanuchAcitvity(intent);
    }

    /**
     * Returns false when the file is missing. On a mismatch the file is deleted, so later checks
     * also return false until it is downloaded again. The hash comparison ignores case.
     */
    protected boolean verifyInstallPackage(GetVersionInfoData infoData) {
        boolean result = false;
        String fileUrl = getExternalFilesDir(null) + File.separator + WebUrlBuilder.appDirName + "jianzhiss.apk";
        File file = new File(fileUrl);
        if (file.exists()) {
            //文件存在判断sha1值是否有效,进行当前版本判断
            if (!Utils.getFileSha1(new File(fileUrl)).equalsIgnoreCase(infoData.getSha1())) {
                Udebug.i("sha1 ≠ sha1");
                //不安装删除文件
                new File(fileUrl).delete();
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Runs on every resume, using only the stored version info and no network. An update counts
     * only when compareVersion of the new and installed version names is positive. Then a stored
     * download id of 0 means nothing was downloaded, and any other id is looked up through
     * queryDownloadState. Parse and compare exceptions are caught and printed.
     */
    private void queryVersionInfoState() {
        if (!TextUtils.isEmpty(DataUtils.getVersionInfo(this))) {
            try {
                GetVersionInfoData infoData = new Gson().fromJson(DataUtils.getVersionInfo(this), GetVersionInfoData.class);
                //判断一下是否需要跟新
                if (DeviceInfo.compareVersion(infoData.getNew_version(), DeviceInfo.vName(this)) > 0) {
                    //存在下载id去找对应download状态//之前下载过
                    if (DataUtils.getDownloadId(this) == 0) {
                        //没有下载过能够直接下载
                        downloadState = NEW_DOWNLOAD;

                    } else {
                        //查询下载id对应的下载状态
                        downloadState = queryDownloadState(DataUtils.getDownloadId(this), downloadManager, infoData);
                        // The literals 0 to 3 equal NEW_DOWNLOAD, HAS_DOWNLOAD, INSTALL and
                        // PAUSE_DOWNLOAD in that order.
                        switch (downloadState) {
                            case 0:
                                //没有下载过能够直接下载
                                break;
                            case 1:
                                //正在下载或等待下载
                                break;
                            case 2:
                                //已经本地下载完毕,直接安装
                                break;
                            case 3:
                                //下载中断,需要继续下载
                                break;
                        }
                    }
                } else if (DeviceInfo.compareVersion(infoData.getNew_version(), DeviceInfo.vName(this)) >= 0) {
                    //判断当前版本
                    DeviceInfo.compareVersion(infoData.getNew_version(), DeviceInfo.vName(this));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records today's date as a string; onStart compares it with the current date to decide
     * whether to query the server again.
     */
    final void storeDate() {
        Date date = new Date();
        DataUtils.storeDate(getApplicationContext(), DateTimeUitls.dateToString(date));
    }

    private void updateVersionListener() {
        // Queries the server only when the reported network type is WIFI, compared without regard
        // to case. Otherwise nothing happens and no date is recorded here.
        if (NetTool.GetNetworkType(getApplicationContext()).equalsIgnoreCase("WIFI")) {
            ApiService.getInstance().getVersionInfo(getApplicationContext(), null, volleyQueue, new DownloadVersionCallback(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //初始化下载管理器
        initDownload();
        //注册下载事件监听
        registerReceiver(receiver, filter);
        //判断上次是否检查版本更新
        if (TextUtils.isEmpty(DataUtils.getDate(getApplicationContext()))) {
            updateVersionListener();
            storeDate();
        } else {
            Date date = DateTimeUitls.stringToDate(DataUtils.getDate(getApplicationContext()));
            if (!DateTimeUitls.isSameDate(date, new Date())) {
                updateVersionListener();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryVersionInfoState();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onStart registered.
        unregisterReceiver(receiver);
    }
}

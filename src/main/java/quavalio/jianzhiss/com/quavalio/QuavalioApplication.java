/*
 * Sets up the app process and keeps app-wide state. onCreate stores the static instance, then sets
 * up Fresco, the crash handler, Universal Image Loader, AlbumManager and the default display, sets
 * a session interval and starts the logging service. Activities registered through addActivity can
 * be finished together by exitApp or finishOtherActivities. updateNetworkSpeed compares received
 * kilobytes between calls and posts the speed text to speedHandler.
 */
package quavalio.jianzhiss.com.quavalio;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tracker.session.SessionTracker;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.TimerTask;

import quavalio.jianzhiss.com.quavalio.album.core.AlbumManager;
import quavalio.jianzhiss.com.quavalio.config.ImagePipelineProvider;
import quavalio.jianzhiss.com.quavalio.service.RecordLogService;
import quavalio.jianzhiss.com.quavalio.utils.CrashHandler;

public class QuavalioApplication extends Application
{

    /**
     * Filled by addActivity and emptied by removeActivity; a list, so the same activity added
     * twice appears twice.
     */
    public List<Activity> activities = new LinkedList<Activity>();
    private static QuavalioApplication instance = null;

    /**
     * Holds kilobytes from getRxKilobytes, not bytes; this and lastSpeedTime start at zero, so the
     * first speed reading divides the whole total by the time since the epoch and comes out near
     * zero.
     */
    private long lastRxBytes = 0;
    private long lastSpeedTime = 0;
    Handler speedHandler = new LogHandler(this);
    TimerTask speedTimerTask = new ScheduledTask(this);
    private Display display;

    /**
     * 单例模式
     *
     * @return QuavalioApplication
     */
    public static QuavalioApplication getInstance()
    {
        // Null until onCreate has run.
        return instance;
    }


    public static void initImageLoader(Context context)
    {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY);
        config.denyCacheImageMultipleSizesInMemory();
        // A quarter of the maximum heap, e.g. 256 MiB gives 64 MiB; divided before the cast, so a
        // heap of 2 GiB or more does not overflow int.
        config.memoryCacheSize((int) (Runtime.getRuntime().maxMemory() / 4));
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());

        config.diskCacheSize(100 * 1024 * 1024); // 100 MiB
        // Newest requests are served first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        // Uses the static instance rather than the context argument, so this needs onCreate to
        // have set instance; connect and read timeouts are 5000 ms.
        config.imageDownloader(new BaseImageDownloader(instance, 5000, 5000));

        ImageLoader.getInstance().init(config.build());
    }

    /**
     * 开启日志记录服务
     */
    private void startRecordLogService()
    {
        startService(new Intent(getApplicationContext(), RecordLogService.class));
    }

    private void initComponents()
    {
        //初始化图片加载器
        initImageLoader(getApplicationContext());
        //初始化相册组件
        AlbumManager.init(this);

        // Fetched once; getQuarterScreenWidth relies on this having run.
        if (display == null)
        {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            display = wm.getDefaultDisplay();
        }

    }

    final void updateNetworkSpeed()
    {
        long recvKb = getRxKilobytes();
        long curTime = System.currentTimeMillis();
        long period = recvKb - lastRxBytes;
        long timeLapse = curTime - lastSpeedTime;
        // Multiplies before dividing to keep integer precision, e.g. 2048 KB over 2000 ms gives
        // 1000*2048/2000 = 1024.
        long speedKb = 1000 * period / timeLapse;
        lastSpeedTime = curTime;
        lastRxBytes = recvKb;

        Message msg = speedHandler.obtainMessage();
        // Tag 100 lets the handler tell speed messages apart.
        msg.what = 100;
        msg.obj = String.valueOf(speedKb) + " kb/s";
        speedHandler.sendMessage(msg);
    }


    private long getRxKilobytes()
    {
        // The per-uid count only serves as a support check; the value returned is the device-wide
        // total.
        long uidRxBytes = TrafficStats.getUidRxBytes(getApplicationInfo().uid);
        if (uidRxBytes == TrafficStats.UNSUPPORTED)
        {
            return 0;
        }
        //TotalRxBytes包含Mobile和WiFi等接收的流量数据
        return TrafficStats.getTotalRxBytes() / 1024;
    }

    /**
     * 添加Activity
     *
     * @param activity
     */
    public void addActivity(Activity activity)
    {
        activities.add(activity);
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exitApp()
    {
        for (Activity a : activities)
        {
            a.finish();
        }
        // Ends the process right after the finish calls, so nothing after this runs.
        Process.killProcess(Process.myPid());
    }

    /**
     * 移除activity
     *
     * @param a
     */
    public void removeActivity(Activity a)
    {
        activities.remove(a);
    }

    public String getCacheDirPath()
    {
        // 数据缓存路径
        File cacheFolder = null;
        String state = Environment.getExternalStorageState();

        // Uses the external cache only when storage is mounted read-write, else the internal
        // cache.
        if (state.equals(Environment.MEDIA_MOUNTED))
        {
            // We can read and write the media
            cacheFolder = getExternalCacheDir();
        } else
        {
            // Load another directory, probably local memory
            cacheFolder = getCacheDir();
        }
        // Creates the folder if absent; the mkdirs result is not checked.
        if (!cacheFolder.exists())
        {
            cacheFolder.mkdirs();
        }

        return cacheFolder.getAbsolutePath();
    }

    /**
     * 退出除当前activity之外的activity
     *
     * @param current
     */
    public void finishOtherActivities(Activity current)
    {
        for (Activity a : activities)
        {
            // Compares by reference, so only that exact instance is kept.
            if (a != current)
            {
                a.finish();
            }
        }
    }

    /**
     * 获得四分之一屏幕width
     * @return
     */
    public int getQuarterScreenWidth()
    {
        // Integer division, e.g. 1080 pixels gives 270.
        return display.getWidth() / 4;
    }


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)

    public void onCreate()
    {
        // Set first so initImageLoader, which reads instance, sees it.
        instance = this;
        Fresco.initialize(this, ImagePipelineProvider.getImagePipelineConfig(this));

        //初始化惨痛教训异常处理
        CrashHandler.getInstance().init(this);

        //初始化组件
        initComponents();

        // 60 * 1000L is one minute in milliseconds.
        SessionTracker.setInterval(60 * 1000L);

        startRecordLogService();

        super.onCreate();
    }
}

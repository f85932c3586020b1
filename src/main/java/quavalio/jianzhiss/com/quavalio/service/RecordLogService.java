/*
 * Background service that uploads the cached "urlinfos.text" log. In onCreate it builds a Volley
 * queue and schedules a LogUploadTask timer, which calls startUploadIfWifi about one second after
 * creation and then every hour. When on WIFI, when the file exists and when the uploading flag is
 * false, it starts a worker thread that runs run(). That method reads the file and hands the text
 * to uploadLog, which sends it through ApiService with a LogUploadCallback. The callback then
 * trims or deletes the file.
 */
package quavalio.jianzhiss.com.quavalio.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import quavalio.jianzhiss.com.quavalio.entity.request.WebViewLogReq;
import quavalio.jianzhiss.com.quavalio.utils.DataUtils;
import quavalio.jianzhiss.com.quavalio.utils.NetTool;
import quavalio.jianzhiss.com.quavalio.utils.TextTools;
import quavalio.jianzhiss.com.quavalio.volley.ApiService;

public class RecordLogService extends Service implements Runnable{

	/**
	 * Registered as a JVM shutdown hook in onCreate so the uploading flag is reset on exit.
	 */
	Thread shutdownHook = new ShutdownHookThread(this);

	private Thread worker;

	private String logContent = "";

	/**以何种形式发起所有请求的Queue */
	protected RequestQueue requestQueue;
	/**
	 * Checked by startUploadIfWifi before it starts a worker, and cleared by ShutdownHookThread.
	 */
	boolean uploading;

	TimerTask logTask = new LogUploadTask(this);

	final void startUploadIfWifi() {

		// Any network type other than the string "WIFI", ignoring case, skips this tick.
		if (!NetTool.GetNetworkType(RecordLogService.this).equalsIgnoreCase("WIFI")) {
			return;
		}
		File infoFile = new File(TextTools.cachePath + "urlinfos.text");
		if(infoFile.exists() && uploading == false) {
			worker = new Thread(this);
			worker.start();
		}

	}

	private void uploadLog(String content) {

		// Only empty text or text containing "url" is sent. Any other content is silently not
		// uploaded, and the file keeps it.
		if(TextUtils.isEmpty(content) || content.contains("url")) {

			WebViewLogReq req = new WebViewLogReq();
			req.setContent(content);

			ApiService.getInstance().webViewLog(this, DataUtils.getCookie(this), requestQueue, req,
					new LogUploadCallback(this, content));
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(getApplicationContext());
			}
			Timer mTimer = new Timer();
			// The first run comes after 1000 ms, and later runs repeat every 3600000 ms, which is
			// one hour.
			mTimer.schedule(logTask, 1000, 3600000);

			Runtime.getRuntime().addShutdownHook(shutdownHook);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, START_STICKY, startId);
	}

	@Override
	public void run() {

		logContent = TextTools.ReadTxtFile(true, "urlinfos.text");
		uploadLog(logContent);

	}

}

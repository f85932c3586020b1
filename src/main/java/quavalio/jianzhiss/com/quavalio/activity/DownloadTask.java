package quavalio.jianzhiss.com.quavalio.activity;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the server for the size of the new package (a HEAD request to its download URL) off the
 * main thread, and shows it through DownloadSizeRunnable.
 */
class DownloadTask implements Runnable {
    final UpdateVersionActivity activity;
    private final String url;

    DownloadTask(UpdateVersionActivity activity1, String url) {
        activity = activity1;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            long size = connection.getResponseCode() == HttpURLConnection.HTTP_OK ? connection.getContentLength() : -1;
            connection.disconnect();
            // An unknown size leaves the size text empty.
            if (size > 0) {
                activity.fileSize = size;
                activity.runOnUiThread(new DownloadSizeRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

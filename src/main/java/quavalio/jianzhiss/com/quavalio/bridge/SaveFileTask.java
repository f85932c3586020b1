/*
 * Runnable that passes one URL string and the web view's context to
 * TextTools.appendSaveFileRandom, so the call can run off the thread that created it.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

import quavalio.jianzhiss.com.quavalio.utils.TextTools;

class SaveFileTask implements Runnable {
    final BridgeWebViewClient client;
    final String data;

    SaveFileTask(BridgeWebViewClient client, String data) {
        this.client = client;
        this.data = data;
    }

    @Override
    public void run() {
        TextTools.appendSaveFileRandom(client.webView.context, data);
    }
}

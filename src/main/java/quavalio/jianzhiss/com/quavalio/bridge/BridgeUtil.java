/*
 * Reads a script from the app's assets and runs it in a WebView.
 */
package quavalio.jianzhiss.com.quavalio.bridge;

import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class BridgeUtil {

    /**
     * Runs the script held in the asset file in the page. A javascript: URL is read as one line, so
     * the file's lines are joined and its whole-line // comments left out.
     */
    public static void loadJs(WebView view, String assetName) {
        StringBuilder js = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    view.getContext().getAssets().open(assetName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().startsWith("//")) js.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On a read error nothing is loaded; the trace is printed and the method returns.
            e.printStackTrace();
            return;
        }
        // The whole script runs in the page now loaded in the view.
        view.loadUrl("javascript:" + js);
    }
}

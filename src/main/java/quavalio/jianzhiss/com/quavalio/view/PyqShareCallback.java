/*
 * Receives the share content when the Moments option is tapped.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.graphics.Bitmap;

public interface PyqShareCallback {

    void pyqOnClick(String title, Bitmap thumbnail, String description, String url);
}

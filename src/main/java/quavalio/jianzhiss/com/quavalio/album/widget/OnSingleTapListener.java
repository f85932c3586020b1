/*
 * Callback for a single tap on an image.
 */
package quavalio.jianzhiss.com.quavalio.album.widget;

public interface OnSingleTapListener {

    void onSingleTap();
}

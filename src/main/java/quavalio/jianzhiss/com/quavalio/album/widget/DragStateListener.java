/*
 * Callbacks for the start and the end of a drag on an image.
 */
package quavalio.jianzhiss.com.quavalio.album.widget;

/**
 * Drag state listener
 */
public interface DragStateListener {

    void onDragStart();

    void onDragEnd();
}

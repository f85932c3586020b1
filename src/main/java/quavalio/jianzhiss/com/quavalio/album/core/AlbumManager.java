/*
 * Process-wide holder, created by init, that keeps the application context and a count of pictures
 * already selected. The picker reads that count to cap how many more can be checked.
 */
package quavalio.jianzhiss.com.quavalio.album.core;

import android.content.Context;

/**
 * Album component, set up once by the application: keeps the context and how many pictures are
 * selected for the feedback screen.
 */
public class AlbumManager {

    private static AlbumManager instance;

    private final Context context;
    private int selectedCount;

    private AlbumManager(Context context) {
        // Keeps the application context so no Activity is held past its lifetime.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        // Each call replaces the instance and resets the count to 0; getInstance returns null
        // until this has run.
        instance = new AlbumManager(context);
    }

    public static AlbumManager getInstance() {
        return instance;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
}

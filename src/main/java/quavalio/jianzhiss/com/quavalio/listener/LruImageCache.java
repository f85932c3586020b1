/*
 * Keeps decoded bitmaps in memory, keyed by their url, behind a single lazily built instance.
 */
package quavalio.jianzhiss.com.quavalio.listener;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The one memory cache of Volley's ImageLoader: bitmaps up to an eighth of the heap, least
 * recently used dropped first.
 */
public class LruImageCache implements ImageLoader.ImageCache {

    private static LruImageCache instance;

    private final LruCache<String, Bitmap> cache;

    private LruImageCache() {
        // The limit is in bytes because sizeOf returns bytes; with a 256 MB heap limit, the cache
        // holds up to 32 MB.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Row bytes times height gives the size of the pixel buffer; for example, a 100 by
                // 100 ARGB_8888 bitmap is 400 bytes per row times 100 rows, or 40000 bytes.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    /**
     * Synchronized so that two threads cannot each build a cache and split the entries between
     * them.
     */
    public static synchronized LruImageCache instance() {
        if (instance == null) {
            instance = new LruImageCache();
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}

/*
 * Loads, shrinks, saves and converts bitmaps. getSmallBitmap() decodes a file twice: a bounds-only
 * pass fills outWidth and outHeight, calculateInSampleSize() picks a power-of-two divisor, and a
 * second pass decodes at that size. resourceToBitmap() tries a plain decode first and falls back
 * to drawing the drawable on a canvas. returnBitmap() fetches a picture over HTTP with 15-second
 * timeouts and closes the stream and the connection on every path.
 */
package quavalio.jianzhiss.com.quavalio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * Decodes the picture at filePath scaled down by a power of two to about 480x800; null when it
     * is not a picture.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills the size
        // fields, so this pass is cheap even for large pictures.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // The sample size doubles only while both halved sides stay at or above the target.
        // Example: for 3000x4000, 2 gives 1500x2000 and 4 gives 750x1000, but 8 would give
        // 375x500, which is below 480, so the result is 4. A picture already under 480x800, or a
        // file that is not a picture, gives 1.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Writes bitmap to path as a JPEG of quality 80.
     */
    public static void bitmapToString(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The close sits in finally, so the file handle is released even when compressing
            // fails.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The drawable resId as a bitmap; a drawable that is not a bitmap (a shape, say) is drawn into one.
     */
    public static Bitmap resourceToBitmap(Context context, int resId) {
        // decodeResource returns null for drawables that are not bitmap files, such as XML shapes
        // or vectors, and those go through the drawable path below.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable without its own size reports -1, so 100 is used instead and createBitmap
        // never gets a zero or negative side.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 100;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 100;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw into an empty rect and the bitmap would stay
        // transparent.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Downloads and decodes the picture at url; null on any failure. Call it off the main thread.
     */
    public static Bitmap returnBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoInput(true);
            // getInputStream throws an IOException on HTTP errors such as 404, which ends in the
            // catch below and returns null; decodeStream returns null for bytes that are not a
            // picture.
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

/*
 * Fits a full-size picture to its size with a computed matrix and hands pan and zoom to
 * MatrixTouchListener, which is also its touch listener. A GestureDetector turns double taps into
 * a zoom toggle on that listener and confirmed single taps into the OnSingleTapListener callback.
 * The fit is computed by initMatrix when a bitmap is set and through a pre-draw listener, since
 * the view may not be measured yet when the image arrives.
 */
package quavalio.jianzhiss.com.quavalio.album.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Full-size picture that is panned and pinch-zoomed through its image matrix (MatrixTouchListener).
 * The picture first fits the view, centred (baseMatrix at initScale); a double tap toggles the zoom
 * and a single tap goes to the OnSingleTapListener.
 */
public class MatrixImageView extends ImageView {

    GestureDetector gestureDetector;
    DragStateListener dragListener;
    private OnSingleTapListener singleTapListener;
    private final MatrixTouchListener touchListener;

    /**
     * Filled in by initMatrix; they stay 0 until a picture has been fitted.
     */
    float initScale;
    float imageWidth;
    float imageHeight;
    /**
     * The fitted matrix: initial scale plus centring offset, applied as the image matrix.
     */
    Matrix baseMatrix = new Matrix();

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchListener = new MatrixTouchListener(this);
        setOnTouchListener(touchListener);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report taps and double taps
                // for the gesture.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchListener.toggleZoom();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap();
                }
                return true;
            }
        });
        // A pre-draw listener, given this view, runs before drawing, when the size is known.
        getViewTreeObserver().addOnPreDrawListener(new InitialFitListener(this));
    }

    public void setDragStateListener(DragStateListener listener) {
        dragListener = listener;
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        singleTapListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Only bitmaps set this way refit at once; other image setters rely on the pre-draw
        // listener.
        initMatrix();
    }

    /**
     * Fits the picture inside the view and centres it; nothing before the view is measured or
     * while it has no picture.
     */
    void initMatrix() {
        Drawable drawable = getDrawable();
        // A zero view size or image size would divide by zero or give a useless scale, so the fit
        // waits for a later call.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();
        // Fits the whole picture: a 1080x1920 view and a 2000x1000 image give min(0.54, 1.92) =
        // 0.54, so the picture is drawn 1080x540.
        initScale = Math.min(getWidth() / imageWidth, getHeight() / imageHeight);
        baseMatrix.setScale(initScale, initScale);
        // Centres the scaled picture: for that example the offset is (1080 - 1080) / 2 = 0 across
        // and (1920 - 540) / 2 = 690 down.
        baseMatrix.postTranslate((getWidth() - imageWidth * initScale) / 2, (getHeight() - imageHeight * initScale) / 2);
        // The MATRIX scale type is required, otherwise ImageView ignores the image matrix.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(baseMatrix);
    }
}

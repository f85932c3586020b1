/*
 * Pans and pinch-zooms a MatrixImageView: on each move it copies the image matrix, adjusts the
 * copy and writes it back, and events it does not swallow go on to the view's gestureDetector.
 * touchMode is 1 for a one-finger drag, 2 once a second finger lands, and 3 when the scale type is
 * CENTER, where a move only reports drag end. A drag at initScale, or a mostly horizontal push
 * against an edge the image already touched at touch down, calls onDragEnd on the view's
 * dragListener. On release or cancel, snapToBounds corrects the image position.
 */
package quavalio.jianzhiss.com.quavalio.album.widget;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Pan and pinch-zoom through the image matrix.
 */
public class MatrixTouchListener implements View.OnTouchListener {

    /**
     * True while the image may move right (positive dx). Cleared at touch down if the image's left
     * edge already sits at or inside the view's left edge.
     */
    boolean canScrollRight;

    /**
     * True while the image may move left. Cleared at touch down if the image's right edge is at or
     * inside the view's right edge.
     */
    boolean canScrollLeft;

    /**
     * Set at touch down and cleared by the first drag step that passes the edge checks. While it
     * is set, a mostly horizontal push against a blocked edge reports onDragEnd.
     */
    boolean swipePending;

    private Matrix matrix;

    private int touchMode;

    /**
     * Finger distance at the previous pinch step; each step scales by the ratio of the new spacing
     * to this one.
     */
    private float lastSpacing;

    /**
     * Point of touch down or of the last drag step that was applied.
     */
    private PointF lastPoint;

    /**
     * Upper limit on the matrix's absolute MSCALE_X during a pinch.
     */
    float maxScale; /** Max zoom factor */

    /**
     * Used only as the factor that toggleZoom applies over the base matrix, not as a lower limit
     * for pinching.
     */
    float minScale;

    final MatrixImageView view;

    public MatrixTouchListener(MatrixImageView view) {
        this.view = view;
        this.maxScale = 6.0f;
        this.minScale = 2.0f;
        this.touchMode = 0;
        this.matrix = new Matrix();
        this.swipePending = false;
        this.lastPoint = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every touch starts as a drag, and setupScaleType may change the mode to 3.
                touchMode = 1;
                lastPoint.set(event.getX(), event.getY());
                // The scale type must be MATRIX before any edit, because ImageView applies
                // setImageMatrix only in that scale type.
                setupScaleType();
                notifyDragStart();
                updateEdgeFlags();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The image is brought back into bounds before drag end is reported.
                snapToBounds();
                notifyDragEnd();
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == 2) {
                    handlePinch(event);
                } else if(touchMode == 1) {
                    handleDrag(event);
                } else {
                    notifyDragEnd();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // In mode 3 the second finger is consumed and never reaches the gesture detector;
                // otherwise the starting spacing is recorded as the base for the first ratio.
                if (touchMode != 3) {
                    touchMode = 2;
                    lastSpacing = spacing(event);
                } else {
                    return true;
                }
                break;
        }

        // The detector's result becomes this listener's return value.
        return view.gestureDetector.onTouchEvent(event);
    }

    private void notifyDragEnd() {
        if (view.dragListener != null) {
            view.dragListener.onDragEnd();
        }
    }

    private void notifyDragStart() {
        if (view.dragListener != null) {
            view.dragListener.onDragStart();
        }
    }

    private void setupScaleType() {
        if (view.getScaleType() != ImageView.ScaleType.CENTER) {
            view.setScaleType(ImageView.ScaleType.MATRIX);
        } else {
            this.touchMode = 3;
        }
    }

    /**
     * Distance between pointers 0 and 1; for example dx 30 and dy 40 give 50.
     */
    private float spacing(final MotionEvent event) {
        final float dx = event.getX(1) - event.getX(0);
        final float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void handlePinch(final MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            final float spacing = spacing(event);
            // Steps with the fingers 10 px apart or closer are skipped and leave lastSpacing
            // unchanged.
            if (spacing > 10f) {
                // Going from 200 px to 220 px spacing scales the current matrix by 1.1.
                float scale = spacing / lastSpacing;
                lastSpacing = spacing;
                matrix.set(view.getImageMatrix());
                final float[] values = new float[9];
                matrix.getValues(values);
                // The factor is clamped first, so the pivot is chosen for the factor that is
                // actually applied.
                scale = clampScale(scale, values);
                final PointF center = computeFocus(scale, values);
                matrix.postScale(scale, scale, center.x, center.y);
                view.setImageMatrix(matrix);
            }

        }
    }

    /**
     * Pivot for a pinch step. It is the view centre when zooming in, or when the result would fall
     * below initScale. Otherwise, while zooming out above initScale, it lies on the horizontal
     * centre line at a point chosen from where the image edges would land.
     */
    private PointF computeFocus(final float scale, final float[] values) {
        final PointF center;
        if (values[Matrix.MSCALE_X] * scale < view.initScale || scale >= 1.0f) {
            center = new PointF(view.getWidth() / 2, view.getHeight() / 2);
        } else {
            final int halfWidth = view.getWidth() / 2;
            final int halfHeight = view.getHeight() / 2;
            final float radius = view.getWidth()/2;
            final float leftPivotX;

            // If the scaled distance from the image's left edge to the view centre is less than
            // half the view width, the pivot is x 0, and the left edge, already at or left of 0,
            // stays out of the view.
            if ((view.getWidth()/2 - values[Matrix.MTRANS_X]) * scale < radius) {
                leftPivotX = 0;
            } else {
                leftPivotX = halfWidth;
            }

            final float pivotX;
            // Overrides the left choice: for example, with width 1000, the image's right edge at
            // 1100 and scale 0.8, 880 < 1000, so the pivot is x 1000 and the edge lands at 1080.
            if ((view.imageWidth * values[Matrix.MSCALE_X] + values[Matrix.MTRANS_X]) * scale < view.getWidth()) {
                pivotX = view.getWidth();
            } else {
                pivotX = leftPivotX;
            }

            center = new PointF(pivotX, halfHeight);
        }
        return center;
    }

    /**
     * Caps the step so MSCALE_X stays at or below maxScale: at scale 5 a step of 1.5 would give
     * 7.5, which is over 6, so the step becomes 6/5 = 1.2.
     */
    private float clampScale(final float startScale, final float[] values) {
        return ((values[Matrix.MSCALE_X] * startScale) > maxScale) ? maxScale/values[Matrix.MSCALE_X] : startScale;
    }

    /**
     * Pans only while the scale differs from initScale; at initScale it reports drag end instead.
     */
    public void handleDrag(final MotionEvent event) {
        if (isZoomed()) {
            final float dx = event.getX() - lastPoint.x;
            final float dy = event.getY() - lastPoint.y;
            final double distance = Math.sqrt(dx * dx + dy * dy);
            // A move of 10 px or less leaves lastPoint unchanged, so small moves add up until they
            // pass the threshold.
            if (distance > 10) {
                lastPoint.set(event.getX(), event.getY());
                matrix.set(view.getImageMatrix());
                final float[] values = new float[9];
                matrix.getValues(values);
                // Y is constrained first, because constrainX uses the clamped dy to judge whether
                // the move is mostly horizontal.
                final float clampedDy = constrainY(values, dy);
                final float clampedDx = constrainX(values, dx, clampedDy);
                matrix.postTranslate(clampedDx, clampedDy);
                view.setImageMatrix(matrix);
            }
        } else {
            notifyDragEnd();
        }
    }

    /**
     * Returns 0 if the scaled image is narrower than the view, and blocks a move toward an edge
     * flagged at touch down. Otherwise it limits dx so that neither image edge comes inside the
     * view.
     */
    private float constrainX(float[] values, float dx_, float dy_) {
        float dx = dx_;
        final float width = view.getWidth();

        if (canScrollLeft || dx >= 0) {
            if (canScrollRight || dx <= 0) {
                // Once a move passes the edge checks, both directions open for the rest of the
                // gesture.
                canScrollLeft = true;
                canScrollRight = true;
                if (swipePending) {
                    swipePending = false;
                }
                if (view.imageWidth * values[Matrix.MSCALE_X] < width) {
                    dx = 0;
                } else {
                    // Keeps the left edge at or left of 0: transX -50 with dx 80 becomes dx 50.
                    if (values[Matrix.MTRANS_X] + dx > 0) {
                        dx = -values[Matrix.MTRANS_X];
                    } else if (values[Matrix.MTRANS_X] + dx < -(view.imageWidth * values[Matrix.MSCALE_X] - width)) {
                        dx = -(view.imageWidth * values[Matrix.MSCALE_X] - width) - values[Matrix.MTRANS_X];
                    }
                }
            } else {
                // Counts as mostly horizontal when |dx|*0.4 > |dy|: dx 100 with dy 30 qualifies
                // (40 > 30), and dy 50 does not.
                if (Math.abs(dx) * 0.4f > Math.abs(dy_) && swipePending) {
                    notifyDragEnd();
                }
                dx = 0;
            }
        } else {
            if (Math.abs(dx) * 0.4f > Math.abs(dy_) && swipePending) {
                notifyDragEnd();
            }
            dx = 0;
        }
        return dx;
    }

    /**
     * Same limits for vertical moves, without edge flags: dy becomes 0 when the scaled image is
     * shorter than the view, and is otherwise limited so no gap opens at the top or bottom.
     */
    private float constrainY(float[] values, float dy_) {
        float dy = dy_;
        final float contentHeight = view.getHeight();

        if (view.imageHeight * values[Matrix.MSCALE_Y] < contentHeight) {
            dy = 0;
        } else {
            if (values[Matrix.MTRANS_Y] + dy > 0) {
                dy = -values[Matrix.MTRANS_Y];
            } else if (values[Matrix.MTRANS_Y] + dy < -(view.imageHeight * values[Matrix.MSCALE_Y] - contentHeight)) {
                dy = -(view.imageHeight * values[Matrix.MSCALE_Y] - contentHeight) - values[Matrix.MTRANS_Y];
            }
        }
        return dy;
    }

    private void updateEdgeFlags() {
        canScrollLeft = true;
        canScrollRight = true;
        swipePending = true;
        final float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        if (values[Matrix.MTRANS_X] >= 0) {
            canScrollRight = false;
        }
        if ((values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * view.imageWidth) <= view.getWidth()) {
            canScrollLeft = false;
        }
    }

    /**
     * Below initScale the image goes back to the view's baseMatrix. Otherwise an image shorter
     * than the view is centred vertically: a view height of 800 and content of 600 give transY
     * 100.
     */
    private void snapToBounds() {
        if (this.isScaledDown()) {
            this.matrix.set(view.baseMatrix);
            view.setImageMatrix(this.matrix);
        } else {
            final float[] values = new float[9];
            view.getImageMatrix().getValues(values);
            final float contentHeight = view.imageHeight * values[Matrix.MSCALE_Y];
            if (contentHeight < view.getHeight()) {
                final float offsetY = (view.getHeight() - contentHeight) / 2F;

                if (offsetY != values[Matrix.MTRANS_Y]) {
                    matrix.set(view.getImageMatrix());
                    matrix.postTranslate(0, offsetY - values[Matrix.MTRANS_Y]);
                    view.setImageMatrix(this.matrix);
                }
            }
        }
    }

    /**
     * Compares floats exactly, so any scale other than initScale counts as zoomed, including a
     * smaller one.
     */
    private boolean isZoomed() {
        final float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return (values[Matrix.MSCALE_X] != view.initScale);
    }

    /**
     * Starts from baseMatrix and applies factor 1 if the image is zoomed, or minScale about the
     * view centre if it is not (2x with the default).
     */
    public void toggleZoom() {
        float startScale = this.isZoomed() ? 1.0F : this.minScale;

        this.matrix.set(view.baseMatrix);
        this.matrix.postScale(startScale, startScale, view.getWidth() / 2, view.getHeight() / 2);
        view.setImageMatrix(this.matrix);
    }

    private boolean isScaledDown() {
        final float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return (values[Matrix.MSCALE_X] < view.initScale);
    }
}

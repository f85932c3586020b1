/*
 * Draws a centred row of page-indicator dots from two bitmaps, with the dot at the current index
 * drawn as selected. The dot bitmaps and their size are loaded once at construction, and the
 * view's size is taken at layout. Each setter stores its value and calls invalidate, so onDraw
 * lays the row out again.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.Serializable;

import quavalio.jianzhiss.com.quavalio.R;

public class PageControlView extends View implements Serializable {

    private int currentItem;
    private int count = 5;
    private Resources resources;
    private int dotWidth, dotHeight;
    private int viewWidth, viewHeight;
    private Paint paint;
    private Rect bounds;
    private Bitmap normalBitmap, selectedBitmap;
    private Context context;

    public PageControlView(Context context) {
        super(context);
        this.context = context;
        this.resources = context.getResources();
        initResources();
    }


    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.resources = context.getResources();
        initResources();
    }


    public PageControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.resources = context.getResources();
        initResources();
    }


    private void initResources() {
        this.paint = new Paint();
        normalBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_banner_normal);
        selectedBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_banner_selected);
        // Spacing and vertical centring use only the normal bitmap's size, and the selected bitmap
        // is drawn at the same positions.
        dotWidth = normalBitmap.getWidth();
        dotHeight = normalBitmap.getHeight();
        // The view has not been laid out yet, so these are zero until onLayout resets the
        // rectangle.
        bounds = new Rect(0, 0, viewWidth, viewHeight);
    }


    private void drawPageDots(Canvas canvas) {
        int center_X = viewWidth / 2;
        int center_Y = viewHeight / 2;
        // Worked example: a dotWidth of 10 gives a margin of 7 and a step of 17. With 5 dots the
        // row is 17*5-7 = 78 wide, so in a 200-pixel view it starts at 100-39 = 61 and the dots
        // sit at 61, 78, 95, 112 and 129.
        int margin = dotWidth / 2 + 2;
        int length = (dotWidth + margin) * count - margin;
        int dot_X = center_X - length / 2;
        for (int index = 0; index < count; index++) {
            // A currentItem outside 0..count-1 matches no index, so every dot is drawn unselected.
            Bitmap bitmap = (index == currentItem) ? selectedBitmap : normalBitmap;
            canvas.drawBitmap(bitmap, dot_X + (dotWidth + margin) * index, center_Y - dotHeight / 2, null);
        }
    }

    public int getCount() {
        return count;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(getResources().getColor(android.R.color.transparent));
        canvas.drawRect(bounds, paint);
        drawPageDots(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        bounds.set(0, 0, viewWidth, viewHeight);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrentItem(int item) {
        this.currentItem = item;
        invalidate();
    }

}

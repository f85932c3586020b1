/*
 * Gives pages entering from the right a fade-and-grow effect while leaving all other pages drawn
 * normally.
 */
package quavalio.jianzhiss.com.quavalio.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transition: the page leaving to the left slides away as usual, the page coming from the
 * right fades in and grows from 75% while it stays in place.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Position 0 is the page in place, negative values lie to the left and 1 is one page to
        // the right; only pages strictly between 0 and 1 get the effect.
        if (position <= 0 || position >= 1) {
            // On screen, left of it or right of it: drawn plainly.
            page.setAlpha(position < -1 || position > 1 ? 0 : 1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setAlpha(1 - position);
            // Cancels the pager's own slide, so the page stays in place.
            page.setTranslationX(page.getWidth() * -position);
            // Example: position 0.5 gives alpha 0.5 and scale 0.75 + 0.25 × 0.5 = 0.875; as the
            // position nears 0, the scale nears 1.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}

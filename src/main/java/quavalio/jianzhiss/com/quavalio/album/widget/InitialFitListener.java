/*
 * One-shot pre-draw hook: it runs the view's initMatrix once layout has sized the view, then
 * unregisters itself and lets drawing go on.
 */
package quavalio.jianzhiss.com.quavalio.album.widget;

import android.view.ViewTreeObserver;

class InitialFitListener implements ViewTreeObserver.OnPreDrawListener {
    final MatrixImageView view;

    InitialFitListener(MatrixImageView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        view.initMatrix();
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

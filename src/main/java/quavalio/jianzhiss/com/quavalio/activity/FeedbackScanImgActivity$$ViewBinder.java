/*
 * Connects the single image view of a FeedbackScanImgActivity layout to its field in bind, and
 * nulls that field in unbind; the lookup fails if the id is missing from source.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import quavalio.jianzhiss.com.quavalio.R;

public class FeedbackScanImgActivity$$ViewBinder<T extends FeedbackScanImgActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_feedback_img, "field 'itemFeedbackImg'");
    target.itemFeedbackImg = finder.castView(view, R.id.item_feedback_img, "field 'itemFeedbackImg'");
  }

  @Override public void unbind(T target) {
    target.itemFeedbackImg = null;
  }
}

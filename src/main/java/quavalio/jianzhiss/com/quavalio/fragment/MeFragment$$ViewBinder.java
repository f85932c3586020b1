/*
 * Binds the twelve MeFragment view fields from an inflated view and clears them again. bind looks
 * up each id through the Finder as a required view, casts it to the field's declared type and
 * assigns it to the target. The quoted field name goes into the error ButterKnife raises when a
 * required view is absent. unbind sets the same fields back to null, which openDoor's null check
 * in MeFragment relies on.
 */
package quavalio.jianzhiss.com.quavalio.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import quavalio.jianzhiss.com.quavalio.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {

  /**
   * Runs when ButterKnife.bind(this, v) is called from onCreateView; source is the inflated root
   * view, and every id must exist in that layout or binding stops with an error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.drawerLogin = finder.castView(finder.findRequiredView(source, R.id.drawer_login, "field 'drawerLogin'"), R.id.drawer_login, "field 'drawerLogin'");
    target.drawerCollect = finder.castView(finder.findRequiredView(source, R.id.drawer_collect, "field 'drawerCollect'"), R.id.drawer_collect, "field 'drawerCollect'");
    target.drawerModifypwd = finder.castView(finder.findRequiredView(source, R.id.drawer_modifypwd, "field 'drawerModifypwd'"), R.id.drawer_modifypwd, "field 'drawerModifypwd'");
    target.drawerFeedback = finder.castView(finder.findRequiredView(source, R.id.drawer_feedback, "field 'drawerFeedback'"), R.id.drawer_feedback, "field 'drawerFeedback'");
    target.drawerUpdateapp = finder.castView(finder.findRequiredView(source, R.id.drawer_updateapp, "field 'drawerUpdateapp'"), R.id.drawer_updateapp, "field 'drawerUpdateapp'");
    target.drawerMybp = finder.castView(finder.findRequiredView(source, R.id.drawer_mybp, "field 'drawerMybp'"), R.id.drawer_mybp, "field 'drawerMybp'");
    target.drawermyContribution = finder.castView(finder.findRequiredView(source, R.id.drawer_mycontribution, "field 'drawermyContribution'"), R.id.drawer_mycontribution, "field 'drawermyContribution'");
    target.drawerQuit = finder.castView(finder.findRequiredView(source, R.id.drawer_quit, "field 'drawerQuit'"), R.id.drawer_quit, "field 'drawerQuit'");
    target.drawerLoginMobile = finder.castView(finder.findRequiredView(source, R.id.drawerLoginMobile, "field 'drawerLoginMobile'"), R.id.drawerLoginMobile, "field 'drawerLoginMobile'");
    target.newVersionTipi = finder.castView(finder.findRequiredView(source, R.id.new_version_tip, "field 'newVersionTipi'"), R.id.new_version_tip, "field 'newVersionTipi'");
    target.layoutApi = finder.castView(finder.findRequiredView(source, R.id.ll_api, "field 'layoutApi'"), R.id.ll_api, "field 'layoutApi'");
    target.layoutUrl = finder.castView(finder.findRequiredView(source, R.id.ll_url, "field 'layoutUrl'"), R.id.ll_url, "field 'layoutUrl'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView; after it, all twelve fields are null until the
   * next bind.
   */
  @Override public void unbind(T target) {
    target.drawerLogin = null;
    target.drawerCollect = null;
    target.drawerModifypwd = null;
    target.drawerFeedback = null;
    target.drawerUpdateapp = null;
    target.drawerMybp = null;
    target.drawermyContribution = null;
    target.drawerQuit = null;
    target.drawerLoginMobile = null;
    target.newVersionTipi = null;
    target.layoutApi = null;
    target.layoutUrl = null;
  }
}

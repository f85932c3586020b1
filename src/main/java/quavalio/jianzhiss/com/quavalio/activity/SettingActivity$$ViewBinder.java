/*
 * Wires the six view fields of a SettingActivity to views found in the given source, and clears
 * them again. bind resolves each id with findRequiredView, which throws if the view is missing,
 * then castView gives the view the field's type. unbind sets the same six fields to null.
 */
package quavalio.jianzhiss.com.quavalio.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * The type bound lets this binder serve SettingActivity and its subclasses alike.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  /**
   * A failure stops binding at that field, leaving earlier fields already set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558609, "field 'settingUpdateVersion'");
    target.settingUpdateVersion = finder.castView(view, 2131558609, "field 'settingUpdateVersion'");
    view = finder.findRequiredView(source, 2131558607, "field 'settingModifypwd'");
    target.settingModifypwd = finder.castView(view, 2131558607, "field 'settingModifypwd'");
    view = finder.findRequiredView(source, 2131558608, "field 'settingHelp'");
    target.settingHelp = finder.castView(view, 2131558608, "field 'settingHelp'");
    view = finder.findRequiredView(source, 2131558612, "field 'settingQuit'");
    target.settingQuit = finder.castView(view, 2131558612, "field 'settingQuit'");
    view = finder.findRequiredView(source, 2131558611, "field 'settingQuitLayout'");
    target.settingQuitLayout = finder.castView(view, 2131558611, "field 'settingQuitLayout'");
    view = finder.findRequiredView(source, 2131558610, "field 'updateVersionTip'");
    target.updateVersionTip = finder.castView(view, 2131558610, "field 'updateVersionTip'");
  }

  /**
   * Only drops references; reading these fields afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.settingUpdateVersion = null;
    target.settingModifypwd = null;
    target.settingHelp = null;
    target.settingQuit = null;
    target.settingQuitLayout = null;
    target.updateVersionTip = null;
  }
}

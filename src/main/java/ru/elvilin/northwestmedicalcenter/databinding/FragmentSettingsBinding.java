package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_settings: the settings menu: profile, notifications, log off and support.
 * Each reference is final and set once, in the constructor.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button logoff;

  @NonNull
  public final Button notifications;

  @NonNull
  public final Button profile;

  @NonNull
  public final Button support;

  /**
   * The parameters follow the alphabetical order of the view ids, matching slots 1 to 4 in the
   * Impl. All four are Buttons, so a mixup would not fail any cast.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button logoff, Button notifications, Button profile, Button support) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoff = logoff;
    this.notifications = notifications;
    this.profile = profile;
    this.support = support;
  }
}

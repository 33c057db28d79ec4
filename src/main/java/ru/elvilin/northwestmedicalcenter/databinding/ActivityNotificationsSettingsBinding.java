package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_notifications_settings: the push notifications switch. Each reference is
 * final and set once, in the constructor.
 */
public abstract class ActivityNotificationsSettingsBinding extends ViewDataBinding {
  /**
   * The field name follows the view id, so renaming the id renames the field.
   */
  @NonNull
  public final Switch pushSwitch;

  /**
   * The argument order must match the slot the Impl passes.
   */
  protected ActivityNotificationsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch pushSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushSwitch = pushSwitch;
  }
}

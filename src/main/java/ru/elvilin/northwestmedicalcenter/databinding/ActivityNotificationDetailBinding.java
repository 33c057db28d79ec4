package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_notification_detail: the date, sender, title and text of one notification and
 * its delete button. Each reference is final and set once, in the constructor.
 */
public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {
  /**
   * Field names follow the layout's view ids, so renaming an id renames the field.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView title;

  /**
   * The arguments come alphabetically by id, matching slots 1 to 5 in the Impl, so reordering one
   * side alone puts views in the wrong fields.
   */
  protected ActivityNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView from, TextView message, Button removeButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.from = from;
    this.message = message;
    this.removeButton = removeButton;
    this.title = title;
  }
}

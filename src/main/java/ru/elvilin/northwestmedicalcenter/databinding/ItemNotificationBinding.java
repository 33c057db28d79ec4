package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_notification: one notification row: date, sender, title, the unread marker and
 * the delete button. Each reference is final and set once, in the constructor.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView isUnread;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView title;

  /**
   * The order is dateView, imageButton, isUnread, sender, title, matching slots 1 to 5 in the
   * Impl. The three TextViews could be swapped without any cast failing.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView, ImageButton imageButton, ImageView isUnread, TextView sender, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.imageButton = imageButton;
    this.isUnread = isUnread;
    this.sender = sender;
    this.title = title;
  }
}

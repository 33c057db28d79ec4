package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_notifications: the list of notifications. Each reference is final and set
 * once, in the constructor.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationRecycler;

  /**
   * Only the Impl calls this. It passes 0 local fields and the recycler mapped under
   * R.id.notificationRecycler.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView notificationRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationRecycler = notificationRecycler;
  }
}

/*
 * Binds one item_pacient row. It holds date, diagnosys, status and full name text views, an image,
 * edit, remove and view-answer image buttons, and the ConstraintLayout rootViewGroup. Rows are
 * created with inflate or wrapped with bind. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.elvilin.northwestmedicalcenter.R;

public abstract class ItemPacientBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView diagnosys;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final ConstraintLayout rootViewGroup;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageButton viewAnswer;

  /**
   * Nine views are stored in parameter order. Four TextViews and three ImageButtons share types,
   * so the compiler cannot catch a subclass that passes, say, editButton and removeButton in
   * swapped order.
   */
  protected ItemPacientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView, TextView diagnosys, ImageButton editButton, TextView fullName,
      ImageView image, ImageButton removeButton, ConstraintLayout rootViewGroup, TextView status,
      ImageButton viewAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.diagnosys = diagnosys;
    this.editButton = editButton;
    this.fullName = fullName;
    this.image = image;
    this.removeButton = removeButton;
    this.rootViewGroup = rootViewGroup;
    this.status = status;
    this.viewAnswer = viewAnswer;
  }

  @NonNull
  public static ItemPacientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // To put a row in a list, pass the list as root and false. The row then gets the parent's
    // layout parameters but is not added to it, and the container attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPacientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPacientBinding>inflateInternal(inflater, R.layout.item_pacient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPacientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPacientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout_ attributes on the row's root element are not turned into
    // layout parameters.
    return ViewDataBinding.<ItemPacientBinding>inflateInternal(inflater, R.layout.item_pacient, null, false, component);
  }

  public static ItemPacientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPacientBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_pacient tree. The library checks this before the cast.
    return (ItemPacientBinding)bind(component, view, R.layout.item_pacient);
  }
}

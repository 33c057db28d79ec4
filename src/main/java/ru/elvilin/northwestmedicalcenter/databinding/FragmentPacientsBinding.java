/*
 * Gives typed access to the fragment_pacients views: an add button, an empty-state label and a
 * RecyclerView for the list. Inflating and binding both end in ViewDataBinding with
 * R.layout.fragment_pacients. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.elvilin.northwestmedicalcenter.R;

public abstract class FragmentPacientsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final RecyclerView pacientsRecycler;

  /**
   * The three views arrive already found in the tree. Because they are final, they cannot be
   * replaced after construction.
   */
  protected FragmentPacientsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addButton, TextView emptyLabel, RecyclerView pacientsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.emptyLabel = emptyLabel;
    this.pacientsRecycler = pacientsRecycler;
  }

  @NonNull
  public static FragmentPacientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the common case. Callers that need a custom binding component must use the
    // deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPacientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPacientsBinding>inflateInternal(inflater, R.layout.fragment_pacients, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPacientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPacientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-and-attach overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentPacientsBinding>inflateInternal(inflater, R.layout.fragment_pacients, null, false, component);
  }

  public static FragmentPacientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPacientsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_pacients, because the library matches it against that
    // layout before the cast.
    return (FragmentPacientsBinding)bind(component, view, R.layout.fragment_pacients);
  }
}

/*
 * Holds typed references to the views of the fragment_confirm_phone layout: a code entry field, a
 * register button and two text views. The inflate methods create the view tree and the binding
 * together, while bind attaches a binding to a tree already inflated from this layout. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, so every path ends in one ViewDataBinding call keyed on
 * R.layout.fragment_confirm_phone.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.elvilin.northwestmedicalcenter.R;

public abstract class FragmentConfirmPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText phoneCodeField;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView repeatSendAction;

  @NonNull
  public final TextView textView5;

  /**
   * Only a subclass can call this. It receives views already found in the inflated tree and stores
   * them as final fields. _localFieldCount tells the base class how many observable fields it must
   * watch.
   */
  protected FragmentConfirmPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneCodeField, Button registerButton, TextView repeatSendAction,
      TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneCodeField = phoneCodeField;
    this.registerButton = registerButton;
    this.repeatSendAction = repeatSendAction;
    this.textView5 = textView5;
  }

  @NonNull
  public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmPhoneBinding>inflateInternal(inflater, R.layout.fragment_confirm_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root view with no container layout parameters, so
    // the caller must add it somewhere.
    return ViewDataBinding.<FragmentConfirmPhoneBinding>inflateInternal(inflater, R.layout.fragment_confirm_phone, null, false, component);
  }

  public static FragmentConfirmPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_confirm_phone, because the library
    // checks the view against that layout id.
    return (FragmentConfirmPhoneBinding)bind(component, view, R.layout.fragment_confirm_phone);
  }
}

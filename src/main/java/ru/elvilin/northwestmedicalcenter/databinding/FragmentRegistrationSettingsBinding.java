/*
 * Wraps the fragment_registration_settings layout and exposes two check boxes, a register button
 * and a text view. The inflate overloads create the tree and the binding together, and the bind
 * overloads attach to an existing tree. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and calls its deprecated counterpart.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.elvilin.northwestmedicalcenter.R;

public abstract class FragmentRegistrationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox advancedLogin;

  @NonNull
  public final CheckBox pushSubscribe;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView textView5;

  /**
   * advancedLogin and pushSubscribe are both CheckBox, so only their position decides which is
   * which. The first CheckBox argument becomes advancedLogin.
   */
  protected FragmentRegistrationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox advancedLogin, CheckBox pushSubscribe, Button registerButton,
      TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedLogin = advancedLogin;
    this.pushSubscribe = pushSubscribe;
    this.registerButton = registerButton;
    this.textView5 = textView5;
  }

  @NonNull
  public static FragmentRegistrationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False keeps it detached and uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationSettingsBinding>inflateInternal(inflater, R.layout.fragment_registration_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, for callers that add the view themselves.
    return ViewDataBinding.<FragmentRegistrationSettingsBinding>inflateInternal(inflater, R.layout.fragment_registration_settings, null, false, component);
  }

  public static FragmentRegistrationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_registration_settings tree, or the library will not
    // accept it for this layout.
    return (FragmentRegistrationSettingsBinding)bind(component, view, R.layout.fragment_registration_settings);
  }
}

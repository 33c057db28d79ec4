/*
 * Binds the fragment_pass_recover_step_1 layout and exposes its continue button, phone entry field
 * and a text view as final fields. Screens create it with an inflate overload or attach it to an
 * existing tree with bind. The overloads without a component argument supply the default component
 * and delegate, so each pair differs only in that argument.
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

public abstract class FragmentPassRecoverStep1Binding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final EditText phoneField;

  @NonNull
  public final TextView textView5;

  /**
   * EditText is a subclass of TextView, so a subclass that passed phoneField and textView5 in
   * swapped order would still compile. The argument order must follow the parameter names.
   */
  protected FragmentPassRecoverStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, EditText phoneField, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.phoneField = phoneField;
    this.textView5 = textView5;
  }

  @NonNull
  public static FragmentPassRecoverStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPassRecoverStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library and returns the binding
    // it created, typed as this class.
    return ViewDataBinding.<FragmentPassRecoverStep1Binding>inflateInternal(inflater, R.layout.fragment_pass_recover_step_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPassRecoverStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPassRecoverStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPassRecoverStep1Binding>inflateInternal(inflater, R.layout.fragment_pass_recover_step_1, null, false, component);
  }

  public static FragmentPassRecoverStep1Binding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound trees and inflated trees
    // get the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPassRecoverStep1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPassRecoverStep1Binding)bind(component, view, R.layout.fragment_pass_recover_step_1);
  }
}

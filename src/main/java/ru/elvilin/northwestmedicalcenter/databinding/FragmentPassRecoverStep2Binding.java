/*
 * Exposes the views of fragment_pass_recover_step_2: two password EditTexts, a reset button and a
 * text view. Each public entry point ends in a ViewDataBinding call with
 * R.layout.fragment_pass_recover_step_2. inflate builds a new tree, and bind wraps one that
 * already exists.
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

public abstract class FragmentPassRecoverStep2Binding extends ViewDataBinding {
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button resetPassword;

  @NonNull
  public final TextView textView5;

  /**
   * confirmPassword and password are both EditText, so the compiler cannot catch a subclass that
   * passes them in swapped order. The first EditText argument becomes confirmPassword.
   */
  protected FragmentPassRecoverStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText confirmPassword, EditText password, Button resetPassword,
      TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassword = confirmPassword;
    this.password = password;
    this.resetPassword = resetPassword;
    this.textView5 = textView5;
  }

  @NonNull
  public static FragmentPassRecoverStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has an effect only with a non-null root. With a null root, the tree is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPassRecoverStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPassRecoverStep2Binding>inflateInternal(inflater, R.layout.fragment_pass_recover_step_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPassRecoverStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read from DataBindingUtil.getDefaultComponent() on each call, so
    // changing the default affects only later inflations.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPassRecoverStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPassRecoverStep2Binding>inflateInternal(inflater, R.layout.fragment_pass_recover_step_2, null, false, component);
  }

  public static FragmentPassRecoverStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPassRecoverStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view having been inflated from fragment_pass_recover_step_2. The library checks
    // that layout id against the view before the cast.
    return (FragmentPassRecoverStep2Binding)bind(component, view, R.layout.fragment_pass_recover_step_2);
  }
}

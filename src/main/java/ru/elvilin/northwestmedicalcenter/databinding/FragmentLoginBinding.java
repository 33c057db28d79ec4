package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_login: the sign-in form: e-mail, password, the sign-in button and the
 * password recovery link. Each reference is final and set once, in the constructor.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Field names follow the layout's view ids, so renaming an id renames the field.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText password;

  /**
   * This is declared as a TextView, unlike loginButton, so only TextView members are available on
   * it.
   */
  @NonNull
  public final TextView recoverButton;

  /**
   * The arguments come alphabetically by id, and the order must match the slots the Impl passes.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, Button loginButton, EditText password, TextView recoverButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.loginButton = loginButton;
    this.password = password;
    this.recoverButton = recoverButton;
  }
}

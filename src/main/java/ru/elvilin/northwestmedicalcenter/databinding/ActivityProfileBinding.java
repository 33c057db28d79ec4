/*
 * Gives the profile screen typed, final references to its form views, found once by the subclass
 * and passed through the protected constructor.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_profile: the profile form with its save and cancel buttons. Each reference is
 * final and set once, in the constructor.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordRepeat;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Spinner position;

  @NonNull
  public final Button saveButton;

  /**
   * Order matters: six of the nine parameters are EditTexts, so a swapped argument compiles but
   * binds the wrong field.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, EditText city, EditText email, EditText fullName, EditText password, EditText passwordRepeat, EditText phone, Spinner position, Button saveButton) {
    // The subclass passes 0 local fields because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.city = city;
    this.email = email;
    this.fullName = fullName;
    this.password = password;
    this.passwordRepeat = passwordRepeat;
    this.phone = phone;
    this.position = position;
    this.saveButton = saveButton;
  }
}

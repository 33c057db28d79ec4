/*
 * Holds typed references to the registration form's views, so callers reach them without
 * findViewById. A subclass finds and casts the views and passes them to the protected constructor.
 * That constructor first sets up the ViewDataBinding base with the component, root and local field
 * count, then stores each view in a final field.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_registration: the registration form: each field with its TextInputLayout, the
 * title label and the send button. Each reference is final and set once, in the constructor.
 */
public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView city;

  /**
   * Each TextInputLayout member pairs by name with an input member: cityField with city,
   * emailField with email, and so on through positionField.
   */
  @NonNull
  public final TextInputLayout cityField;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailField;

  @NonNull
  public final TextInputEditText fullName;

  @NonNull
  public final TextInputLayout fullNameField;

  @NonNull
  public final TextView labeled;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordField;

  @NonNull
  public final TextInputEditText passwordRepeat;

  @NonNull
  public final TextInputLayout passwordRepeatField;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneField;

  /**
   * position is a Spinner, not a text input, though it is paired with positionField like the text
   * fields.
   */
  @NonNull
  public final Spinner position;

  @NonNull
  public final TextInputLayout positionField;

  @NonNull
  public final ScrollView scrollyear;

  @NonNull
  public final Button sendButton;

  /**
   * Parameters run in alphabetical order of field name. Several share a type: email, fullName,
   * password, passwordRepeat and phone are all TextInputEditText. A subclass that passes them out
   * of order still compiles but wires the wrong view to a field.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView city, TextInputLayout cityField, TextInputEditText email, TextInputLayout emailField, TextInputEditText fullName, TextInputLayout fullNameField, TextView labeled, TextInputEditText password, TextInputLayout passwordField, TextInputEditText passwordRepeat, TextInputLayout passwordRepeatField, TextInputEditText phone, TextInputLayout phoneField, Spinner position, TextInputLayout positionField, ScrollView scrollyear, Button sendButton) {
    // Must come first, as Java requires. The assignments below rely on no base state, and nothing
    // is null-checked despite the NonNull marks.
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.cityField = cityField;
    this.email = email;
    this.emailField = emailField;
    this.fullName = fullName;
    this.fullNameField = fullNameField;
    this.labeled = labeled;
    this.password = password;
    this.passwordField = passwordField;
    this.passwordRepeat = passwordRepeat;
    this.passwordRepeatField = passwordRepeatField;
    this.phone = phone;
    this.phoneField = phoneField;
    this.position = position;
    this.positionField = positionField;
    this.scrollyear = scrollyear;
    this.sendButton = sendButton;
  }
}

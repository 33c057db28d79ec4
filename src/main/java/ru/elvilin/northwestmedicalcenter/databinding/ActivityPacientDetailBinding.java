/*
 * Gives screen code typed, final access to the views of one form layout, so lookups happen once.
 * The subclass finds each view and passes all thirteen through the protected constructor.
 */
package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_pacient_detail: the referral form, its status, the answer block, the file
 * grid and the buttons. Each reference is final and set once, in the constructor.
 */
public abstract class ActivityPacientDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button cameraButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Spinner diagnosys;

  @NonNull
  public final LinearLayout discharge;

  @NonNull
  public final EditText email;

  @NonNull
  public final CheckBox extrenal;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final GridLayout imagesGrid;

  @NonNull
  public final Button loadImage;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button viewAnswer;

  /**
   * The parameters must arrive in this order. Three EditTexts (email, fullName, phone) and five
   * Buttons share types, so swapping two of them still compiles but wires the wrong view.
   */
  protected ActivityPacientDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cameraButton, Button cancelButton, Spinner diagnosys, LinearLayout discharge, EditText email, CheckBox extrenal, EditText fullName, GridLayout imagesGrid, Button loadImage, EditText phone, Button sendButton, TextView status, Button viewAnswer) {
    // _localFieldCount is 0 from the subclass because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.diagnosys = diagnosys;
    this.discharge = discharge;
    this.email = email;
    this.extrenal = extrenal;
    this.fullName = fullName;
    this.imagesGrid = imagesGrid;
    this.loadImage = loadImage;
    this.phone = phone;
    this.sendButton = sendButton;
    this.status = status;
    this.viewAnswer = viewAnswer;
  }
}

package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_instruction: the instructions screen and its continue button. Each reference
 * is final and set once, in the constructor.
 */
public abstract class ActivityInstructionBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids in the layout, so renaming an id renames the field.
   */
  @NonNull
  public final Button continueButton;

  /**
   * The argument order must match the slots the Impl passes, or the cast there fails.
   */
  protected ActivityInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }
}

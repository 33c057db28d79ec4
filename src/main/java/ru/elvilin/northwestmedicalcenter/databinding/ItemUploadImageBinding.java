package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.elvilin.northwestmedicalcenter.R;

/**
 * Views of item_upload_image: one file tile: its picture, its name and the remove button. Each
 * reference is final and set once, in the constructor.
 */
public abstract class ItemUploadImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton removeButton;

  protected ItemUploadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileName, ImageView image, ImageButton removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileName = fileName;
    this.image = image;
    this.removeButton = removeButton;
  }

  /**
   * This uses DataBindingUtil's default component, and each call inflates a new item_upload_image
   * view tree.
   */
  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout_* attributes are not applied and the caller attaches the view.
    return ViewDataBinding.<ItemUploadImageBinding>inflateInternal(inflater, R.layout.item_upload_image, null, false, DataBindingUtil.getDefaultComponent());
  }
}

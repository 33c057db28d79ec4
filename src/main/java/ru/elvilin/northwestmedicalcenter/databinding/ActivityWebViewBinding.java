package ru.elvilin.northwestmedicalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Views of activity_web_view: the PDF view that shows the statement. Each reference is final and
 * set once, in the constructor.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  /**
   * The name follows the view id, not the view's type, which is a PDFView.
   */
  @NonNull
  public final PDFView webview;

  /**
   * The only argument is the layout's root view.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}

/*
 * Declares a single onBackPressed callback for classes that react to a back press.
 */
package ru.elvilin.northwestmedicalcenter.utils;

public interface OnBackPressedListener {
   void onBackPressed();
}

/*
 * Wraps a non-cancelable ProgressDialog with a fixed loading title and message, so the user cannot
 * dismiss it and only close() hides it.
 */
package ru.elvilin.northwestmedicalcenter.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class Loader {

    private ProgressDialog progress;

    public Loader(Context context) {
        progress = new ProgressDialog(context);
        progress.setTitle("Загрузка");
        progress.setMessage("Идет загрузка данных, пожалуйста, подождите...");
        progress.setCancelable(false);
    }

    public void show() {
        progress.show();
    }

    public void close() {
        progress.dismiss();
    }
}

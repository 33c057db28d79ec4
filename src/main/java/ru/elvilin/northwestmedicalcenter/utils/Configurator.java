/*
 * Replaces a support action bar's content with a new toolbar that shows a black medium title and a
 * back arrow calling the activity's onBackPressed; a null action bar is left alone.
 */
package ru.elvilin.northwestmedicalcenter.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import ru.elvilin.northwestmedicalcenter.R;

public class Configurator {

    public static void setupActionBar(ActionBar actionBar, Context context, String title, Activity activity) {
        if (actionBar != null) {
            Toolbar toolbar = new Toolbar(context);
            toolbar.setTitleTextAppearance(context, R.style.TextAppearance_AppCompat_Medium);
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
            toolbar.setNavigationOnClickListener(item -> activity.onBackPressed());

            // Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so the custom
            // toolbar replaces the default title and home button.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(toolbar);
        }
    }

}

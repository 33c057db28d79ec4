/*
 * Shows a file in a full-screen view under an action bar titled "Выписка". The file is handed over
 * through a static field set by newInstance, not through the Intent. So newInstance must be called
 * before the activity starts, and the last file set wins.
 */
package ru.elvilin.northwestmedicalcenter.ui.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.io.File;

import ru.elvilin.northwestmedicalcenter.R;
import ru.elvilin.northwestmedicalcenter.databinding.ActivityWebViewBinding;
import ru.elvilin.northwestmedicalcenter.utils.Configurator;

public class WebViewActivity extends AppCompatActivity {

    private static File webFile;
    ActivityWebViewBinding binding;
    private ProgressDialog progDailog;

    public static Intent newInstance(Context context, File file)  {
        Intent intent = new Intent(context, WebViewActivity.class);
        // NEW_TASK lets the Intent be started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webFile = file;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Configurator.setupActionBar(getSupportActionBar(), getApplicationContext(), "Выписка", this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        binding.webview
                .fromFile(webFile)
                .load();
    }
}

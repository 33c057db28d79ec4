/*
 * Opens a file from the public Downloads folder in a viewer app, first downloading it through the
 * system DownloadManager if it is missing. startDownload sets fileName and either opens the file
 * at once or enqueues a download. The receiver registered in the constructor later rebuilds the
 * same path from fileName and passes it to openFile.
 */
package ru.elvilin.northwestmedicalcenter.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    /**
     * Holds the id from enqueue, which the receiver compares with each completion broadcast.
     */
    private long lastDownload = -1L;
    private DownloadManager mgr=null;
    private Activity activity;
    private String fileName = "";

    /**
     * Registers the completion receiver at once, so each instance listens for its own download
     * until it finishes.
     */
    public FileUtils(Activity activity) {
        this.activity = activity;
        mgr = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        activity.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static FileUtils getInstance(Activity activity) {
        return new FileUtils(activity);
    }

    public void startDownload(String url) {
        Uri uri = Uri.parse(url);
        // For a URL ending in /docs/report.pdf this gives report.pdf, used both as the local file
        // name and as the download destination.
        String filename =  uri.getLastPathSegment();
        fileName = filename;

       Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs(); // Создание пути к файлу
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        // A file that is already there opens directly, and the receiver is removed because no
        // completion broadcast will come for it.
        if (file.exists()) {
           activity.unregisterReceiver(onComplete);
           openFile(file, activity);
        } else {
            // Downloads are allowed over Wi-Fi or mobile data but not while roaming, with a
            // visible system notification.
            lastDownload = mgr.enqueue(new DownloadManager.Request(uri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                                            DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setTitle(filename)
                    .setDescription("Выписка")
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename));
        }

    }

    /**
     * Unregisters itself when this instance's download completes, so only one download per
     * instance is handled; the file is then looked up by the most recent name.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast covers every DownloadManager download, so ids other than this
            // instance's are ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != lastDownload) return;
            activity.unregisterReceiver(onComplete);
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            openFile(file, context);
            Log.d("FILE DOWNLOAD", String.valueOf(file.exists()));
        }
    };

    private void openFile(File file, Context context) {
        if (file.exists()) {
            // The authority is the package name plus ".provider" and has to match a FileProvider
            // declared for the app; the content URI and grant flags let the viewer app read the
            // file.
            Uri path = FileProvider.getUriForFile(activity,
                    context.getApplicationContext().getPackageName() + ".provider", file);
            Intent objIntent = new Intent(Intent.ACTION_VIEW);
            objIntent.setData(path);
            objIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Log.d("OPEN_FILE", path.toString());
            activity.startActivity(objIntent);
        } else {
            // Shown both when the download finished without producing the file and when the path
            // never existed.
            Toast.makeText(activity, "Не удалось загрузить файл! ", Toast.LENGTH_SHORT).show();
        }
    }

}

package com.example.innovation.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

/**
 * Downloads a new version of the app (extra "downloadurl") with the system download manager,
 * which shows the progress in the notifications, then opens the installer on the downloaded file
 * and stops.
 */
public class MyDownloadManager extends Service {
    private DownloadManager downloadManager;
    /**
     * Stays -1 until a download is enqueued. The receiver ignores completions with any other id.
     */
    private long downloadId = -1;

    private final BroadcastReceiver completed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the latest enqueued download opens the installer; an earlier one still running
            // is ignored when it ends.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // Null when the download did not succeed; the service then stops without opening
            // anything.
            Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
            if (apk != null) {
                // NEW_TASK is needed to start an activity from a service. The read grant lets the
                // installer open the content URI.
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(apk, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
            // Stops after the first matching completion, whether or not the installer was opened.
            stopSelf();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadurl");
        if (url == null || url.isEmpty()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The receiver is registered once per service instance, together with the manager;
        // onDestroy unregisters it under the same check.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            registerReceiver(completed, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle("版本更新")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        downloadId = downloadManager.enqueue(request);
        // Not sticky: if the process dies, the system finishes the download, but nothing opens the
        // installer.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadManager != null) {
            unregisterReceiver(completed);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

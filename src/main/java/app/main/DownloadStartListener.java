/*
 * Accepts download requests from the browser and starts them through the activity. On API 29 and
 * above the file is downloaded directly; below that, the request is captured in a
 * DownloadRetryAction and passed with the storage permission to the presenter's request call.
 */
package app.main;

import app.browser.PermissionResultCallback;

import android.os.Build;

import strings.StringChecks;
import util.AppUtils;
import download.FileDownloadDelegate;

import java.util.ArrayList;

public final class DownloadStartListener implements FileDownloadDelegate {
    public final MainActivityBase host;

    public DownloadStartListener(MainActivityBase host) {
        this.host = host;
    }

    @Override
    public final boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        com.google.gson.internal.bind.a_2.H(userAgent, "userAgent");
        com.google.gson.internal.bind.a_2.H(contentDisposition, "contentDisposition");
        com.google.gson.internal.bind.a_2.H(mimeType, "mimeType");
        // Only URLs starting with http, which includes https, are handled; any other URL returns
        // false, and no download or permission request is made.
        if (!StringChecks.startsWith(url, "http", false)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            MainActivityBase.downloadFile(host, url, mimeType, userAgent, contentDisposition);
        } else {
            // Older versions need the storage permission before downloading
            MainActivityBase host = this.host;
            DownloadRetryAction mRetryAction = new DownloadRetryAction(host, url, mimeType, userAgent, contentDisposition);

            MainScreenPresenter mainScreenPresenter = host.controller;
            PermissionResultCallback callback = new PermissionResultCallback(mRetryAction, 1);
            ArrayList<String> requiredPermission = AppUtils.newArrayList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            mainScreenPresenter.logger.request(requiredPermission, callback);
        }
        // True is returned in both branches, even when the download still waits on a permission
        // result.
        return true;
    }
}

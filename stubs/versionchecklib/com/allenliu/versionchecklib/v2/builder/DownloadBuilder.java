// Stand-in for the update-check library (com.allenliu.versionchecklib); own code written from its callers in this app.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * executeMission shows the version dialog; its commit button downloads the APK on a background
 * thread while the downloading dialog shows the progress, then hands the file to the installer.
 * All listener calls run on the main thread.
 */
public class DownloadBuilder {

    private UIData uiData;
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private APKDownloadListener apkDownloadListener;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    // Each download writes the file anew, so there is nothing to force.
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        // The library checks for an APK it has already downloaded and skips the download unless
        // this flag is true; this stub ignores the flag.
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.downloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        this.apkDownloadListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        // The library starts its own service to run the check and the download; this stub builds
        // and shows the version dialog at once from the caller's context.
        final Dialog versionDialog = versionDialogListener.getCustomVersionDialog(context, uiData);
        int commitId = context.getResources().getIdentifier("versionchecklib_version_dialog_commit", "id", context.getPackageName());
        versionDialog.findViewById(commitId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                download(context);
            }
        });
        versionDialog.show();
    }

    private void download(final Context context) {
        final Dialog downloadingDialog = downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        downloadingDialog.show();
        // The library saves to the path set with setDownloadAPKPath, by default on external
        // storage, and can show a download notification; this stub has neither option and always
        // writes update.apk in the app's files directory.
        final File file = new File(context.getFilesDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(uiData.getDownloadUrl()).build()).execute();
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new Exception("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    InputStream in = body.byteStream();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            postProgress(downloadingDialog, progress);
                        }
                    }
                    out.close();
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadingDialog.dismiss();
                            apkDownloadListener.onDownloadSuccess(file);
                            install(context, file);
                        }
                    });
                } catch (Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadingDialog.dismiss();
                            apkDownloadListener.onDownloadFail();
                        }
                    });
                }
            }
        }).start();
    }

    private void postProgress(final Dialog dialog, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                downloadingDialogListener.updateUI(dialog, progress, uiData);
                apkDownloadListener.onDownloading(progress);
            }
        });
    }

    private void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}

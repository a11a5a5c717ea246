// Stand-in for azhon's appupdate DownloadManager: downloads the APK with OkHttp into the cache dir.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String TAG = "AppUpdate";

    private static DownloadManager instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private String apkName;
    private String apkUrl;
    private volatile File downloadedFile;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The icon is ignored because this stub posts no notification; appupdate shows it on its
     * download notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /**
     * Fetches apkUrl on OkHttp's background thread into <cache dir>/appupdate/<apkName>.
     */
    public void download() {
        // Unlike appupdate, this only saves the file: no progress notification and no install
        // prompt follow.
        HttpUrl url = apkUrl == null ? null : HttpUrl.parse(apkUrl);
        if (url == null) {
            Log.e(TAG, "invalid apk url: " + apkUrl);
            return;
        }
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File target = new File(new File(base, "appupdate"), apkName);
        downloadedFile = null;
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        Log.e(TAG, "download failed: HTTP " + r.code() + " " + url);
                        return;
                    }
                    target.getParentFile().mkdirs();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    downloadedFile = target;
                    Log.i(TAG, "downloaded " + url + " to " + target);
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                }
            }
        });
    }

    /**
     * The file of the last download once it has completed, else null.
     */
    public File getDownloadedFile() {
        return downloadedFile;
    }
}

// Stand-in (stubs/) for MNUpdateAPK (com.maning.updatelibrary.InstallUtils): downloads the APK with
// DownloadFileUtils (OkHttp) into the app's cache, reporting through DownloadCallBack on the main
// thread, and installAPK hands the file to the system installer (ACTION_VIEW, package-archive type,
// through the app's FileProvider "<package>.fileprovider" or a file Uri). Not the real library.
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.maning.updatelibrary.http.AbsFileProgressCallback;
import com.maning.updatelibrary.http.DownloadFileUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /** Downloads apkUrl to <external cache>/update/<file name of the URL>. */
    public void startDownload() {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = apkUrl == null ? "" : apkUrl.replaceAll("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty()) name = "update.apk";
        String path = new File(new File(dir, "update"), name).getAbsolutePath();
        DownloadCallBack cb = callBack;
        DownloadFileUtils.with().url(apkUrl).downloadPath(path).execute(new AbsFileProgressCallback() {
            @Override
            public void onStart() {
                if (cb != null) cb.onStart();
            }

            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                if (cb != null) cb.onLoading(contentLength, bytesRead);
            }

            @Override
            public void onSuccess(String result) {
                if (cb != null) cb.onComplete(result);
            }

            @Override
            public void onFailed(String errorMsg) {
                if (cb != null) cb.onFail(new Exception(errorMsg));
            }

            @Override
            public void onCancle() {
                if (cb != null) cb.cancle();
            }
        });
    }

    /** Starts the system installer for the APK at path. */
    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        try {
            File file = new File(path);
            if (!file.isFile()) throw new FileNotFoundException(path);
            Uri uri;
            try {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            } catch (RuntimeException noProviderPath) {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, APK_TYPE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            if (callBack != null) callBack.onSuccess();
        } catch (Exception e) {
            if (callBack != null) callBack.onFail(e);
        }
    }
}

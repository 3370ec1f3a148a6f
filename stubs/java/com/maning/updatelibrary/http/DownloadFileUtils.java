// Stand-in (stubs/) for MNUpdateAPK (com.maning.updatelibrary.http.DownloadFileUtils): downloads a
// URL to a path with OkHttp, posting start / progress / success / failure / cancel to the main
// thread. Each download writes its own temporary file beside the target and replaces the target
// with one rename, so downloads to one path may run at once. Not the real library.
package com.maning.updatelibrary.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadFileUtils {
    private static OkHttpClient client;

    private String url;
    private String downloadPath;

    private DownloadFileUtils() {
    }

    public static DownloadFileUtils with() {
        return new DownloadFileUtils();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public DownloadFileUtils url(String url) {
        this.url = url;
        return this;
    }

    public DownloadFileUtils downloadPath(String path) {
        this.downloadPath = path;
        return this;
    }

    public void execute(AbsFileProgressCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        Request request;
        try {
            if (downloadPath == null || downloadPath.isEmpty()) throw new IllegalArgumentException("no download path");
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            main.post(() -> callback.onFailed(e.getMessage()));
            return;
        }
        File target = new File(downloadPath);
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) main.post(callback::onCancle);
                else main.post(() -> callback.onFailed(e.getMessage() != null ? e.getMessage() : e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File tmp = null;
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        String msg = "HTTP " + r.code() + " " + r.message();
                        main.post(() -> callback.onFailed(msg));
                        return;
                    }
                    long total = body.contentLength();
                    File dir = target.getAbsoluteFile().getParentFile();
                    if (dir != null && !dir.exists()) dir.mkdirs();
                    tmp = File.createTempFile(target.getName(), ".download", dir);
                    long read = 0, lastPost = Long.MIN_VALUE / 2;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            read += n;
                            long now = System.nanoTime() / 1_000_000;
                            if (now - lastPost >= 100) {
                                lastPost = now;
                                long soFar = read;
                                main.post(() -> callback.onProgress(soFar, total, false));
                            }
                        }
                    }
                    if (!tmp.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    long done = read, length = total >= 0 ? total : read;
                    main.post(() -> {
                        callback.onProgress(done, length, true);
                        callback.onSuccess(target.getAbsolutePath());
                    });
                } catch (IOException e) {
                    if (tmp != null) tmp.delete();
                    if (call.isCanceled()) main.post(callback::onCancle);
                    else main.post(() -> callback.onFailed(e.getMessage() != null ? e.getMessage() : e.toString()));
                }
            }
        });
    }
}

// Stand-in (stubs/) for MNUpdateAPK (com.maning.updatelibrary.http.AbsFileProgressCallback): the
// callbacks of DownloadFileUtils, all called on the main thread. Not the real library.
package com.maning.updatelibrary.http;

public abstract class AbsFileProgressCallback {
    public abstract void onStart();

    /** bytesRead so far of contentLength (-1 when the server does not say); done on the last call. */
    public abstract void onProgress(long bytesRead, long contentLength, boolean done);

    /** result: the path the file was saved to. */
    public abstract void onSuccess(String result);

    public abstract void onFailed(String errorMsg);

    public abstract void onCancle();
}

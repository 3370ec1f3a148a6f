// Stand-in (stubs/) for CZXing (me.devilsen.czxing.view.ScanActivityDelegate): the singleton holding
// the delegates of the library's own scan screen, which the app only clears. Not the real library.
package me.devilsen.czxing.view;

import android.app.Activity;

import me.devilsen.czxing.code.BarcodeFormat;

public final class ScanActivityDelegate {
    public interface OnScanDelegate {
        void onScanResult(Activity activity, String result, BarcodeFormat format);
    }

    public interface OnClickAlbumDelegate {
        void onClickAlbum(Activity activity);
    }

    private static final ScanActivityDelegate INSTANCE = new ScanActivityDelegate();
    /**
     * Both delegates are only stored in this stub and never read, while CZXing's scan screen calls
     * them on a scan result or an album tap.
     */
    private OnScanDelegate scanResultDelegate;
    private OnClickAlbumDelegate onClickAlbumDelegate;

    private ScanActivityDelegate() {
    }

    public static ScanActivityDelegate getInstance() {
        return INSTANCE;
    }

    public void setScanResultDelegate(OnScanDelegate delegate) {
        scanResultDelegate = delegate;
    }

    public void setOnClickAlbumDelegate(OnClickAlbumDelegate delegate) {
        onClickAlbumDelegate = delegate;
    }
}

// Stand-in (stubs/) for CZXing (me.devilsen.czxing.view.ScanView), a camera scanner that can't run
// here: no camera; it shows the scan box, keeps the listener and the camera/scan/flashlight states,
// and deliverResult hands a decoded result to the listener while scanning. Not the real library.
package me.devilsen.czxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import me.devilsen.czxing.code.BarcodeFormat;

public class ScanView extends FrameLayout {
    private final ScanBoxView scanBox;
    private ScanListener listener;
    private boolean cameraOpen, scanning, flashlightOn;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        scanBox = new ScanBoxView(context);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanBoxView getScanBox() {
        return scanBox;
    }

    public void setScanListener(ScanListener listener) {
        this.listener = listener;
    }

    /**
     * Only sets a flag: no camera opens here, unlike CZXing, whose openCamera starts the device
     * camera; startScan and openFlashlight likewise only flip flags, and both do nothing until
     * this one has run.
     */
    public void openCamera() {
        cameraOpen = true;
    }

    public void closeCamera() {
        stopScan();
        closeFlashlight();
        cameraOpen = false;
    }

    public void startScan() {
        if (cameraOpen) scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    public void openFlashlight() {
        if (cameraOpen) flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        closeCamera();
        listener = null;
    }

    /**
     * Hands a decoded code to the listener, as the camera decoder would. Returns false (and drops
     * it) when the view is not scanning (camera opened and startScan called) or has no listener.
     */
    public boolean deliverResult(String text, BarcodeFormat format) {
        if (!scanning || listener == null) return false;
        listener.onScanSuccess(text, format);
        return true;
    }
}

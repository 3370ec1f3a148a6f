// Stand-in (stubs/) for CZXing (me.devilsen.czxing.view.ScanListener): what a ScanView reports.
// Not the real library.
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormat;

public interface ScanListener {
    void onScanSuccess(String result, BarcodeFormat format);

    void onOpenCameraError();
}

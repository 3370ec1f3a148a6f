// Stand-in (stubs/) for CZXing (me.devilsen.czxing.code.BarcodeFormat): the format of a scanned code.
// Not the real library.
package me.devilsen.czxing.code;

public enum BarcodeFormat {
    QR_CODE, DATA_MATRIX, PDF_417, AZTEC, CODE_128, CODE_39, CODE_93, EAN_13, EAN_8, UPC_A, UPC_E, CODABAR, ITF
}

/*
 * Contract between a web section's barcode scanning and its owner, plus the enum of ZXing formats
 * a scan can ask for. The scanner reads the prompt and the formats. After a scan, the owner can
 * either take the value itself or shape the value passed to the page's callback URL.
 */
package com.mivario.mobile.framework.section.elements.features;

import java.util.List;

/**
 * What a web section's barcode scan asks of its owner: the prompt and formats for the scanner, and
 * what to do with a scanned value.
 */
public interface BarcodeDelegate {
    /** Shown by the scanner; null keeps the scanner's own prompt. */
    String getPrompt();

    /** ZXing format names to scan for; empty scans for every format. */
    List<String> shouldExpectFormats();

    /** The value handed to the page's callback URL for a scan of the given format. */
    String onValue(String value, String format);

    /** True when the delegate has taken the scan itself, so no callback URL is loaded. */
    boolean shouldOverrideValueProcessing(String value, String format);

    /** The formats ZXing scans, each known to the scanner by ZXing's own name. */
    enum BarcodeFormat {
        /**
         * Each constant wraps the ZXing format of the same name, so the constant's name and its
         * getZxingName text agree, e.g. QR_CODE gives "QR_CODE".
         */
        AZTEC(com.google.zxing.BarcodeFormat.AZTEC),
        CODABAR(com.google.zxing.BarcodeFormat.CODABAR),
        CODE_39(com.google.zxing.BarcodeFormat.CODE_39),
        CODE_93(com.google.zxing.BarcodeFormat.CODE_93),
        CODE_128(com.google.zxing.BarcodeFormat.CODE_128),
        DATA_MATRIX(com.google.zxing.BarcodeFormat.DATA_MATRIX),
        EAN_8(com.google.zxing.BarcodeFormat.EAN_8),
        EAN_13(com.google.zxing.BarcodeFormat.EAN_13),
        ITF(com.google.zxing.BarcodeFormat.ITF),
        MAXICODE(com.google.zxing.BarcodeFormat.MAXICODE),
        PDF_417(com.google.zxing.BarcodeFormat.PDF_417),
        QR_CODE(com.google.zxing.BarcodeFormat.QR_CODE),
        RSS_14(com.google.zxing.BarcodeFormat.RSS_14),
        RSS_EXPANDED(com.google.zxing.BarcodeFormat.RSS_EXPANDED),
        UPC_A(com.google.zxing.BarcodeFormat.UPC_A),
        UPC_E(com.google.zxing.BarcodeFormat.UPC_E),
        UPC_EAN_EXTENSION(com.google.zxing.BarcodeFormat.UPC_EAN_EXTENSION);

        /**
         * The wrapped ZXing value, fixed for each constant.
         */
        private final com.google.zxing.BarcodeFormat zxing;

        BarcodeFormat(com.google.zxing.BarcodeFormat zxing) {
            this.zxing = zxing;
        }

        // Kotlin-internal in the framework module, hence the mangled name its callers use.
        public String getZxingName$framework_release() {
            // Returns ZXing's enum name, e.g. "EAN_13" for EAN_13, the form that
            // shouldExpectFormats lists.
            return zxing.name();
        }
    }
}

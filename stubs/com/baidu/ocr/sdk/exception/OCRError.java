// Stand-in for the Baidu OCR SDK (com.baidu.ocr, not served): a failed recognition.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int IMAGE_READ_FAILED = 1;
    public static final int NO_RESULT = 2;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

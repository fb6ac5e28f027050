// Stand-in for the Baidu OCR SDK (com.baidu.ocr, not served): there is no OCR service here. It
// reads the picked image (it must decode as an image) and answers the ID-card front with the
// fields set in the system properties "stub.ocr.name" and "stub.ocr.idnumber"; with either unset
// it reports an OCRError. The back side carries no name or number. No licence is loaded, so
// getLicense() is null. Results arrive on the main thread.
package com.baidu.ocr.sdk;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;

public class OCR {
    public static final String NAME_PROPERTY = "stub.ocr.name";
    public static final String ID_NUMBER_PROPERTY = "stub.ocr.idnumber";

    private static OCR instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance() {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** 没有加载授权，返回 null */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final IDCardResult result = recognize(params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                } catch (final OCRError error) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(error);
                        }
                    });
                }
            }
        }, "stub-ocr").start();
    }

    private static IDCardResult recognize(IDCardParams params) throws OCRError {
        File file = params.getImageFile();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (file != null) {
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        }
        if (file == null || options.outWidth <= 0 || options.outHeight <= 0) {
            throw new OCRError(OCRError.IMAGE_READ_FAILED, "image can not be read: " + file);
        }
        if (IDCardParams.ID_CARD_SIDE_BACK.equals(params.getIdCardSide())) {
            return new IDCardResult(null, null);
        }
        String name = System.getProperty(NAME_PROPERTY);
        String idNumber = System.getProperty(ID_NUMBER_PROPERTY);
        if (name == null || name.isEmpty() || idNumber == null || idNumber.isEmpty()) {
            throw new OCRError(OCRError.NO_RESULT, "no ID card fields: set " + NAME_PROPERTY + " and " + ID_NUMBER_PROPERTY);
        }
        return new IDCardResult(new Word(name), new Word(idNumber));
    }
}

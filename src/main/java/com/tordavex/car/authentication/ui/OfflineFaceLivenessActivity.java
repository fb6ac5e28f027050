/*
 * Runs the face liveness check of the parent FaceLivenessActivity for an ID-card record passed in
 * the "id_card" extra, and reports back through startActivityForResult. On a successful completion
 * it stores the best image's base64 string on the card, returns the card under "id_card" with
 * RESULT_OK and finishes. On timeout, license, parameter, image, detect or liveness errors it
 * records the status through BaiduSealUtil and shows a dialog whose confirm button returns
 * RESULT_CANCELED. Other statuses leave the activity running. The helpers saveImage and detect
 * write a JPEG temp file and crop a face square out of a bitmap.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.tordavex.car.authentication.function.BaiduSealUtil;
import com.tordavex.car.authentication.model.ModelIDCard;
import com.tordavex.car.unit.ToastUtils;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.FaceCropper;
import com.baidu.idl.facesdk.FaceInfo;
import com.baidu.idl.facesdk.FaceSDK;
import com.baidu.idl.facesdk.FaceTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class OfflineFaceLivenessActivity extends FaceLivenessActivity {


    /**
     * Set only by saveImage, and alertText returns whatever value it holds under "bestimage_path".
     */
    private String bestImagePath;
    private AlertDialog.Builder alertDialog;
    private ModelIDCard idCard;

    /**
     * The caller's onActivityResult receives requestCode back, and the card travels as a
     * Serializable extra, matching the cast in onCreate.
     */
    public static void startActivity(Activity aty, ModelIDCard idCard, int requestCode) {
        Intent iOfflineFace = new Intent(aty, OfflineFaceLivenessActivity.class);
        iOfflineFace.putExtra("id_card", idCard);
        aty.startActivityForResult(iOfflineFace, requestCode);
    }

    /**
     * 初始化视图
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertDialog = new AlertDialog.Builder(this);
        // Precondition: the activity was started with a non-null card, because the success path
        // calls setBaseFace on it.
        idCard = (ModelIDCard) getIntent().getSerializableExtra("id_card");

    }


    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        // The parent's handling runs first, and success also requires the parent's mIsCompletion
        // flag.
        super.onLivenessCompletion(status, message, base64ImageMap);
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // Only the "bestImage0" entry is kept, and any other images in the map are ignored.
            idCard.setBaseFace(base64ImageMap.get("bestImage0"));
            ToastUtils.showToast("检测成功");
            Intent intent = new Intent();
            intent.putExtra("id_card", idCard);
            // The caller reads the updated card from the same "id_card" key it sent.
            setResult(RESULT_OK,intent);
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // alertText posts the dialog to the UI thread, so the error record below is made at
            // once and does not wait for the user to press the button.
            alertText("检测结果", "活体检测采集超时");
            BaiduSealUtil.baiduFaceErrorRecord(status.name(), message, 1);
        } else if (status == FaceStatusEnum.Error_License || status == FaceStatusEnum.Error_Param
                || status == FaceStatusEnum.Error_Image) {
            alertText("检测结果", "活体检测采集超时");
            BaiduSealUtil.baiduFaceErrorRecord(status.name(), message, 1);
        } else if (status == FaceStatusEnum.Error_Detect || status == FaceStatusEnum.Error_Liveness) {
            alertText("检测结果", "活体检测采集超时");
            BaiduSealUtil.baiduFaceErrorRecord(status.name(), message, 1);
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    /**
     * Decodes "bestImage0" with the parent's base64ToBitmap, writes it as a JPEG at quality 80 to
     * a new temp file and stores that file's path. On an IOException bestImagePath keeps its
     * earlier value.
     */
    private void saveImage(HashMap<String, String> base64ImageMap) {
        Bitmap bmp = base64ToBitmap(base64ImageMap.get("bestImage0"));
        File file;
        try {
            file = File.createTempFile("face", ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            bestImagePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap detect(Bitmap cameraImage) {
        // The tracker is cleared before and after the call so faces tracked from camera frames do
        // not mix with this still image.
        FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
        // Pixels are copied row by row with a stride equal to the image width.
        int[] argb = new int[cameraImage.getHeight() * cameraImage.getWidth()];
        cameraImage.getPixels(argb, 0, cameraImage.getWidth(), 0, 0,
                cameraImage.getWidth(), cameraImage.getHeight());
        // This call takes the height before the width.
        int trackSate = FaceSDKManager.getInstance().getFaceTracker()
                .prepare_data_for_verify(argb, cameraImage.getHeight(), cameraImage.getWidth(), FaceSDK.ImgType.ARGB.ordinal(), FaceTracker.ActionType.RECOGNIZE.ordinal());
        FaceInfo[] faceInfos = FaceSDKManager.getInstance().getFaceTracker().get_TrackedFaceInfo();
        Log.i("detect", trackSate + " faces->" + faceInfos);
        if (faceInfos != null) {
            // Only the first tracked face is cropped.
            FaceInfo faceInfo = faceInfos[0];

            int width = faceInfo.mWidth;
            int centerX = faceInfo.mCenter_x;
            int centerY = faceInfo.mCenter_y;
            // Builds a square of side mWidth around the face center, for example center (100, 80)
            // and width 60 give x 70 to 130 and y 50 to 110.
            int xMin = centerX - width / 2;
            int yMin = centerY - width / 2;
            int xMax = centerX + width / 2;
            int yMax = centerY + width / 2;

            // Each edge is clamped to the image, so a center x of 20 with width 60 gives xMin -10,
            // which becomes 0, and the box comes out narrower than it is tall.
            if (xMin < 0) {
                xMin = 0;
            }
            if (xMax > cameraImage.getWidth()) {
                xMax = cameraImage.getWidth();
            }

            if (yMin < 0) {
                yMin = 0;
            }
            if (yMax > cameraImage.getHeight()) {
                yMax = cameraImage.getHeight();
            }
            Rect rect = new Rect(xMin, yMin, xMax, yMax);
            // 根据人脸位置抠图
            int[] iCut = FaceCropper.crop(argb, cameraImage.getWidth(), rect);
            // The cropped pixels are rect.width() per row, so that value is used as both the
            // stride and the bitmap width.
            Bitmap bitmap = Bitmap.createBitmap(iCut, 0, rect.width(), rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            FaceSDKManager.getInstance().getFaceTracker().clearTrackedFaces();
            return bitmap;
        }
        // With no tracked face, the original image is returned uncropped.
        return cameraImage;
    }

    /**
     * The one Builder is reused, so each call overwrites the title and message and shows a new
     * dialog. Posting to the UI thread lets this run from any thread.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A failed check returns RESULT_CANCELED, so the caller
                                        // (BaiduSealUtil) does not read an "id_card" that is absent.
                                        Intent intent = new Intent();
                                        intent.putExtra("bestimage_path", bestImagePath);
                                        setResult(RESULT_CANCELED, intent);
                                        finish();
                                    }
                                }).show();
            }
        });
    }

}

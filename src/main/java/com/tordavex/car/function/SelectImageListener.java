/*
 * Dialog click handler that lets an Activity take an image with the camera or pick one through a
 * content chooser, and then crop it. Each method only starts an activity for result, using request
 * code 155 for the camera, 156 for the chooser and 157 for cropping. The hosting Activity must
 * handle those codes in its own result callback. Before launching, the camera and head-crop
 * methods store the target file path in a field, which the Activity reads back through the getters
 * when the result arrives.
 */
package com.tordavex.car.function;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavex.car.home.ui.EditUserInfoActivity;
import com.tordavex.car.unit.ImageUtil;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.zyf.vc.utils.FielProviderUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SelectImageListener implements DialogInterface.OnClickListener {

    private String imagePath = "";//调用相机后的图片存储路径
    private String headImagePath = "";//调用相机后的头图存储路径
    /**
     * Set by url() to the file that the 16:9 head crop writes into.
     */
    private String tailorIamgeViewpath = "";
    private Activity activity;//依赖的Activity
    private TextView image;

    public SelectImageListener(Activity activity) {
        this.activity = activity;
    }

    public SelectImageListener(Activity activity, TextView image) {

        this.activity = activity;
        this.image = image;
    }

    public String getTailorIamgeViewpath() {
        return tailorIamgeViewpath;
    }

    public void setTailorIamgeViewpath(String tailorIamgeViewpath) {
        this.tailorIamgeViewpath = tailorIamgeViewpath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Item 0 opens the camera and item 1 the chooser; dialog button constants are negative, so
        // any button press falls to default and dismisses the dialog.
        switch (which) {
            case 0:
                //照相机
                cameraImage();
                break;
            case 1:
                //相册
                locationImage();
                break;
            default:
                dialog.dismiss();
        }
    }

    /**
     * 本地获取图片
     */
    public void locationImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择照片"), 156);
    }

    /**
     * 相机获取图片并且存储到本地
     */
    public void cameraImage() {

        //判断存储卡是否可以用
        if (!ImageUtil.isHasSdcard()) {
            Toast.makeText(activity, "请检查存储卡", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The name is the current time in milliseconds plus ".jpg", giving each capture its own
        // file.
        String filename = System.currentTimeMillis() + ".jpg";
        try {

            String path = ImageUtil.saveFilePaht(filename);
            Uri uri = FielProviderUtils.getProviderUri(new File(path));
            // The path is saved before launch because the camera writes to EXTRA_OUTPUT and the
            // result does not carry it. If saveFilePaht throws FileNotFoundException, the camera
            // is not started and imagePath keeps its old value.
            setImagePath(path);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("orientation", 0);
            intent.putExtra("return-data", true);
            activity.startActivityForResult(
                    intent, 155);

        } catch (FileNotFoundException e) {
            Log.e("headImageChangeListener", "wztest err" + e.toString());
        }
    }

    /**
     * 相机获取图片并且存储到本地
     */
    public void cameraHeadImage() {

        //判断存储卡是否可以用
        if (!ImageUtil.isHasSdcard()) {
            Toast.makeText(activity, "请检查存储卡", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String filename = System.currentTimeMillis() + ".jpg";
        try {

            String path = ImageUtil.saveFilePaht(filename);
            Uri uri = FielProviderUtils.getProviderUri(new File(path));
            // Same as cameraImage but records headImagePath. Both use request code 155, so the
            // caller tells them apart only by which path it reads.
            setHeadImagePath(path);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("orientation", 0);
            intent.putExtra("return-data", true);
            activity.startActivityForResult(
                    intent, 155);
        } catch (FileNotFoundException e) {
            Log.e("headImageChangeListener", "wztest err" + e.toString());
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    /**
     * 个人资料图片裁剪
     *
     * @param uri
     * @param outputX
     * @param outputY
     */
    public void startPhotoZoom(Uri uri, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);  //宽、高的比例
        intent.putExtra("aspectY", 1);
        // When both sizes are non-zero, the width is fixed at 500 and the height scaled by outputY
        // / outputX with integer math: outputX 4 and outputY 3 give 500 by 375. A zero in either
        // falls back to 300 by 300, which also avoids dividing by zero.
        if (outputX != 0 && outputY != 0) {
            intent.putExtra("outputX", 500);  //切割图片的宽高
            intent.putExtra("outputY", 500 * outputY / outputX);
        } else {
            intent.putExtra("outputX", 300);  //切割图片的宽高
            intent.putExtra("outputY", 300);
        }
        // The crop is written to the Uri held in EditUserInfoActivity.uritempFile, not to a file
        // made here.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, EditUserInfoActivity.uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); //图片格式
        activity.startActivityForResult(intent, 157);
    }

    private Uri url() {
        activity.getExternalCacheDir();
        // Makes a fresh empty JPEG file in a msyCache folder under the external cache directory.
        // The folder is created first because createNewFile fails when the parent is missing, and
        // that IOException is only printed.
        String savePathName = activity.getExternalCacheDir() + "/" + "msyCache";
        File file = new File(savePathName + "/" + System.currentTimeMillis() + ".jpg");
        File dir = new File(savePathName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is recorded before the provider Uri is returned, so the Activity can find the
        // crop through getTailorIamgeViewpath.
        setTailorIamgeViewpath(file.getAbsolutePath());
        return FielProviderUtils.getProviderUri(file);

    }

    public void startHeadPhotoZoom(Uri uri, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 16);  //宽、高的比例
        intent.putExtra("aspectY", 9);
        int screen = DisplayUtil.getScreenWidth();
        intent.putExtra("outputX", screen);  //切割图片的宽
        // Height divides before multiplying, so a screen 1080 wide gives 1080 / 16 = 67, then 67 *
        // 9 = 603.
        intent.putExtra("outputY", screen / 16 * 9);  //高

        Uri u = url();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); //图片格式
        // The crop is read from the file url() created, not from the result Intent.
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, 157);

    }


}

package com.tordavex.car.unit;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照、裁剪后的图片存在存储卡的 cmt_image 目录
 */
public class ImageUtil {

    private static final String IMAGE_DIR = "cmt_image";

    /**
     * 存储卡是否可用
     */
    public static boolean isHasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 图片目录下 filename 的路径（目录不存在时创建），相机把照片写到这里
     */
    public static String saveFilePaht(String filename) throws FileNotFoundException {
        File dir = new File(Environment.getExternalStorageDirectory(), IMAGE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new FileNotFoundException(dir.getAbsolutePath());
        }
        return new File(dir, filename).getAbsolutePath();
    }

    /**
     * 把图片以 JPEG 存到图片目录下的 filename，返回文件路径
     */
    public static String saveFile(String filename, Bitmap bitmap) throws IOException {
        String path = saveFilePaht(filename);
        FileOutputStream fos = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        return path;
    }
}

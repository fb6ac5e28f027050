/*
 * Bitmap helpers for decoding Base64 images, trimming white borders, shrinking and rotating local
 * photos for upload, and taking a video frame. getInputStreamFromLocal drives the upload path. It
 * samples the file down through compressLocalImage and calculateInSampleSize, corrects orientation
 * with readPicDegree and rotateBitmap, and then lowers JPEG quality in compressImageToStream until
 * the bytes fit. deleteNoUseWhiteSpace relies on getGrayImg and the shared alpha constant to find
 * the non-white border.
 */
package com.tordavex.car.unit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * base64 转bitmap
     * @param string
     * @return
     */
    public static Bitmap stringtoBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Malformed Base64 throws and is caught here, so bad input yields null. BitmapFactory also
        // returns null for bytes that are not an image, so callers must handle null either way.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 剔除bitmap上下左右空白
     * @param bmp bitmap
     * @return 剔除后的bitmap
     */
    public static Bitmap deleteNoUseWhiteSpace(Bitmap bmp){

        // Each of the four scans counts whole white rows or columns inward from one edge and stops
        // at the first line that contains a non-white pixel.
        int topOfY=0;   //算出空白的Y值
        boolean flag=false; //记录行中是否有其他颜色
        // getGrayImg overwrites this array in place. All later comparisons and the copied pixels
        // come from the gray bitmap, so the trimmed result loses the original colors.
        int[] pix = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pix, 0,bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

        Bitmap gray = getGrayImg(bmp.getWidth(),bmp.getHeight(),pix);   //转换成灰度

        for (int y = 0; y <gray.getHeight(); y++) {
            flag=false;
            for (int x = 0; x <gray.getWidth(); x++) {
                // A pixel counts as blank only if it reads back from the gray bitmap exactly equal
                // to Color.WHITE.
                if(gray.getPixel(x, y)!=Color.WHITE){
                    flag=true;
                    break;
                }
            }
            if (flag==true) {
                break;
            }
            topOfY++;
        }

        int leftOfX=0;  //算出空白的X值
        flag=false;
        for (int x = 0; x <gray.getWidth(); x++) {
            flag=false;
            for (int y = 0; y <gray.getHeight(); y++) {
                if(gray.getPixel(x, y)!=Color.WHITE){
                    flag=true;
                    break;
                }
            }
            if (flag==true) {
                break;
            }
            leftOfX++;
        }
        int rightOfX=0; //算出空白的X值
        for (int x = gray.getWidth()-1; x >= 0; x--) {  //向左靠齐
            flag=false;
            for (int y = 0; y < gray.getHeight(); y++) {
                if(gray.getPixel(x, y)!=Color.WHITE){
                    flag=true;
                    break;
                }
            }
            if (flag==true) {
                break;
            }
            rightOfX++;
        }

        int buttomOfY=0;    //算出空白Y值
        for (int y = gray.getHeight()-1; y >= 0; y--) { //向上靠齐
            flag=false;
            for (int x = 0; x <gray.getWidth(); x++) {
                if(gray.getPixel(x, y)!=Color.WHITE){
                    flag=true;
                    break;
                }
            }
            if (flag==true) {
                break;
            }
            buttomOfY++;
        }
        //像素我的高度
        if (topOfY == gray.getHeight()) {
            return gray;
        }
        // Example: a 100x80 image with 10 blank rows on top, 5 at the bottom, 3 blank columns on
        // the left and 7 on the right gives newHeight 80-5-10=65 and newWidth 100-3-7=90, and the
        // copy starts at x=3, y=10.
        int newHeight=gray.getHeight() - buttomOfY-topOfY;
        //像素我的宽高
        int newWidth=gray.getWidth() - leftOfX-rightOfX;
        //像素数组
        int[] newPixels=new int[newWidth*newHeight];
        //新像素数组位置
        int newPixelSite=0;
        // The copy runs row by row so that newPixels is in the row-major order createBitmap
        // expects, with a row stride of newWidth.
        for (int y = topOfY; y <topOfY+newHeight; y++) {
            for (int x = leftOfX; x <leftOfX+newWidth; x++) {
                //新建像素位置
                newPixels[newPixelSite]=gray.getPixel(x, y);
                //跳转下一个位置
                newPixelSite++;
            }
        }
        return Bitmap.createBitmap(newPixels, newWidth, newHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Turns each pixel into gray in place, using weights 0.3, 0.59 and 0.11 for red, green and
     * blue, and forces full opacity through alpha. It then loads the array into a new RGB_565
     * bitmap of the same size, so the caller's pix array is changed.
     */
    private static Bitmap getGrayImg(int width,int height,int[] pix){

        for (int j = 0; j < height; j++) {    //更改像素色值
            for (int i = 0; i < width; i++) {
                int index = i + j * width;

                int R = (pix[index] & 0x00ff0000) >> 16;
                int G = (pix[index] & 0x0000ff00) >> 8;
                int B = pix[index] & 0x000000ff;

                // Example: pure red (255, 0, 0) gives sum 76, so the pixel becomes 0xFF4C4C4C.
                int sum = (int) (0.3 * R + 0.59 * G + 0.11 * B);
                pix[index] = alpha | (sum<<16) | (sum<<8) | sum;
            }
        }

        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mBitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return mBitmap;

    }

    /**
     * Mask that sets full alpha. It is ORed into each gray pixel, and because it is static it is
     * set before getGrayImg can run.
     */
    private static final int alpha=0xff000000;

    /**
     * 返回一个图片的输入流
     *
     * @param filePath
     * @return 返回图片输入流
     */
    public static final InputStream getInputStreamFromLocal(String filePath, boolean isOriginal) {
        // A path that BitmapFactory cannot decode gives null here, and the compress call below
        // then throws NullPointerException, so callers must pass a readable image file.
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This full-quality encoding decides the route. With isOriginal, or when it comes to under
        // 500 bytes, these bytes are returned without resizing or an orientation fix. Otherwise
        // the file is decoded again, sampled toward 1080x1920, rotated by its EXIF degree and
        // compressed by quality.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (isOriginal)
            return new ByteArrayInputStream(baos.toByteArray());
        else {
            if (baos.toByteArray().length <500)
                return new ByteArrayInputStream(baos.toByteArray());

        }
        Bitmap bp = compressLocalImage(filePath, 1080, 1920);
        int dgree = readPicDegree(filePath);
        if (dgree > 0)
            bp = rotateBitmap(dgree, bp);
        return compressImageToStream(bp);
    }

    /**
     * 返回一个压缩过大小的图片输入流
     * 实时压缩使用
     *
     * @param image
     * @return 压缩过的图片输入流
     */
    private static InputStream compressImageToStream(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Quality drops by 5 on each pass, starting from 100. Because of the integer division, the
        // loop stops only once the JPEG is smaller than 501*1024 = 513,024 bytes.
        while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 5;// 每次都减少5
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        return new ByteArrayInputStream(baos.toByteArray());
    }
    /**
     * 压缩图片 存在手机的压缩方法
     */
    private static Bitmap compressImageToBitmap(Bitmap image) {
        // Uses the same quality loop as compressImageToStream, then decodes the bytes back into a
        // Bitmap that shows the JPEG artifacts at the quality it reached.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 5;// 每次都减少5
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(inputStream, null, null);
    }

    /**
     * 压缩本地图片
     *
     * @param imgPath
     * @param w
     * @param h
     * @return
     */
    public static Bitmap compressLocalImage(String imgPath, int w, int h) {
        // Decodes in two passes. The bounds-only pass fills outWidth and outHeight for
        // calculateInSampleSize, and the second pass decodes the pixels at that sample size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为true,不获取图片，只获取图片宽高
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        // 采样率
        options.inSampleSize = calculateInSampleSize(options, w, h);
        // 设置为false,获取Bitmap
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * Doubles the sample size while both half-dimensions divided by it stay above the request.
     * Example with request 1080 wide by 1920 tall: a 3000x4000 portrait gives halves 1500 and
     * 2000, so the result is 2 and the image decodes at 1500x2000. A 4000x3000 landscape has
     * halfHeight 1500, which is not above 1920, so it stays at 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 此时的宽高是实际的2倍的采样率
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 计算最大采样率为2的n次方
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize > 0 ? inSampleSize : 1;
    }

    /**
     * 读取图片旋转的角度
     *
     * @param path
     * @return 返回角度
     */
    public static int readPicDegree(String path) {
        // Only the EXIF rotations of 90, 180 and 270 map to a degree. An unreadable file, a
        // missing tag or a mirrored orientation leaves the result at 0.
        int readPicDegree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    readPicDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    readPicDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    readPicDegree = 270;
                    break;
                default:
                    break;
            }
        }
        return readPicDegree;
    }

    /**
     * 将图片旋转一个角度
     *
     * @param dgree
     * @param bitmap
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(int dgree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // createBitmap with a matrix recomputes the output bounds, so turning a 400x300 bitmap by
        // 90 degrees gives 300x400. Passing true turns on filtering for smoother resampling.
        matrix.postRotate(dgree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * 获取视频截图
     *
     * @param videoPath 视频路径
     * @return bitmap
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        // release runs in finally whether setDataSource throws or the frame grab succeeds. The
        // frame from getFrameAtTime is returned as it is and may be null.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

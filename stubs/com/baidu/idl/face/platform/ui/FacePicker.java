// Stand-in for the Baidu face SDK (com.baidu.idl.face, not served): the part the detect and
// liveness screens share. There is no camera or face model: the user picks a face photo
// (ACTION_GET_CONTENT, image/*) and that photo, as Base64 (NO_WRAP), is the best image
// "bestImage0".
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

final class FacePicker {
    static final int REQUEST_PICK = 0x4641;

    interface Completion {
        void complete(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
    }

    private FacePicker() {
    }

    static void start(Activity activity, String hint) {
        TextView text = new TextView(activity);
        text.setText(hint);
        activity.setContentView(text);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        activity.startActivityForResult(pick, REQUEST_PICK);
    }

    /** 取消选择时关闭页面；选中的不是图片时报 Error_Image */
    static void onPicked(Activity activity, int resultCode, Intent data, Completion completion) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            return;
        }
        byte[] bytes = read(activity, data.getData());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (bytes != null) {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        HashMap<String, String> images = new HashMap<>();
        if (bytes == null || options.outWidth <= 0 || options.outHeight <= 0) {
            completion.complete(FaceStatusEnum.Error_Image, "picked file is not an image", images);
            return;
        }
        images.put("bestImage0", Base64.encodeToString(bytes, Base64.NO_WRAP));
        completion.complete(FaceStatusEnum.OK, "OK", images);
    }

    private static byte[] read(Activity activity, Uri uri) {
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}

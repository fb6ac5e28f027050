// Stand-in for the Baidu face SDK (com.baidu.idl.face, not served): cuts a rectangle out of an
// ARGB pixel array; the result is packed row after row, rect.width() wide.
package com.baidu.idl.face.platform.utils;

import android.graphics.Rect;

public class FaceCropper {

    public static int[] crop(int[] argb, int width, Rect rect) {
        int[] out = new int[rect.width() * rect.height()];
        for (int y = 0; y < rect.height(); y++) {
            System.arraycopy(argb, (rect.top + y) * width + rect.left, out, y * rect.width(), rect.width());
        }
        return out;
    }
}

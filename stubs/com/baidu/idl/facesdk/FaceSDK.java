// Stand-in for the Baidu face SDK (com.baidu.idl.facesdk, not served): image types.
package com.baidu.idl.facesdk;

public class FaceSDK {

    public enum ImgType {
        ARGB
    }
}

// Stand-in for the Baidu face SDK (com.baidu.idl.facesdk, not served): there is no face model
// here, so no face is ever tracked.
package com.baidu.idl.facesdk;

public class FaceTracker {
    /** 没有检测到人脸 */
    public static final int NO_FACE = -1;

    public enum ActionType {
        RECOGNIZE
    }

    public void clearTrackedFaces() {
    }

    public int prepare_data_for_verify(int[] argb, int height, int width, int imgType, int actionType) {
        return NO_FACE;
    }

    public FaceInfo[] get_TrackedFaceInfo() {
        return null;
    }
}

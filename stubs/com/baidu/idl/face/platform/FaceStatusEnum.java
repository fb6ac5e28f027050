// Stand-in for the Baidu face SDK (com.baidu.idl.face, not served): detection/liveness outcomes.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout,
    Error_License,
    Error_Param,
    Error_Image,
    Error_Detect,
    Error_Liveness
}

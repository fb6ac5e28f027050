package com.tordavex.car.net;

/**
 * 一次图片上传的结果，随 OnUpFileLinetener 回调交给调用方
 */
public class ImgUpResultInfo {
}

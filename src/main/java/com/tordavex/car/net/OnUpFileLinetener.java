/*
 * Listener for upload results, each with an ImgUpResultInfo; errors also carry a message.
 */
package com.tordavex.car.net;

public interface OnUpFileLinetener {

    void onUpFileEorr(String error,ImgUpResultInfo info);
    void onUpFileSucess(ImgUpResultInfo info);
}

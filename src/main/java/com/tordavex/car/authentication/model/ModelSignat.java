/*
 * Serializable holder for one signing submission: an ID card model plus two attachment id strings,
 * one for an image and one for a video. It only stores values through plain getters and setters,
 * with no checks.
 */
package com.tordavex.car.authentication.model;

import java.io.Serializable;

/**
 * Java serialization of this object succeeds only if idCard is null or its ModelIDCard value can
 * itself be serialized.
 */
public class ModelSignat implements Serializable{
    private ModelIDCard idCard;
    private String img_attachId;
    private String video_attachId;

    public String getImg_attachId() {
        return img_attachId;
    }

    public void setImg_attachId(String img_attachId) {
        this.img_attachId = img_attachId;
    }

    public String getVideo_attachId() {
        return video_attachId;
    }

    public void setVideo_attachId(String video_attachId) {
        this.video_attachId = video_attachId;
    }

    public ModelIDCard getIdCard() {
        return idCard;
    }

    public void setIdCard(ModelIDCard idCard) {
        this.idCard = idCard;
    }
}

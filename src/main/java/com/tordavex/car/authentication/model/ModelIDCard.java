package com.tordavex.car.authentication.model;

import java.io.Serializable;

/**
 * 身份证识别与人脸核验结果：姓名、身份证号、核验流水、正反面本地路径及上传id、人脸base64
 */
public class ModelIDCard implements Serializable {
    private String name;
    private String idNo;
    private String serviceId;
    private String evidenceId;
    private String validity;
    private String frontIdCard;
    private String backIdCard;
    private String frontId;
    private String backId;
    private String baseFace;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getEvidenceId() {
        return evidenceId;
    }

    public void setEvidenceId(String evidenceId) {
        this.evidenceId = evidenceId;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getFrontIdCard() {
        return frontIdCard;
    }

    public void setFrontIdCard(String frontIdCard) {
        this.frontIdCard = frontIdCard;
    }

    public String getBackIdCard() {
        return backIdCard;
    }

    public void setBackIdCard(String backIdCard) {
        this.backIdCard = backIdCard;
    }

    public String getFrontId() {
        return frontId;
    }

    public void setFrontId(String frontId) {
        this.frontId = frontId;
    }

    public String getBackId() {
        return backId;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }

    public String getBaseFace() {
        return baseFace;
    }

    public void setBaseFace(String baseFace) {
        this.baseFace = baseFace;
    }
}

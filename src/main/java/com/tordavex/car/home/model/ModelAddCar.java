package com.tordavex.car.home.model;

import java.io.Serializable;

/**
 * 物流询价：起止地、运输方式和一辆（一种）待运车辆
 */
public class ModelAddCar implements Serializable {

    private String startCity;
    private String endCity;
    private String startPlace;
    private String endPlace;
    private String traType;
    private int traTypeId;
    /**
     * 标注（车型分类）
     */
    private String biaozhu;
    private int biaozhuId;
    private int carNum;
    private String carPrice;
    private String name;
    private String nameId;

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getTraType() {
        return traType;
    }

    public void setTraType(String traType) {
        this.traType = traType;
    }

    public int getTraTypeId() {
        return traTypeId;
    }

    public void setTraTypeId(int traTypeId) {
        this.traTypeId = traTypeId;
    }

    public String getBiaozhu() {
        return biaozhu;
    }

    public void setBiaozhu(String biaozhu) {
        this.biaozhu = biaozhu;
    }

    public int getBiaozhuId() {
        return biaozhuId;
    }

    public void setBiaozhuId(int biaozhuId) {
        this.biaozhuId = biaozhuId;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }
}

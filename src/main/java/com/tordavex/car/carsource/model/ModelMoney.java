/*
 * Mutable value bean extending ModelBasic that carries a date, city id and name, PrivenceName,
 * tiCar, a ModelPostCity, a pickup time and the currentPiao fields from one caller to another. It
 * has no logic: each getter returns its stored field and each setter overwrites it. Fields never
 * set read as null, except currentPiaoZID, which reads as 0.
 */
package com.tordavex.car.carsource.model;

import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.login.model.ModelBasic;

public class ModelMoney extends ModelBasic {
    private String date;
    private String cityId;
    private String cityName;
    private String PrivenceName;
    private String tiCar;
    /**
     * Package-private, unlike the other fields, so code in this package can read or replace it
     * without going through the accessors.
     */
    ModelPostCity modelCity;
    private String currentPickUpTime;
    /**
     * An int, so a value that was never set cannot be told apart from an id of 0.
     */
    private int currentPiaoZID;
    private String currentPiaoName;
    private String currentPiaoTime;


    public ModelPostCity getModelCity() {
        return modelCity;
    }

    public void setModelCity(ModelPostCity modelCity) {
        this.modelCity = modelCity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPrivenceName() {
        return PrivenceName;
    }

    /**
     * Writes the capitalised field. The parameter name differs from it only in case, so no this
     * qualifier is needed.
     */
    public void setPrivenceName(String privenceName) {
        PrivenceName = privenceName;
    }

    public String getTiCar() {
        return tiCar;
    }

    public void setTiCar(String tiCar) {
        this.tiCar = tiCar;
    }

    public String getCurrentPickUpTime() {
        return currentPickUpTime;
    }

    public void setCurrentPickUpTime(String currentPickUpTime) {
        this.currentPickUpTime = currentPickUpTime;
    }

    public int getCurrentPiaoZID() {
        return currentPiaoZID;
    }

    public void setCurrentPiaoZID(int currentPiaoZID) {
        this.currentPiaoZID = currentPiaoZID;
    }

    public String getCurrentPiaoName() {
        return currentPiaoName;
    }

    public void setCurrentPiaoName(String currentPiaoName) {
        this.currentPiaoName = currentPiaoName;
    }

    public String getCurrentPiaoTime() {
        return currentPiaoTime;
    }

    public void setCurrentPiaoTime(String currentPiaoTime) {
        this.currentPiaoTime = currentPiaoTime;
    }
}

package com.tordavex.car.car.model;

import java.io.Serializable;

/**
 * 选车流程中传递的车辆：品牌、车系、车型、外观内饰色，from 为发出的页面
 */
public class ModelPostCar implements Serializable {
    private String from;
    private String moduleName; // 品牌名
    private String seriesName;
    private String modelTye;
    private String inputMode; // 手动输入的车型
    private ModelModeCar.ModeCar carInfo;
    private String appearance;
    private String interior;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getModelTye() {
        return modelTye;
    }

    public void setModelTye(String modelTye) {
        this.modelTye = modelTye;
    }

    public String getInputMode() {
        return inputMode;
    }

    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public ModelModeCar.ModeCar getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(ModelModeCar.ModeCar carInfo) {
        this.carInfo = carInfo;
    }

    public String getAppearance() {
        return appearance;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public String getInterior() {
        return interior;
    }

    public void setInterior(String interior) {
        this.interior = interior;
    }
}

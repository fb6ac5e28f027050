/*
 * Serializable holder pairing a ModelPostCar with a configuration string and a count; unlike the
 * other models in this package it does not extend ModelBasic.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.car.model.ModelPostCar;

import java.io.Serializable;

public class ModelCarItem implements Serializable {
    private String carConfig;

    public String getCarConfig() {
        return carConfig;
    }

    public void setCarConfig(String carConfig) {
        this.carConfig = carConfig;
    }

    private ModelPostCar car;

    public ModelPostCar getCar() {
        return car;
    }

    public void setCar(ModelPostCar car) {
        this.car = car;
    }

    /**
     * count is a String, so callers must parse it before any arithmetic, and it stays null until
     * setCount runs.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

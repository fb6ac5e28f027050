package com.tordavex.car.wallet.model;

import com.tordavex.car.login.model.ModelBasic;

/**
 * 证件类型列表
 */
public class ModelIDType extends ModelBasic {
    private String[] data;

    public String[] getData() {
        return data;
    }
}

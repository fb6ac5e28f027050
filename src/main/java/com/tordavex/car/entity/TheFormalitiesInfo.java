package com.tordavex.car.entity;

import java.io.Serializable;

/**
 * 手续选项：名称与是否选中
 */
public class TheFormalitiesInfo implements Serializable {
    private String name;
    private boolean check;

    public TheFormalitiesInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

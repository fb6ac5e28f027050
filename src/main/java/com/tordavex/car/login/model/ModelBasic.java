package com.tordavex.car.login.model;

import java.io.Serializable;

/**
 * 接口返回的公共字段：status 1 为成功，msg 为提示
 */
public class ModelBasic implements Serializable {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

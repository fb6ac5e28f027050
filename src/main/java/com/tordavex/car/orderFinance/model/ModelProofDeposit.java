/*
 * Serializable bean for one deposit proof: serial number, payment time, amount, bank and bank
 * name, remark, and a list of uploaded photos. ModelSaveOrder keeps one as mDeposit; nothing here
 * checks or converts any value.
 */
package com.tordavex.car.orderFinance.model;

import com.tordavex.car.carsource.model.ModelUploadImage;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModelProofDeposit implements Serializable {
    private String deposit_num;// 流水号

    private String deposit_time;// 支付时间

    /**
     * 支付金额
     */
    private String deposit_money;
    /**
     * 存款银行
     */
    private String deposit_bank;
    /**
     * 存款银行名称
     */
    private String deposit_bankname;
    /**
     * 备注
     */
    private String deposit_remark;
    /**
     * 更多拍照
     */
    private java.util.concurrent.CopyOnWriteArrayList<ModelUploadImage> deposit_attach;

    public String getDeposit_num() {
        return deposit_num;
    }

    public void setDeposit_num(String deposit_num) {
        this.deposit_num = deposit_num;
    }

    public String getDeposit_time() {
        return deposit_time;
    }

    public void setDeposit_time(String deposit_time) {
        this.deposit_time = deposit_time;
    }

    public String getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(String deposit_money) {
        this.deposit_money = deposit_money;
    }

    public String getDeposit_bank() {
        return deposit_bank;
    }

    public void setDeposit_bank(String deposit_bank) {
        this.deposit_bank = deposit_bank;
    }

    public String getDeposit_bankname() {
        return deposit_bankname;
    }

    public void setDeposit_bankname(String deposit_bankname) {
        this.deposit_bankname = deposit_bankname;
    }

    public String getDeposit_remark() {
        return deposit_remark;
    }

    public void setDeposit_remark(String deposit_remark) {
        this.deposit_remark = deposit_remark;
    }

    /**
     * Returns the held list itself, so changes made through it land directly in this model.
     */
    public CopyOnWriteArrayList<ModelUploadImage> getDeposit_attach() {
        return deposit_attach;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setDeposit_attach(CopyOnWriteArrayList<ModelUploadImage> deposit_attach) {
        this.deposit_attach = deposit_attach;
    }
}

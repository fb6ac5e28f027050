/*
 * Holds the data gathered for an order before it is saved: company, capital, common data, cars,
 * money summary strings, three photo lists, a deposit proof, logistics, and the fields used when
 * the order comes from an online contract. It extends ModelBasic and only keeps values; no totals
 * are computed and no field is checked against another.
 */
package com.tordavex.car.orderFinance.model;

import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.warehouseFinance.model.ModelCapital;
import com.tordavex.car.warehouseFinance.model.ModelCommon;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModelSaveOrder extends ModelBasic {
    /**
     * Capital and common data reuse types from warehouseFinance.model.
     */
    private ModelCapital.Capital capital;
    private String company_id;
    private String company_name;
    private ModelCommon.CommonData data;
    /**
     * A plain ArrayList, unlike the photo lists below, which are CopyOnWriteArrayList.
     */
    private ArrayList<ModelCarItem> carList;
    private String order_simple;
    /**
     * The five money values are independent strings; for example, setting totalMoney and
     * hasPayMoney does not update depositMoney or toPayMoney.
     */
    private String totalMoney;//合同总资金
    private String hasPayMoney;//已付合同定金
    private String depositMoney;//还需定金
    private String depositPoint;//定金比例
    private String toPayMoney;//合同尾款
    /**
     * The three photo lists are handed out and stored by reference, so callers that add photos
     * through a getter change this model directly.
     */
    private java.util.concurrent.CopyOnWriteArrayList<ModelUploadImage> contractList;
    private java.util.concurrent.CopyOnWriteArrayList<ModelUploadImage> hasPayList;
    /**
     * Accessed through getmDeposit and setmDeposit, whose names keep the field's lowercase m.
     */
    private ModelProofDeposit mDeposit;
    private java.util.concurrent.CopyOnWriteArrayList<ModelUploadImage> formalitiesList;
    private ModelLogistics logistics;
    /**
     * The ol_ fields are plain strings independent of isOnLineOrder; nothing here clears them when
     * the flag is false.
     */
    private String ol_order_id;

    private String ol_contract_photo;

    /**
     * The photo id accessors are declared before their field, which Java allows.
     */
    public String getOl_contract_photo_id() {
        return ol_contract_photo_id;
    }

    public void setOl_contract_photo_id(String ol_contract_photo_id) {
        this.ol_contract_photo_id = ol_contract_photo_id;
    }

    private String ol_contract_photo_id;
    /**
     * 是否使用线上合同生成订单
     * false 否
     * true  是
     */
    private boolean isOnLineOrder;

    public String getOl_contract_photo() {
        return ol_contract_photo;
    }

    public void setOl_contract_photo(String ol_contract_photo) {
        this.ol_contract_photo = ol_contract_photo;
    }

    public boolean isOnLineOrder() {
        return isOnLineOrder;
    }

    public void setOnLineOrder(boolean onLineOrder) {
        // The field is assigned without this because the parameter name onLineOrder differs from
        // it.
        isOnLineOrder = onLineOrder;
    }

    public String getOl_order_id() {
        return ol_order_id;
    }

    public void setOl_order_id(String ol_order_id) {
        this.ol_order_id = ol_order_id;
    }

    public ModelCapital.Capital getCapital() {
        return capital;
    }

    public void setCapital(ModelCapital.Capital capital) {
        this.capital = capital;
    }

    public ModelCommon.CommonData getData() {
        return data;
    }

    public void setData(ModelCommon.CommonData data) {
        this.data = data;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }


    /**
     * Returns the stored list reference, so edits through it reach this model.
     */
    public ArrayList<ModelCarItem> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<ModelCarItem> carList) {
        this.carList = carList;
    }

    public String getOrder_simple() {
        return order_simple;
    }

    public void setOrder_simple(String order_simple) {
        this.order_simple = order_simple;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getHasPayMoney() {
        return hasPayMoney;
    }

    public void setHasPayMoney(String hasPayMoney) {
        this.hasPayMoney = hasPayMoney;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getDepositPoint() {
        return depositPoint;
    }

    public void setDepositPoint(String depositPoint) {
        this.depositPoint = depositPoint;
    }

    public String getToPayMoney() {
        return toPayMoney;
    }

    public void setToPayMoney(String toPayMoney) {
        this.toPayMoney = toPayMoney;
    }

    public CopyOnWriteArrayList<ModelUploadImage> getContractList() {
        return contractList;
    }

    public void setContractList(CopyOnWriteArrayList<ModelUploadImage> contractList) {
        this.contractList = contractList;
    }

    public CopyOnWriteArrayList<ModelUploadImage> getHasPayList() {
        return hasPayList;
    }

    public void setHasPayList(CopyOnWriteArrayList<ModelUploadImage> hasPayList) {
        this.hasPayList = hasPayList;
    }

    public ModelProofDeposit getmDeposit() {
        return mDeposit;
    }

    public void setmDeposit(ModelProofDeposit mDeposit) {
        this.mDeposit = mDeposit;
    }

    public CopyOnWriteArrayList<ModelUploadImage> getFormalitiesList() {
        return formalitiesList;
    }

    public void setFormalitiesList(CopyOnWriteArrayList<ModelUploadImage> formalitiesList) {
        this.formalitiesList = formalitiesList;
    }

    public ModelLogistics getLogistics() {
        return logistics;
    }

    public void setLogistics(ModelLogistics logistics) {
        this.logistics = logistics;
    }
}

package com.tordavex.car.orderFinance.model;

/**
 * 订单融车辆: the warehouse car item (car, count, config) plus the unit price.
 */
public class ModelCarItem extends com.tordavex.car.warehouseFinance.model.ModelCarItem {

    private String price;// 单价

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

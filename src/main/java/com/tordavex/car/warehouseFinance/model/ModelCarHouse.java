package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 可提车的仓库 (kapi/ordercar/applyCarNum)
 */
public class ModelCarHouse extends ModelBasic {

    private ArrayList<CarHouse> data;

    public ArrayList<CarHouse> getData() {
        return data;
    }

    public static class CarHouse {
        private String warehouse_id;     // 仓库id
        private String warehouse_name;   // 仓库名称
        private String warehouse_address;// 仓库地址
        private int num;                 // 可提车辆数

        public String getWarehouse_id() {
            return warehouse_id;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public String getWarehouse_address() {
            return warehouse_address;
        }

        public int getNum() {
            return num;
        }
    }
}

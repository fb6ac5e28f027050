package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 仓库所在城市列表 (kapi/order/houseAreaList)
 */
public class ModelHouserArea extends ModelBasic {

    private ArrayList<HouserArea> data;

    public ArrayList<HouserArea> getData() {
        return data;
    }

    public static class HouserArea {
        private String area_id;  // 地区ID
        private String area_name;// 地区名称

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}

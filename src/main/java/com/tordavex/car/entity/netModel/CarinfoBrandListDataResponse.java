package com.tordavex.car.entity.netModel;

import java.util.List;

/**
 * Carinfo/brandList 的 data：按首字母分组的品牌
 */
public class CarinfoBrandListDataResponse {

    public static class LettersBean {
        private List<BrandsBean> brands;

        public List<BrandsBean> getBrands() {
            return brands;
        }
    }

    public static class BrandsBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}

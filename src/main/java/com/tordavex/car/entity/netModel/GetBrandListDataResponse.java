package com.tordavex.car.entity.netModel;

import java.io.Serializable;
import java.util.List;

/**
 * Carsource/getBrandList 的 data：热门品牌与其他品牌
 */
public class GetBrandListDataResponse {
    private List<HotBrandBean> hot_brand;
    private List<HotBrandBean> other_brand;

    public List<HotBrandBean> getHot_brand() {
        return hot_brand;
    }

    public List<HotBrandBean> getOther_brand() {
        return other_brand;
    }

    public static class HotBrandBean implements Serializable {
        private String brand_id;
        private String brand_name;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }
    }
}

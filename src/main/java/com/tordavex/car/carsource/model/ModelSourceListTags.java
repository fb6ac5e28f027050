package com.tordavex.car.carsource.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车源列表的筛选项（排序、车型、颜色、地区、车辆类型）；select 为选中行的位置，-1 未选
 */
public class ModelSourceListTags extends ModelBasic {
    private SourceListTags data;
    public static class SourceListTags implements Serializable {
        private List<OrderRule> order_rule;
        private ArrayList<ModelInfo> model_info;
        private ArrayList<ColorInfo> color_info;
        private ArrayList<AreaInfo> area_info;
        private ArrayList<CarType> car_type;

        public List<OrderRule> getOrder_rule() {
            return order_rule;
        }

        public ArrayList<ModelInfo> getModel_info() {
            return model_info;
        }

        public ArrayList<ColorInfo> getColor_info() {
            return color_info;
        }

        public ArrayList<AreaInfo> getArea_info() {
            return area_info;
        }

        public ArrayList<CarType> getCar_type() {
            return car_type;
        }
    }
    public static class OrderRule implements Serializable {
        private String name;
        private String rule;
        private int select = -1;

        public String getName() {
            return name;
        }

        public String getRule() {
            return rule;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
    public static class ModelInfo implements Serializable {
        private String car_name;
        private String count;
        private String model_id;
        private String model_price;
        private int select = -1;

        public String getCar_name() {
            return car_name;
        }

        public String getCount() {
            return count;
        }

        public String getModel_id() {
            return model_id;
        }

        public String getModel_price() {
            return model_price;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
    public static class ColorInfo implements Serializable {
        private String color_appearance;
        private String color_val;
        private String count;
        private int select = -1;

        public String getColor_appearance() {
            return color_appearance;
        }

        public String getColor_val() {
            return color_val;
        }

        public String getCount() {
            return count;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
    public static class AreaInfo implements Serializable {
        private String count;
        private String pick_up_area_id;
        private String pick_up_area_name;
        private int select = -1;

        public String getCount() {
            return count;
        }

        public String getPick_up_area_id() {
            return pick_up_area_id;
        }

        public String getPick_up_area_name() {
            return pick_up_area_name;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
    public static class CarType implements Serializable {
        private String type;
        private String val;
        private int select = -1;

        public String getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }

    public SourceListTags getData() {
        return data;
    }
}

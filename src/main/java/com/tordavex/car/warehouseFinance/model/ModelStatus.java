package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 状态筛选项列表
 */
public class ModelStatus extends ModelBasic {
    private ArrayList<Status> data;

    public ArrayList<Status> getData() {
        return data;
    }

    public void setData(ArrayList<Status> data) {
        this.data = data;
    }

    public static class Status implements Serializable {
        private String type;
        private int selected;
        private String name;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

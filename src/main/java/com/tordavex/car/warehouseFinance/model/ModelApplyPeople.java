package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 申请状态筛选项与申请人
 */
public class ModelApplyPeople extends ModelBasic {
    private ArrayList<Status> data;
    private ArrayList<ApplyPeople> ret_data;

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

    public static class ApplyPeople implements Serializable {
        private String user_id;
        private int selected;
        private String name;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

    public ArrayList<ApplyPeople> getRet_data() {
        return ret_data;
    }

    public void setRet_data(ArrayList<ApplyPeople> ret_data) {
        this.ret_data = ret_data;
    }
}

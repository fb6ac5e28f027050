package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 结算申请人列表
 */
public class ModelSettlementApplyPeople extends ModelBasic {
    private ArrayList<ApplyPeople> data;

    public ArrayList<ApplyPeople> getData() {
        return data;
    }

    public void setData(ArrayList<ApplyPeople> data) {
        this.data = data;
    }

    public static class ApplyPeople implements Serializable {
        private int selected;
        private String user_id;
        private String name;
        private String phone;
        private String count;

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}

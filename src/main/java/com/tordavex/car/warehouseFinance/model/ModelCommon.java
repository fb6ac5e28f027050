package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公共数据列表
 */
public class ModelCommon extends ModelBasic {
    private ArrayList<CommonData> data;

    public ArrayList<CommonData> getData() {
        return data;
    }

    public void setData(ArrayList<CommonData> data) {
        this.data = data;
    }

    public static class CommonData implements Serializable {
        private String uname;
        private String uid;
        private String identity;
        private String phone;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

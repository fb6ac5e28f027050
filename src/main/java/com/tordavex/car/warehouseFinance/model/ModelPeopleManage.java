package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Authentication/manageList：公司人员管理列表
 */
public class ModelPeopleManage extends ModelBasic {
    private PeopleData data;

    public PeopleData getData() {
        return data;
    }

    public static class PeopleData implements Serializable {
        private ArrayList<PeopleInfo> user;

        public ArrayList<PeopleInfo> getUser() {
            return user;
        }

        public static class PeopleInfo implements Serializable {
            private int id;
            private String uname;
            private String phone;
            /**
             * 职位名称
             */
            private String position;
            private String head_url;
            /**
             * 人员角色：3 管理员 4 签章人 5、6、0 可编辑分配
             */
            private String person_position;

            public int getId() {
                return id;
            }

            public String getUname() {
                return uname;
            }

            public String getPhone() {
                return phone;
            }

            public String getPosition() {
                return position;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getPerson_position() {
                return person_position;
            }
        }
    }
}

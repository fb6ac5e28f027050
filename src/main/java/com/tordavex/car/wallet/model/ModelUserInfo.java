package com.tordavex.car.wallet.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;

/**
 * 钱包用户信息(Userwallet/userinfo)：实名的姓名和身份证号
 */
public class ModelUserInfo extends ModelBasic {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    public static class UserInfo implements Serializable {
        private String name;
        private String idcard;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }
    }
}

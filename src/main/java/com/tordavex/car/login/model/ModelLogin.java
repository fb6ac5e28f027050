package com.tordavex.car.login.model;

import java.io.Serializable;

/**
 * 登录/注册的返回：data 为用户id和授权串
 */
public class ModelLogin extends ModelBasic {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String uid;
        private String oauth_token;
        private String oauth_token_secret;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getOauth_token() {
            return oauth_token;
        }

        public void setOauth_token(String oauth_token) {
            this.oauth_token = oauth_token;
        }

        public String getOauth_token_secret() {
            return oauth_token_secret;
        }

        public void setOauth_token_secret(String oauth_token_secret) {
            this.oauth_token_secret = oauth_token_secret;
        }
    }
}

package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息分类：每类的最新一条和未读数
 */
public class ModelMsgClassify extends ModelBasic {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int classify;
        private String title;
        private String body;
        private String icon_url;
        private String noread_count;
        private String timefor;

        public int getClassify() {
            return classify;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getNoread_count() {
            return noread_count;
        }

        public String getTimefor() {
            return timefor;
        }
    }
}

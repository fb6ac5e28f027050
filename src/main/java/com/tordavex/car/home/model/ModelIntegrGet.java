package com.tordavex.car.home.model;

import java.util.List;

/**
 * User/crmInsiderScore：积分获取记录
 */
public class ModelIntegrGet {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ScoreListBean> score_list;

        public List<ScoreListBean> getScore_list() {
            return score_list;
        }

        public static class ScoreListBean {
            private String ctime_for;
            private String head_url;
            private String remark;
            private int score;
            private int type;
            private String uname;

            public String getCtime_for() {
                return ctime_for;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getRemark() {
                return remark;
            }

            public int getScore() {
                return score;
            }

            public int getType() {
                return type;
            }

            public String getUname() {
                return uname;
            }
        }
    }
}

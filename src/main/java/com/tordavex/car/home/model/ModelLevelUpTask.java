package com.tordavex.car.home.model;

import java.util.List;

/**
 * User/crmUpMassions：升到下一等级要完成的任务
 */
public class ModelLevelUpTask {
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
        private String next_level;
        private List<MissionsBean> missions;

        public String getNext_level() {
            return next_level;
        }

        public List<MissionsBean> getMissions() {
            return missions;
        }

        public static class MissionsBean {
            private String name;
            /**
             * 完成进度的文字
             */
            private String finish_mission;
            /**
             * 0 未完成
             */
            private int taskStatus;

            public String getName() {
                return name;
            }

            public String getFinish_mission() {
                return finish_mission;
            }

            public int getTaskStatus() {
                return taskStatus;
            }
        }
    }
}

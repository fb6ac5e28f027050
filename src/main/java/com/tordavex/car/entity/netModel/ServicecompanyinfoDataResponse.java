package com.tordavex.car.entity.netModel;

/**
 * Home/servicecompanyinfo 的 data，coop_type_list 为服务商合作类型
 */
public class ServicecompanyinfoDataResponse {

    public static class CoopTypeListBean {
        private int id;
        private String name;
        private String des;
        private String logo_url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDes() {
            return des;
        }

        public String getLogo_url() {
            return logo_url;
        }
    }
}

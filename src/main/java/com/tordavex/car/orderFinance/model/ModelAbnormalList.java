package com.tordavex.car.orderFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 异常车辆列表 (dapi/Order/badCarList)
 */
public class ModelAbnormalList extends ModelBasic {

    private AbnormalData data;

    public AbnormalData getData() {
        return data;
    }

    public static class AbnormalData {
        private String order_number;// 签章编号
        private ArrayList<CarData> cardata;

        public String getOrder_number() {
            return order_number;
        }

        public ArrayList<CarData> getCardata() {
            return cardata;
        }

        public static class CarData {
            private int id;
            private String model_name;
            private String color_appearance;
            private String color_interior;
            private String frame_number;// 车架号
            private String status;      // 状态说明
            private String ed;          // 发动机排量
            private String pd;          // 生产日期
            private ArrayList<BadCar> badcar;

            public int getId() {
                return id;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getColor_appearance() {
                return color_appearance;
            }

            public String getColor_interior() {
                return color_interior;
            }

            public String getFrame_number() {
                return frame_number;
            }

            public String getStatus() {
                return status;
            }

            public String getEd() {
                return ed;
            }

            public String getPd() {
                return pd;
            }

            public ArrayList<BadCar> getBadcar() {
                return badcar;
            }

            public static class BadCar {
                private String attach_url;// 异常照片
                private String remark;    // 异常说明

                public String getAttach_url() {
                    return attach_url;
                }

                public String getRemark() {
                    return remark;
                }
            }
        }
    }
}

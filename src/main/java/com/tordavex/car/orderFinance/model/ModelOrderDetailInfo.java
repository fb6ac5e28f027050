package com.tordavex.car.orderFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 订单融订单详情 (dapi/Order/ddbOrderDetail) as the photo and signature screens read it.
 */
public class ModelOrderDetailInfo extends ModelBasic {

    private orderDetail data;

    public orderDetail getData() {
        return data;
    }

    public static class orderDetail {
        private String ddb_number;
        private String order_title;
        private String car_name;
        private String car_num;
        private String color_appearance;
        private String color_interior;
        private ProcInfo procurement_info;// 采购合同
        private ProcInfo paycredence_info;// 已付款凭证
        private ProcInfo procedures_info; // 手续委托函
        private Deposit_info deposit_info;// 保证金

        public String getDdb_number() {
            return ddb_number;
        }

        public String getOrder_title() {
            return order_title;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public String getColor_interior() {
            return color_interior;
        }

        public ProcInfo getProcurement_info() {
            return procurement_info;
        }

        public ProcInfo getPaycredence_info() {
            return paycredence_info;
        }

        public ProcInfo getProcedures_info() {
            return procedures_info;
        }

        public Deposit_info getDeposit_info() {
            return deposit_info;
        }

        public static class ProcInfo {
            private ArrayList<Photo> info;

            public ArrayList<Photo> getInfo() {
                return info;
            }
        }

        public static class Photo {
            private String attach_id;
            private String imgurl;

            public String getAttach_id() {
                return attach_id;
            }

            public String getImgurl() {
                return imgurl;
            }
        }

        public static class Deposit_info {
            private String status_name;
            private ArrayList<DesData> des_info;

            public String getStatus_name() {
                return status_name;
            }

            public ArrayList<DesData> getDes_info() {
                return des_info;
            }

            public static class DesData {
                private String pay_num;
                private String pay_date;
                private String pay_amount;
                private String account_num;
                private String account_name;
                private String remark;
                private ArrayList<Photo> info;

                public String getPay_num() {
                    return pay_num;
                }

                public String getPay_date() {
                    return pay_date;
                }

                public String getPay_amount() {
                    return pay_amount;
                }

                public String getAccount_num() {
                    return account_num;
                }

                public String getAccount_name() {
                    return account_name;
                }

                public String getRemark() {
                    return remark;
                }

                public ArrayList<Photo> getInfo() {
                    return info;
                }
            }
        }
    }
}

/*
 * Response model for one order's detail screen: data holds an OrderDetail, which carries the
 * order's header and money fields plus four sections. deposit_info is a DepositInfo, which lists
 * PayInfo payments. The other three sections are ProcurementInfo, each a status with a list of
 * ImageAtt attachments, and PayInfo reuses ImageAtt for its own images. All nested types are inner
 * classes of this model and only hold data.
 */
package com.tordavex.car.orderFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelOrderDetail extends ModelBasic {
    /**
     * Public as well as exposed through getData/setData, so callers in any package can read or
     * replace it directly.
     */
    public OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public void setData(OrderDetail data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so by the language rules each instance belongs to an enclosing
     * ModelOrderDetail instance.
     */
    public class OrderDetail implements Serializable {
        private String order_id;
        private String ddb_number;
        private String company_name;
        private String status_name;
        private String car_name;
        private String order_title;
        /**
         * Money amounts and the rate are kept as the strings received, and no arithmetic links
         * them here; for example, total_need is not computed from contract_money and
         * deposit_money.
         */
        private String contract_money;
        private String pay_money;
        private String deposit_money;
        private String deposit_rate;
        private String total_need;
        private String transport_price;

        /**
         * The three account fields share the spelling "captial" in both field and accessor names;
         * renaming a field changes the key that default field-name mapping looks for.
         */
        private String captial_account_name;
        private String captial_account_num;
        private String captial_name;

        public String getCaptial_account_name() {
            return captial_account_name;
        }

        public void setCaptial_account_name(String captial_account_name) {
            this.captial_account_name = captial_account_name;
        }

        public String getCaptial_account_num() {
            return captial_account_num;
        }

        public void setCaptial_account_num(String captial_account_num) {
            this.captial_account_num = captial_account_num;
        }

        public String getCaptial_name() {
            return captial_name;
        }

        public void setCaptial_name(String captial_name) {
            this.captial_name = captial_name;
        }

        public String getTransport_price() {
            return transport_price;
        }

        public void setTransport_price(String transport_price) {
            this.transport_price = transport_price;
        }

        /**
         * The section accessors come before their field declarations; Java does not depend on
         * declaration order for fields.
         */
        public DepositInfo getDeposit_info() {
            return deposit_info;
        }

        public void setDeposit_info(DepositInfo deposit_info) {
            this.deposit_info = deposit_info;
        }

        public ProcurementInfo getPaycredence_info() {
            return paycredence_info;
        }

        public void setPaycredence_info(ProcurementInfo paycredence_info) {
            this.paycredence_info = paycredence_info;
        }

        public ProcurementInfo getProcedures_info() {
            return procedures_info;
        }

        public void setProcedures_info(ProcurementInfo procedures_info) {
            this.procedures_info = procedures_info;
        }

        public ProcurementInfo getProcurement_info() {
            return procurement_info;
        }

        public void setProcurement_info(ProcurementInfo procurement_info) {
            this.procurement_info = procurement_info;
        }

        /**
         * paycredence_info, procedures_info and procurement_info all use the ProcurementInfo shape
         * of status, status_name and images, while the deposit section has its own DepositInfo
         * type.
         */
        private DepositInfo deposit_info;
        private ProcurementInfo paycredence_info;
        private ProcurementInfo procedures_info;
        private ProcurementInfo procurement_info;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getDdb_number() {
            return ddb_number;
        }

        public void setDdb_number(String ddb_number) {
            this.ddb_number = ddb_number;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public String getContract_money() {
            return contract_money;
        }

        public void setContract_money(String contract_money) {
            this.contract_money = contract_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getDeposit_money() {
            return deposit_money;
        }

        public void setDeposit_money(String deposit_money) {
            this.deposit_money = deposit_money;
        }

        public String getDeposit_rate() {
            return deposit_rate;
        }

        public void setDeposit_rate(String deposit_rate) {
            this.deposit_rate = deposit_rate;
        }

        public String getTotal_need() {
            return total_need;
        }

        public void setTotal_need(String total_need) {
            this.total_need = total_need;
        }
    }

    /**
     * Section shape shared by three OrderDetail fields: a numeric status, its display name and the
     * attached images.
     */
    public class ProcurementInfo implements Serializable {
        /**
         * The only int among these status fields, so it reads 0 when never set, while the String
         * fields stay null.
         */
        private int status;
        private String status_name;
        /**
         * Has no access modifier, so code in this package can read it directly as well as through
         * getInfo.
         */
        ArrayList<ImageAtt> info;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public ArrayList<ImageAtt> getInfo() {
            return info;
        }

        public void setInfo(ArrayList<ImageAtt> info) {
            this.info = info;
        }
    }

    /**
     * One attachment, an id plus an image URL string, used both by section image lists and by
     * single payments.
     */
    public class ImageAtt implements Serializable {
        private String attach_id;
        private String imgurl;

        public String getAttach_id() {
            return attach_id;
        }

        public void setAttach_id(String attach_id) {
            this.attach_id = attach_id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }

    /**
     * Deposit section: a status name plus one PayInfo entry per payment.
     */
    public class DepositInfo implements Serializable {
        private String status_name;
        private ArrayList<PayInfo> des_info;

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public ArrayList<PayInfo> getDes_info() {
            return des_info;
        }

        public void setDes_info(ArrayList<PayInfo> des_info) {
            this.des_info = des_info;
        }
    }

    /**
     * One payment record; amounts, dates and account data are strings, and info holds the images
     * attached to this payment alone.
     */
    public class PayInfo implements Serializable {
        private String pay_num;
        private String pay_date;
        private String pay_amount;
        private String account_num;
        private String account_name;
        private String remark;
        private ArrayList<ImageAtt> info;

        public String getPay_num() {
            return pay_num;
        }

        public void setPay_num(String pay_num) {
            this.pay_num = pay_num;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getAccount_num() {
            return account_num;
        }

        public void setAccount_num(String account_num) {
            this.account_num = account_num;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ArrayList<ImageAtt> getInfo() {
            return info;
        }

        public void setInfo(ArrayList<ImageAtt> info) {
            this.info = info;
        }
    }
}

/*
 * Holds the detail of one settlement bill: an AppleSettlement with identifiers, parties, amounts,
 * rates, account details and status, plus a list of CarInfoDetail rows for the vehicles in that
 * bill. Both are non-static inner classes, so an AppleSettlement needs a ModelSettlementDetail to
 * be created, and each CarInfoDetail needs an AppleSettlement. All amounts, rates, times and day
 * counts are held as text. Nothing here derives one value from another: totals, interest and
 * settled amounts are stored exactly as set.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelSettlementDetail extends ModelBasic {

	/**
	 * A single object, not a list. It is null until setData runs, and after that getData returns
	 * the same instance.
	 */
	private AppleSettlement data;

	public AppleSettlement getData() {
		return data;
	}

	public void setData(AppleSettlement data) {
		this.data = data;
	}

	public class AppleSettlement {
		/**
		 * id is an int while order_id and borrow_uid are text, and an unset id reads as 0.
		 */
		private int id;// 编号
		private String borrow_uid;// 借款人id
		/**
		 * The bill, settled and capital amounts in this class are independent strings. For
		 * example, final_money is not computed from captial_money plus captial_interest_amount, so
		 * any such relation has to be checked by whoever fills the object.
		 */
		private String bill_money;// 账单金额
		private String order_id;// 订单id
		/**
		 * The numeric status and status_name are set separately and nothing keeps them consistent.
		 * A screen that shows one while branching on the other therefore relies on both being set
		 * together.
		 */
		private int status;// 状态
		private String status_name;// 状态名称
		private String captial_id;// 出资人id
		private String captial_money;// 出资金额
		private String captial_account;// 出资人账户
		private String captial_account_name;// 开户名
		private String captial_account_nun;// 银行名称
		private String captial_interest_amount;// 利息收益
		private String cmt_bill_money;// 委托人的账单金额
		private String cmt_money;// 委托人结算的实际金额
		private String final_money;// 出资人结算的实际金额
		private String finish_time;// 仓库交车时间
		private String repayment_time;// 出资人账单还款时间
		private String transport_name;// 平台物流公司名称
		private String transport_price;// 物流公司运费
		private String entrustment_name;// 委托人名称
		private String sufferentrustment_name;// 被委托人名称or出资人名称
		private String order_number;// 订单编码
		private String state_amount;// 短期额度费率
		private String state_dis_amount;// 短期额度费率
		private String bill_number;// 账单编号
		private String account_name;// 收款人户名
		private String account_bank;// 收款人开户行
		private String account_num;// 收款人账号
		/**
		 * An unset value stays 0, outside both listed codes. A check written as != 2 would
		 * therefore count it as transferred, while a check written as == 1 would not.
		 */
		private int captial_money_status;// 出资人是否出款（1已转账，2待转账）

		/**
		 * Like the other amounts, these are text. caution_amount is stored as received and is not
		 * derived from caution_rate.
		 */
		private String caution_amount;// 授权额度冷冻金额
		private String caution_rate;// 总额度冻结费率
		private String points_money;// 积分

		/**
		 * No codes are defined in this class, and an unset value reads as 0.
		 */
		private int js_type;// 结算类型

		public String getPoints_money() {
			return points_money;
		}

		public void setPoints_money(String points_money) {
			this.points_money = points_money;
		}

		/**
		 * Declared among the methods but still an ordinary instance field, set to null at
		 * construction. getCarinfo returns null until setCarinfo runs, so callers must check
		 * before iterating.
		 */
		private ArrayList<CarInfoDetail> carinfo = null;

		public String getAccount_name() {
			return account_name;
		}

		public void setAccount_name(String account_name) {
			this.account_name = account_name;
		}

		public String getAccount_bank() {
			return account_bank;
		}

		public void setAccount_bank(String account_bank) {
			this.account_bank = account_bank;
		}

		public String getAccount_num() {
			return account_num;
		}

		public void setAccount_num(String account_num) {
			this.account_num = account_num;
		}

		public String getCaptial_id() {
			return captial_id;
		}

		public void setCaptial_id(String captial_id) {
			this.captial_id = captial_id;
		}

		public String getBorrow_uid() {
			return borrow_uid;
		}

		public void setBorrow_uid(String borrow_uid) {
			this.borrow_uid = borrow_uid;
		}

		public String getFinal_money() {
			return final_money;
		}

		public void setFinal_money(String final_money) {
			this.final_money = final_money;
		}

		public String getCaptial_interest_amount() {
			return captial_interest_amount;
		}

		public void setCaptial_interest_amount(String captial_interest_amount) {
			this.captial_interest_amount = captial_interest_amount;
		}

		public String getCmt_bill_money() {
			return cmt_bill_money;
		}

		public void setCmt_bill_money(String cmt_bill_money) {
			this.cmt_bill_money = cmt_bill_money;
		}

		public String getCmt_money() {
			return cmt_money;
		}

		public void setCmt_money(String cmt_money) {
			this.cmt_money = cmt_money;
		}

		public String getCaptial_money() {
			return captial_money;
		}

		public void setCaptial_money(String captial_money) {
			this.captial_money = captial_money;
		}

		public int getCaptial_money_status() {
			return captial_money_status;
		}

		public void setCaptial_money_status(int captial_money_status) {
			this.captial_money_status = captial_money_status;
		}

		public int getJs_type() {
			return js_type;
		}

		public void setJs_type(int js_type) {
			this.js_type = js_type;
		}

		public String getCaution_amount() {
			return caution_amount;
		}

		public void setCaution_amount(String caution_amount) {
			this.caution_amount = caution_amount;
		}

		public String getCaution_rate() {
			return caution_rate;
		}

		public void setCaution_rate(String caution_rate) {
			this.caution_rate = caution_rate;
		}

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getEntrustment_name() {
			return entrustment_name;
		}

		public void setEntrustment_name(String entrustment_name) {
			this.entrustment_name = entrustment_name;
		}

		public String getSufferentrustment_name() {
			return sufferentrustment_name;
		}

		public void setSufferentrustment_name(String sufferentrustment_name) {
			this.sufferentrustment_name = sufferentrustment_name;
		}

		public String getTransport_price() {
			return transport_price;
		}

		public void setTransport_price(String transport_price) {
			this.transport_price = transport_price;
		}

		public String getFinish_time() {
			return finish_time;
		}

		public void setFinish_time(String finish_time) {
			this.finish_time = finish_time;
		}

		public String getTransport_name() {
			return transport_name;
		}

		public void setTransport_name(String transport_name) {
			this.transport_name = transport_name;
		}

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

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getBill_number() {
			return bill_number;
		}

		public void setBill_number(String bill_number) {
			this.bill_number = bill_number;
		}

		public String getRepayment_time() {
			return repayment_time;
		}

		public void setRepayment_time(String repayment_time) {
			this.repayment_time = repayment_time;
		}

		public String getOrder_number() {
			return order_number;
		}

		public void setOrder_number(String order_number) {
			this.order_number = order_number;
		}

		public String getState_amount() {
			return state_amount;
		}

		public void setState_amount(String state_amount) {
			this.state_amount = state_amount;
		}

		public String getState_dis_amount() {
			return state_dis_amount;
		}

		public void setState_dis_amount(String state_dis_amount) {
			this.state_dis_amount = state_dis_amount;
		}

		public String getBill_money() {
			return bill_money;
		}

		public void setBill_money(String bill_money) {
			this.bill_money = bill_money;
		}

		public String getCaptial_account() {
			return captial_account;
		}

		public void setCaptial_account(String captial_account) {
			this.captial_account = captial_account;
		}

		public String getCaptial_account_name() {
			return captial_account_name;
		}

		public void setCaptial_account_name(String captial_account_name) {
			this.captial_account_name = captial_account_name;
		}

		public String getCaptial_account_nun() {
			return captial_account_nun;
		}

		public void setCaptial_account_nun(String captial_account_nun) {
			this.captial_account_nun = captial_account_nun;
		}

		public ArrayList<CarInfoDetail> getCarinfo() {
			return carinfo;
		}

		public void setCarinfo(ArrayList<CarInfoDetail> carinfo) {
			this.carinfo = carinfo;
		}

		/**
		 * Each row is an inner object of one AppleSettlement and keeps a reference to it, so rows
		 * cannot be created without an AppleSettlement instance.
		 */
		public class CarInfoDetail implements Serializable {
			// 车的详情
			private int id;// 车编号
			private String name;// 品牌车系车型
			private String color_appearance;// 颜色外观
			private String color_interior;// 颜色内饰
			private String frame_number;// 车架号
			/**
			 * Per-vehicle amounts are stored as text and are independent of one another. For
			 * instance, total is not recomputed from money, day and bill_rate: a row keeps
			 * whatever total it was given, whatever its money and rate.
			 */
			private String singal_money;// 订单单车总金额
			/**
			 * Day counts, here and in overdue_days, are also text, so comparisons need parsing
			 * first. As strings, "10" sorts before "9".
			 */
			private String day;// 天数
			private String bill_rate;// 账单费率
			private String money;// 单车的配资金额
			private String overdue;// 逾期费率
			private String total;// 结算金额
			/**
			 * store_price and service_total share the same comment text but are separate fields
			 * with separate accessors, so setting one never changes the other.
			 */
			private String store_price;//归还金额
			private String service_price;//车服务费
			private String service_total;//归还金额
			private String overdue_days;//逾期 天数
			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getColor_appearance() {
				return color_appearance;
			}

			public void setColor_appearance(String color_appearance) {
				this.color_appearance = color_appearance;
			}

			public String getColor_interior() {
				return color_interior;
			}

			public void setColor_interior(String color_interior) {
				this.color_interior = color_interior;
			}

			public String getFrame_number() {
				return frame_number;
			}

			public void setFrame_number(String frame_number) {
				this.frame_number = frame_number;
			}

			public String getSingal_money() {
				return singal_money;
			}

			public void setSingal_money(String singal_money) {
				this.singal_money = singal_money;
			}

			public String getDay() {
				return day;
			}

			public void setDay(String day) {
				this.day = day;
			}

			public String getBill_rate() {
				return bill_rate;
			}

			public void setBill_rate(String bill_rate) {
				this.bill_rate = bill_rate;
			}

			public String getMoney() {
				return money;
			}

			public void setMoney(String money) {
				this.money = money;
			}

			public String getOverdue() {
				return overdue;
			}

			public void setOverdue(String overdue) {
				this.overdue = overdue;
			}

			public String getTotal() {
				return total;
			}

			public void setTotal(String total) {
				this.total = total;
			}

			public String getStore_price() {
				return store_price;
			}

			public void setStore_price(String store_price) {
				this.store_price = store_price;
			}

			public String getService_price() {
				return service_price;
			}

			public void setService_price(String service_price) {
				this.service_price = service_price;
			}

			public String getService_total() {
				return service_total;
			}

			public void setService_total(String service_total) {
				this.service_total = service_total;
			}

			public String getOverdue_days() {
				return overdue_days;
			}

			public void setOverdue_days(String overdue_days) {
				this.overdue_days = overdue_days;
			}

		

		}

	}

}

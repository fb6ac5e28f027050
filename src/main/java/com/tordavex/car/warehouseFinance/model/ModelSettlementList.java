/*
 * Holds a list of settlement bill summaries, each giving the bill's id and number, a car count, a
 * total, a status, a vehicle description, type codes and an applicant name. SettlementList is a
 * static nested Serializable class, so rows can be created and serialized without any
 * ModelSettlementList instance. Nothing here filters the list by statements_type or checks status
 * against status_name.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelSettlementList extends ModelBasic {

	/**
	 * Null until setData runs. The given list is kept by reference.
	 */
	private ArrayList<SettlementList> data;

	public ArrayList<SettlementList> getData() {
		return data;
	}

	public void setData(ArrayList<SettlementList> data) {
		this.data = data;
	}

	public static class SettlementList implements Serializable {

		/**
		 * id is an int and reads 0 when unset, while bill_number is text.
		 */
		private int id;// 结算账单ID
		private String bill_number;// 账单编号
		/**
		 * Unlike car_num in ModelOrderSignature.CarInfo, this count is text, so adding counts
		 * across rows needs parsing: "2" + "3" as strings gives "23", not 5.
		 */
		private String car_num;// 车数
		private String bill_money;// 总金额
		private int status;// 状态
		private String status_name;// 状态名称
		private String car_name;// 品牌车系车型
		private String freme_number;// 车架号
		private String ctime;// 账单产生时间
		private String order_id;// 类型id
		private int js_type;// 结算类型
		private String borrow_uid;// 借款人ID
		/**
		 * An unset type reads as 0, which is neither listed code, so code that splits bills
		 * between the two kinds must decide where such rows go.
		 */
		private int statements_type;// 账单类型 1 委托人结算时使用 2 出资人结算时使用
		/**
		 * Uses the same two codes as AppleSettlement.captial_money_status, and an unset value
		 * reads as 0.
		 */
		private int captial_money_status;// 出资人是否出款（1已转账，2待转账）
		private String apply_uname;// 申请公司名称

		public String getApply_uname() {
			return apply_uname;
		}

		public void setApply_uname(String apply_uname) {
			this.apply_uname = apply_uname;
		}

		public int getCaptial_money_status() {
			return captial_money_status;
		}

		public void setCaptial_money_status(int captial_money_status) {
			this.captial_money_status = captial_money_status;
		}

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public int getJs_type() {
			return js_type;
		}

		public void setJs_type(int js_type) {
			this.js_type = js_type;
		}

		public String getBorrow_uid() {
			return borrow_uid;
		}

		public void setBorrow_uid(String borrow_uid) {
			this.borrow_uid = borrow_uid;
		}

		public int getStatements_type() {
			return statements_type;
		}

		public void setStatements_type(int statements_type) {
			this.statements_type = statements_type;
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

		public String getCar_num() {
			return car_num;
		}

		public void setCar_num(String car_num) {
			this.car_num = car_num;
		}

		public String getBill_money() {
			return bill_money;
		}

		public void setBill_money(String bill_money) {
			this.bill_money = bill_money;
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

		public String getCar_name() {
			return car_name;
		}

		public void setCar_name(String car_name) {
			this.car_name = car_name;
		}

		public String getFreme_number() {
			return freme_number;
		}

		public void setFreme_number(String freme_number) {
			this.freme_number = freme_number;
		}

		public String getCtime() {
			return ctime;
		}

		public void setCtime(String ctime) {
			this.ctime = ctime;
		}

	}

}

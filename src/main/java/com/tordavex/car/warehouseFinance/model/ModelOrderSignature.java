/*
 * Holds a list of vehicle order rows on top of ModelBasic. Each CarInfo row describes one order
 * with numeric ids, text amounts and display text. CarInfo is a non-static inner class, so rows
 * are created through a ModelOrderSignature instance and keep a reference to it, and it does not
 * implement Serializable. The classes compute and check nothing: each setter stores its argument
 * as given.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

public class ModelOrderSignature extends ModelBasic {

	/**
	 * Null until setData is called. The list passed in is kept by reference, not copied.
	 */
	private ArrayList<CarInfo> data;

	public ArrayList<CarInfo> getData() {
		return data;
	}

	public void setData(ArrayList<CarInfo> data) {
		this.data = data;
	}

	public class CarInfo {

		/**
		 * order_id is an int while order_number is text, and an unset order_id reads as 0.
		 */
		private int order_id;// id
		private int car_num;// 车数量
		private String model_name;// 车型名称
		private String color_appearance;// 外饰颜色
		private String color_interior;// 内饰颜色
		private String vin;// VIN/车架号
		private String warehouse_name;// 仓库名称
		private String order_number;// 订单编号
		/**
		 * The amount is kept as text, so a sum over several rows needs each value parsed first.
		 */
		private String money;// 金额
		private String car_name;// 品牌车系车型
		/**
		 * An unset proc_id reads as 0, so 0 alone does not show whether a value was set.
		 */
		private int proc_id;// 待处理id
		private String signature;// 签名
		/**
		 * Any other value falls outside the two listed codes, including the default 0 when the
		 * field is never set.
		 */
		private int order_type;// 1正常车辆订单，3特价订单
		private String ctime;// 提交时间
		private String status_name;// 状态文案

		public int getOrder_type() {
			return order_type;
		}

		public void setOrder_type(int order_type) {
			this.order_type = order_type;
		}

		public String getStatus_name() {
			return status_name;
		}

		public void setStatus_name(String status_name) {
			this.status_name = status_name;
		}

		public int getOrder_id() {
			return order_id;
		}

		public void setOrder_id(int order_id) {
			this.order_id = order_id;
		}

		public int getCar_num() {
			return car_num;
		}

		public void setCar_num(int car_num) {
			this.car_num = car_num;
		}

		public String getModel_name() {
			return model_name;
		}

		public void setModel_name(String model_name) {
			this.model_name = model_name;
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

		public String getVin() {
			return vin;
		}

		public void setVin(String vin) {
			this.vin = vin;
		}

		public String getWarehouse_name() {
			return warehouse_name;
		}

		public void setWarehouse_name(String warehouse_name) {
			this.warehouse_name = warehouse_name;
		}

		public String getOrder_number() {
			return order_number;
		}

		public void setOrder_number(String order_number) {
			this.order_number = order_number;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public int getProc_id() {
			return proc_id;
		}

		public void setProc_id(int proc_id) {
			this.proc_id = proc_id;
		}

		public String getSignature() {
			return signature;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public String getCtime() {
			return ctime;
		}

		public void setCtime(String ctime) {
			this.ctime = ctime;
		}

		public String getCar_name() {
			return car_name;
		}

		public void setCar_name(String car_name) {
			this.car_name = car_name;
		}

	}
}

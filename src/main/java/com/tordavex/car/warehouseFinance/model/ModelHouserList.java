/*
 * Wraps a list of warehouse entries on top of the shared ModelBasic base. Each entry is a Houser,
 * a non-static inner class, so every Houser holds a hidden reference to the ModelHouserList that
 * created it and must be built through an outer instance. The classes only store and return
 * values. Nothing here validates codes, parses fees or times, or keeps entries in any order.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelHouserList extends ModelBasic {

	/**
	 * Null until setData is called. setData keeps the caller's list itself, not a copy, so later
	 * changes to that list show through getData.
	 */
	private ArrayList<Houser> data;

	public ArrayList<Houser> getData() {
		return data;
	}

	public void setData(ArrayList<Houser> data) {
		this.data = data;
	}

	/**
	 * Houser is Serializable but not static, so serializing one also writes its enclosing
	 * ModelHouserList, which must then be serializable as well.
	 */
	public class Houser implements Serializable {

		private String warehouse_id;// 仓库id
		private String warehouse_name;// 仓库名称
		private String phone;// 电话
		private int storage_type;// 仓储类型(1普通，2高级,3恒温,4恒湿)
		/**
		 * An unset value stays 0, which matches neither listed code, so a check for "not 1" also
		 * catches entries where the value never arrived.
		 */
		private int is_k_financial;// 是否开通金融 ，1开，2未开
		private String warehouse_address;// 所在地址
		/**
		 * Fees are kept as text, so any arithmetic must parse them first, and a null or
		 * non-numeric value would fail at that step.
		 */
		private String service_fee;// 服务费
		private String storage_fee;// 仓储费
		private String area_id;// 地区ID
		/**
		 * With the zero-padded HH:mm form, plain string comparison orders times correctly, for
		 * example "08:30" sorts before "17:00", but only while both values keep two-digit hours.
		 */
		private String use_start_time;// 可以用时间段开始时间 格式:00:00
		private String use_end_time;// 可以用时间段结束时间 格式:00:00
		private String ctime;// 创建时间
		private int recommend;// 是否推荐
		private String opt_uid;// 操作人员的ID
		/**
		 * Starts at -1 rather than the int default 0, so an entry whose select was never set can
		 * be told apart from one set to 0.
		 */
		private int select = -1;

	

		public String getWarehouse_id() {
			return warehouse_id;
		}

		public void setWarehouse_id(String warehouse_id) {
			this.warehouse_id = warehouse_id;
		}

		public String getWarehouse_name() {
			return warehouse_name;
		}

		public void setWarehouse_name(String warehouse_name) {
			this.warehouse_name = warehouse_name;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public int getStorage_type() {
			return storage_type;
		}

		public void setStorage_type(int storage_type) {
			this.storage_type = storage_type;
		}

		public int getIs_k_financial() {
			return is_k_financial;
		}

		public void setIs_k_financial(int is_k_financial) {
			this.is_k_financial = is_k_financial;
		}

		public String getWarehouse_address() {
			return warehouse_address;
		}

		public void setWarehouse_address(String warehouse_address) {
			this.warehouse_address = warehouse_address;
		}

		public String getService_fee() {
			return service_fee;
		}

		public void setService_fee(String service_fee) {
			this.service_fee = service_fee;
		}

		public String getStorage_fee() {
			return storage_fee;
		}

		public void setStorage_fee(String storage_fee) {
			this.storage_fee = storage_fee;
		}

		public String getArea_id() {
			return area_id;
		}

		public void setArea_id(String area_id) {
			this.area_id = area_id;
		}

		public String getUse_start_time() {
			return use_start_time;
		}

		public void setUse_start_time(String use_start_time) {
			this.use_start_time = use_start_time;
		}

		public String getUse_end_time() {
			return use_end_time;
		}

		public void setUse_end_time(String use_end_time) {
			this.use_end_time = use_end_time;
		}

		public String getCtime() {
			return ctime;
		}

		public void setCtime(String ctime) {
			this.ctime = ctime;
		}

		public int getRecommend() {
			return recommend;
		}

		public void setRecommend(int recommend) {
			this.recommend = recommend;
		}

		public String getOpt_uid() {
			return opt_uid;
		}

		public void setOpt_uid(String opt_uid) {
			this.opt_uid = opt_uid;
		}

		public int getSelect() {
			return select;
		}

		public void setSelect(int select) {
			this.select = select;
		}

	}
}

/*
 * Holds a list of attached photos on top of ModelBasic, each with an id, a link, a text field and
 * a type code. The carPhoto entries are non-static inner objects and do not implement
 * Serializable, unlike the entries in several sibling models.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

public class ModelLookPhoto extends ModelBasic {

	private ArrayList<carPhoto> data;

	public ArrayList<carPhoto> getData() {
		return data;
	}

	public void setData(ArrayList<carPhoto> data) {
		this.data = data;
	}

	public class carPhoto {

		private int attach_id;// id
		private String attach_url;// 图片连接
		private String attach_text;// 调试信息
		/**
		 * An unset type stays 0, which is outside the listed codes.
		 */
		private int attach_type; //1车身外观，2发票，3车身全景照片，  

		public int getAttach_type() {
			return attach_type;
		}

		public void setAttach_type(int attach_type) {
			this.attach_type = attach_type;
		}

		public int getAttach_id() {
			return attach_id;
		}

		public void setAttach_id(int attach_id) {
			this.attach_id = attach_id;
		}

		public String getAttach_url() {
			return attach_url;
		}

		public void setAttach_url(String attach_url) {
			this.attach_url = attach_url;
		}

		public String getAttach_text() {
			return attach_text;
		}

		public void setAttach_text(String attach_text) {
			this.attach_text = attach_text;
		}

	}

}

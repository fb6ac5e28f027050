/*
 * Holds one order's tracking history: a CarTrack with the order number and a list of TrackInfo
 * steps, each a status text and a time. CarTrack is a static nested class and can be created
 * without an outer instance. TrackInfo is an inner class of CarTrack, so it needs a CarTrack to be
 * built.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelOrderTrack extends ModelBasic {

	private CarTrack data;
	
	public CarTrack getData() {
		return data;
	}

	public void setData(CarTrack data) {
		this.data = data;
	}

	public static class CarTrack implements Serializable {
		private String order_number;// 订单编号
		
		/**
		 * Explicitly null, so getFollow returns null until setFollow runs, and callers must check
		 * before iterating.
		 */
		private ArrayList<TrackInfo> follow = null;
		public String getOrder_number() {
			return order_number;
		}
		public void setOrder_number(String order_number) {
			this.order_number = order_number;
		}
		public ArrayList<TrackInfo> getFollow() {
			return follow;
		}
		public void setFollow(ArrayList<TrackInfo> follow) {
			this.follow = follow;
		}

		public class TrackInfo {
			private String status_text;// 状态文案
			private String ctime;// 时间

			public String getCtime() {
				return ctime;
			}

			public void setCtime(String ctime) {
				this.ctime = ctime;
			}

			public String getStatus_text() {
				return status_text;
			}

			public void setStatus_text(String status_text) {
				this.status_text = status_text;
			}

		}

	}

}

/*
 * Holds a list of payment records, each with ids, an amount, account details, a date and an array
 * of links. RefundItem is a Serializable inner class, so each item keeps a reference to its
 * enclosing ModelRefundList.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelRefundList extends ModelBasic {

	private ArrayList<RefundItem> data;

	public ArrayList<RefundItem> getData() {
		return data;
	}

	public void setData(ArrayList<RefundItem> data) {
		this.data = data;
	}

	public class RefundItem implements Serializable {

		/**
		 * All values are kept as text, including the amount and the date, and nothing here parses
		 * or checks them.
		 */
		private String payment_id;
		private String payment_amount;
		private String payment_num;
		private String bank_num;
		private String account_name;
		private String payment_date;

		/**
		 * Null until set. getPay_url returns the same array the setter stored, so writing into the
		 * returned array changes this item's data.
		 */
		private String[] pay_url;


		public String[] getPay_url() {
			return pay_url;
		}

		public void setPay_url(String[] pay_url) {
			this.pay_url = pay_url;
		}

		public String getPayment_id() {
			return payment_id;
		}

		public void setPayment_id(String payment_id) {
			this.payment_id = payment_id;
		}

		public String getPayment_amount() {
			return payment_amount;
		}

		public void setPayment_amount(String payment_amount) {
			this.payment_amount = payment_amount;
		}

		public String getPayment_num() {
			return payment_num;
		}

		public void setPayment_num(String payment_num) {
			this.payment_num = payment_num;
		}

		public String getBank_num() {
			return bank_num;
		}

		public void setBank_num(String bank_num) {
			this.bank_num = bank_num;
		}

		public String getAccount_name() {
			return account_name;
		}

		public void setAccount_name(String account_name) {
			this.account_name = account_name;
		}

		public String getPayment_date() {
			return payment_date;
		}

		public void setPayment_date(String payment_date) {
			this.payment_date = payment_date;
		}

	}
}

/*
 * Carries a single bank-account record, not a list: an account number and an account name.
 * NearBank is a Serializable inner class, so each instance keeps a reference to its enclosing
 * ModelNearBank.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;

public class ModelNearBank extends ModelBasic {

	private NearBank data;

	public NearBank getData() {
		return data;
	}

	public void setData(NearBank data) {
		this.data = data;
	}

	public class NearBank implements Serializable {

		private String bank_num;// 银行帐号
		private String account_name;// 帐号名称
		
		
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
		

	}
}

/*
 * Gathers, in one object on top of ModelBasic, parts held by several other model classes together
 * with a few plain strings, so they can be passed around as a unit. It only stores references.
 * Nothing here copies, validates or links the parts to one another.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModelSaveWare extends ModelBasic {

	private ArrayList<ModelCarItem> carList;// 车列表
	private ModelAccount.Account account;// 帐户
	private String money;// 金额
	private String bankCardId;// 银行卡id
	private String bankCardName;// 银行卡名字
	private ModelCommon.CommonData data;//公共部分数据
	/**
	 * Houser is a non-static inner class, so holding it here also keeps its whole enclosing
	 * ModelHouserList reachable.
	 */
	private ModelHouserList.Houser currentHouser;// 当前选择仓库
	/**
	 * A CopyOnWriteArrayList copies its backing array on each change. Iterating it therefore never
	 * throws ConcurrentModificationException, even while another thread adds or removes uploads,
	 * and each iteration sees the list as it was when that iteration began.
	 */
	private CopyOnWriteArrayList<ModelUploadImage> interestinfo;//权益人资料
	private ModelCapital.Capital capital;//首款帐户信息
	
	public ModelCapital.Capital getCapital() {
		return capital;
	}
	public void setCapital(ModelCapital.Capital capital) {
		this.capital = capital;
	}
	public CopyOnWriteArrayList<ModelUploadImage> getInterestinfo() {
		return interestinfo;
	}
	public void setInterestinfo(CopyOnWriteArrayList<ModelUploadImage> interestinfo) {
		this.interestinfo = interestinfo;
	}
	public ModelCommon.CommonData getData() {
		return data;
	}
	public void setData(ModelCommon.CommonData data) {
		this.data = data;
	}
	public String getBankCardName() {
		return bankCardName;
	}
	public void setBankCardName(String bankCardName) {
		this.bankCardName = bankCardName;
	}
	public String getBankCardId() {
		return bankCardId;
	}
	public void setBankCardId(String bankCardId) {
		this.bankCardId = bankCardId;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public ModelAccount.Account getAccount() {
		return account;
	}
	public void setAccount(ModelAccount.Account account) {
		this.account = account;
	}
	public ArrayList<ModelCarItem> getCarList() {
		return carList;
	}
	public void setCarList(ArrayList<ModelCarItem> carList) {
		this.carList = carList;
	}
	public ModelHouserList.Houser getCurrentHouser() {
		return currentHouser;
	}
	public void setCurrentHouser(ModelHouserList.Houser currentHouser) {
		this.currentHouser = currentHouser;
	}
	
	
	
	
}

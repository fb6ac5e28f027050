package com.tordavex.car.unit;

import com.tordavex.car.base.Quareto;

/**
 * @Description:交易类帮助类
 */
public class TransactionHelp {


    /**
     *判断当前订单是不是用户自己的订单
     * @param customerId
     * @param saleId
     * @return
     */
    public static boolean currOderIsUser(String customerId,String saleId){
        // False when either id is empty or the user's is_sign is anything but 1. True only when
        // the user's company id equals the customer or the sale id.
        if(StringUtil.isEmpty(customerId)||StringUtil.isEmpty(saleId)||Quareto.getMy().getIs_sign()!=1){
            return false;
        }
        if(Quareto.getMy().getCompany_id().equals(customerId) || Quareto.getMy().getCompany_id().equals(saleId)){
            return  true;
        }
        return false;
    }
}

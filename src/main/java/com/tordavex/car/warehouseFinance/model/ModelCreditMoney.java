package com.tordavex.car.warehouseFinance.model;

/**
 * 剩余授信额度 (kapi/Order/creditMoney): the same reply as the order-finance one, so it takes
 * its fields and CreditMoney from there.
 */
public class ModelCreditMoney extends com.tordavex.car.orderFinance.model.ModelCreditMoney {
}

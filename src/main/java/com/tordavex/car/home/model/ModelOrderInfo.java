/*
 * Carries six int counters, split into two groups by the prefixes dorder and korder. Each group
 * has an apply count, a wait_extension count and an extension count. The class has no superclass
 * besides Object and no Serializable marker. Every accessor reads or writes one field.
 */
package com.tordavex.car.home.model;

/**
 *         订单消息红点model
 */

public class ModelOrderInfo  {


    /**
     * dorder_apply_count : 0
     * dorder_wait_extension_count : 0
     * dorder_extension_count : 0
     * korder_apply_count : 0
     * korder_wait_extension_count : 0
     * korder_extension_count : 0
     */

    private int dorder_apply_count;
    /**
     * Every counter is a primitive int, so a count that was never set reads 0 and cannot be told
     * apart from a real zero.
     */
    private int dorder_wait_extension_count;
    private int dorder_extension_count;
    /**
     * The korder fields repeat the three dorder fields in the same order. Nothing links the two
     * groups, so each counter is set and read on its own.
     */
    private int korder_apply_count;
    private int korder_wait_extension_count;
    private int korder_extension_count;

    public int getDorder_apply_count() {
        return dorder_apply_count;
    }

    public void setDorder_apply_count(int dorder_apply_count) {
        this.dorder_apply_count = dorder_apply_count;
    }

    public int getDorder_wait_extension_count() {
        return dorder_wait_extension_count;
    }

    public void setDorder_wait_extension_count(int dorder_wait_extension_count) {
        this.dorder_wait_extension_count = dorder_wait_extension_count;
    }

    public int getDorder_extension_count() {
        return dorder_extension_count;
    }

    public void setDorder_extension_count(int dorder_extension_count) {
        this.dorder_extension_count = dorder_extension_count;
    }

    public int getKorder_apply_count() {
        return korder_apply_count;
    }

    public void setKorder_apply_count(int korder_apply_count) {
        this.korder_apply_count = korder_apply_count;
    }

    public int getKorder_wait_extension_count() {
        return korder_wait_extension_count;
    }

    public void setKorder_wait_extension_count(int korder_wait_extension_count) {
        this.korder_wait_extension_count = korder_wait_extension_count;
    }

    public int getKorder_extension_count() {
        return korder_extension_count;
    }

    public void setKorder_extension_count(int korder_extension_count) {
        this.korder_extension_count = korder_extension_count;
    }
}

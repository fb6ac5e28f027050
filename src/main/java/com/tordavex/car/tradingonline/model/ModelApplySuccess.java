/*
 * Holds the result of an application in one nested data object with an id and an ol_number, both
 * strings and null until set.
 */
package com.tordavex.car.tradingonline.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;

/**
 * 申请成功
 */
public class ModelApplySuccess extends ModelBasic {
    private ApplySuccess data;

    public ApplySuccess getData() {
        return data;
    }

    public void setData(ApplySuccess data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance keeps a hidden reference to an enclosing model and
     * must be created through one (model.new ApplySuccess()).
     */
    public class ApplySuccess implements Serializable {
        private String id;
        private String ol_number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOl_number() {
            return ol_number;
        }

        public void setOl_number(String ol_number) {
            this.ol_number = ol_number;
        }
    }
}

package com.tordavex.car.car.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;

/**
 * 定金设置
 */
public class ModelDeposit extends ModelBasic {
    private Deposit data;

    public Deposit getData() {
        return data;
    }

    public void setData(Deposit data) {
        this.data = data;
    }

    public static class Deposit implements Serializable {
        private String price;
        private String d_price;
        private int minimum;
        private int maximum;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getD_price() {
            return d_price;
        }

        public void setD_price(String d_price) {
            this.d_price = d_price;
        }

        public int getMinimum() {
            return minimum;
        }

        public void setMinimum(int minimum) {
            this.minimum = minimum;
        }

        public int getMaximum() {
            return maximum;
        }

        public void setMaximum(int maximum) {
            this.maximum = maximum;
        }
    }
}

package com.tordavex.car.wallet.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 热门搜索/搜索历史
 */
public class ModelHotSearch extends ModelBasic {
    private ArrayList<HotSearch> data;

    public ArrayList<HotSearch> getData() {
        return data;
    }

    public void setData(ArrayList<HotSearch> data) {
        this.data = data;
    }

    public static class HotSearch implements Serializable {
        private String key;
        private int status;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

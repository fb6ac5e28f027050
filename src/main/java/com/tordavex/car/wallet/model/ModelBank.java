package com.tordavex.car.wallet.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 银行列表，按首字母分组
 */
public class ModelBank extends ModelBasic {
    private ArrayList<BankLetter> data;

    public ArrayList<BankLetter> getData() {
        return data;
    }

    public void setData(ArrayList<BankLetter> data) {
        this.data = data;
    }

    public static class BankLetter implements Serializable {
        private ArrayList<BankItem> list;
        private String initial;

        public ArrayList<BankItem> getList() {
            return list;
        }

        public void setList(ArrayList<BankItem> list) {
            this.list = list;
        }

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }
    }

    public static class BankItem implements Serializable {
        private String name;
        private String id;
        private String initial;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }
    }
}

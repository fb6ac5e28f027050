package com.tordavex.car.authentication.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 银行列表(Userwallet/banklist)，按首字母分组
 */
public class BankBrandCar extends ModelBasic {
    private ArrayList<BankName> data;

    public ArrayList<BankName> getData() {
        return data;
    }

    public void setData(ArrayList<BankName> data) {
        this.data = data;
    }

    public static class BankName implements Serializable {
        private List<BankNameDetail> list;
        private String initial;

        public static class BankNameDetail implements Serializable {
            private String name;
            private String id;
            private String letter;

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

            public String getLetter() {
                return letter;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }
        }

        public List<BankNameDetail> getList() {
            return list;
        }

        public void setList(List<BankNameDetail> list) {
            this.list = list;
        }

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }
    }
}

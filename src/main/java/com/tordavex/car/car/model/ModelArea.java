package com.tordavex.car.car.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省市列表
 */
public class ModelArea extends ModelBasic {
    private ArrayList<Privence> data;

    public ArrayList<Privence> getData() {
        return data;
    }

    public void setData(ArrayList<Privence> data) {
        this.data = data;
    }

    public static class Privence implements Serializable {
        private String name;
        private ArrayList<City> citys;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<City> getCitys() {
            return citys;
        }

        public void setCitys(ArrayList<City> citys) {
            this.citys = citys;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class City implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

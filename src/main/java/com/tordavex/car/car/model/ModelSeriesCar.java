package com.tordavex.car.car.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车系列表：按分类(厂商)分组的车系
 */
public class ModelSeriesCar extends ModelBasic {
    private ArrayList<SeriesCar> data;

    public ArrayList<SeriesCar> getData() {
        return data;
    }

    public void setData(ArrayList<SeriesCar> data) {
        this.data = data;
    }

    public static class SeriesCar implements Serializable {
        private ArrayList<Series> series;
        private String name;

        public ArrayList<Series> getSeries() {
            return series;
        }

        public void setSeries(ArrayList<Series> series) {
            this.series = series;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class Series implements Serializable {
        private String id;
        private String name;
        private String label;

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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}

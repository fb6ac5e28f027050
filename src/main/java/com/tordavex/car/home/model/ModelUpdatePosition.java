package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可分配的职位列表
 */
public class ModelUpdatePosition extends ModelBasic {
    private ArrayList<Job> data;

    public ArrayList<Job> getData() {
        return data;
    }

    public void setData(ArrayList<Job> data) {
        this.data = data;
    }

    public static class Job implements Serializable {
        private String name;
        private int position;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}

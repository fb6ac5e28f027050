package com.tordavex.car.carlocating.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发布寻车的基础数据：标签、区域、用车时间、提车时间等
 */
public class ModelPusblishCarTags extends ModelBasic {
    private PublishTags data;

    public PublishTags getData() {
        return data;
    }

    public void setData(PublishTags data) {
        this.data = data;
    }

    public static class PublishTags implements Serializable {
        private ArrayList<Category> category;
        private ArrayList<AreaList> area;
        private ArrayList<Time> time;
        private ArrayList<PickUpTime> pick_up_time;

        public ArrayList<Category> getCategory() {
            return category;
        }

        public void setCategory(ArrayList<Category> category) {
            this.category = category;
        }

        public ArrayList<AreaList> getArea() {
            return area;
        }

        public void setArea(ArrayList<AreaList> area) {
            this.area = area;
        }

        public ArrayList<Time> getTime() {
            return time;
        }

        public void setTime(ArrayList<Time> time) {
            this.time = time;
        }

        public ArrayList<PickUpTime> getPick_up_time() {
            return pick_up_time;
        }

        public void setPick_up_time(ArrayList<PickUpTime> pick_up_time) {
            this.pick_up_time = pick_up_time;
        }
    }

    public static class AreaList implements Serializable {
        private ArrayList<Area> area_list;
        private String domand_name;
        private String domain_id;
        private int select;

        public ArrayList<Area> getArea_list() {
            return area_list;
        }

        public void setArea_list(ArrayList<Area> area_list) {
            this.area_list = area_list;
        }

        public String getDomand_name() {
            return domand_name;
        }

        public void setDomand_name(String domand_name) {
            this.domand_name = domand_name;
        }

        public String getDomain_id() {
            return domain_id;
        }

        public void setDomain_id(String domain_id) {
            this.domain_id = domain_id;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }

    public static class Area implements Serializable {
        private String area_id;
        private int select;
        private String title;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Category implements Serializable {
        private String title;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class Time implements Serializable {
        private String value;
        private int is_default;
        private String id;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class PickUpTime implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

/*
 * Holds the filter-tag payload of a locating list: ModelLocatingListTags extends ModelBasic with
 * one data slot of type LocatingListTags, which groups seven ArrayLists, one per entry class such
 * as AreaInfo, BrandInfo or ColorInfo. Each of those seven entry classes has a count and an int
 * select that starts at 0; six also carry a record String that starts as "ok", and four carry a
 * nameSelect String. count is an int in some classes and a String in others, so code that totals
 * or compares counts must treat each class by its own type. Every nested class is declared without
 * static, so each instance is tied to an enclosing ModelLocatingListTags and is created as
 * outer.new BrandInfo().
 */
package com.tordavex.car.carlocating.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Adds only the data slot to ModelBasic; getData returns null until setData is called.
 */
public class ModelLocatingListTags extends ModelBasic {

    /**
     * Stored by reference: setData keeps the object passed in, so the caller and this model share
     * it.
     */
    private LocatingListTags data;

    public LocatingListTags getData() {
        return data;
    }

    public void setData(LocatingListTags data) {
        this.data = data;
    }

    /**
     * An inner, non-static class: it keeps a hidden reference to the ModelLocatingListTags that
     * created it, so building one needs an outer instance, e.g. model.new LocatingListTags(), and
     * Java serialization of it also writes that outer object. ModelLocatingDetail.LocatingDetail,
     * being static, has no such tie.
     */
    public class LocatingListTags implements Serializable {
        /**
         * Each list is null until set, not empty, so iterate only after a null check; the getters
         * hand back the stored list itself, so adding or removing entries through them changes
         * this object.
         */
        private ArrayList<AreaInfo> area_info;
        private ArrayList<FindTypeInfo> find_type_info;
        private ArrayList<BrandInfo> brand_info;
        private ArrayList<SeriesInfo> series_info;
        private ArrayList<ModelTypeInfo> model_type_info;
        private ArrayList<ColorInfo> color_info;
        private ArrayList<ColorAppearanceInfo> color_appearance_info;

        public ArrayList<ColorAppearanceInfo> getColor_appearance_info() {
            return color_appearance_info;
        }

        public void setColor_appearance_info(ArrayList<ColorAppearanceInfo> color_appearance_info) {
            this.color_appearance_info = color_appearance_info;
        }

        public ArrayList<FindTypeInfo> getFind_type_info() {
            return find_type_info;
        }

        public void setFind_type_info(ArrayList<FindTypeInfo> find_type_info) {
            this.find_type_info = find_type_info;
        }

        public ArrayList<BrandInfo> getBrand_info() {
            return brand_info;
        }

        public void setBrand_info(ArrayList<BrandInfo> brand_info) {
            this.brand_info = brand_info;
        }

        public ArrayList<ModelTypeInfo> getModel_type_info() {
            return model_type_info;
        }

        public void setModel_type_info(ArrayList<ModelTypeInfo> model_type_info) {
            this.model_type_info = model_type_info;
        }

        public ArrayList<AreaInfo> getArea_info() {
            return area_info;
        }

        public void setArea_info(ArrayList<AreaInfo> area_info) {
            this.area_info = area_info;
        }

        public ArrayList<ColorInfo> getColor_info() {
            return color_info;
        }

        public void setColor_info(ArrayList<ColorInfo> color_info) {
            this.color_info = color_info;
        }

        public ArrayList<SeriesInfo> getSeries_info() {
            return series_info;
        }

        public void setSeries_info(ArrayList<SeriesInfo> series_info) {
            this.series_info = series_info;
        }
    }

    /**
     * Option entry pairing brand_id and brand_name with count, select and record; like every entry
     * class here it needs an enclosing ModelLocatingListTags to be constructed.
     */
    public class BrandInfo implements Serializable {
        private String brand_id;
        private String brand_name;
        /**
         * An int here, as in SeriesInfo, ModelTypeInfo, FindTypeInfo and ColorAppearanceInfo,
         * while AreaInfo, ColorInfo and ModelInfo keep count as a String; mixing them needs
         * Integer.parseInt, e.g. "7" becomes 7, and parseInt throws NumberFormatException on null
         * or non-digits.
         */
        private int count;

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        /**
         * Starts as "ok" for every instance made with new, because the initializer runs during
         * construction, and stays so until setRecord replaces it; declaring it after its accessors
         * has no effect in Java.
         */
        private String record = "ok";
        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        /**
         * Reads 0 until set; nothing here restricts which ints it may hold.
         */
        private int select;
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }
    }



    /**
     * Same shape as BrandInfo keyed by series_id, plus a nameSelect String.
     */
    public class SeriesInfo implements Serializable {
        private String series_id;
        private String series_name;
        private int count;
        private int select;
        /**
         * Starts as "ok" on construction, as in BrandInfo.
         */
        private String record = "ok";
        /**
         * A String kept beside the int select; it is null until set, and nothing here keeps the
         * two in step.
         */
        private String nameSelect;

        public String getNameSelect() {
            return nameSelect;
        }

        public void setNameSelect(String nameSelect) {
            this.nameSelect = nameSelect;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }
    }

    /**
     * Keyed by model_type with an int count; has record and select but no nameSelect.
     */
    public class ModelTypeInfo implements Serializable {
        private String model_type;
        private String model_type_name;
        private int count;
        private int select;

        private String record = "ok";
        public String getRecord() {
            return record;
        }
        public void setRecord(String record) {
            this.record = record;
        }
        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public String getModel_type_name() {
            return model_type_name;
        }

        public void setModel_type_name(String model_type_name) {
            this.model_type_name = model_type_name;
        }


    }


    /**
     * Keyed by register_area_id, with the same select, record and nameSelect trio as SeriesInfo.
     */
    public class AreaInfo implements Serializable {
        private String register_area_id;
        private String register_area_name;
        /**
         * A String in this class, unlike the int counts of BrandInfo or SeriesInfo, so numeric use
         * needs a null check and parsing first.
         */
        private String count;
        private int select;
        private String record = "ok";
        private String nameSelect;

        public String getNameSelect() {
            return nameSelect;
        }

        public void setNameSelect(String nameSelect) {
            this.nameSelect = nameSelect;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getRegister_area_id() {
            return register_area_id;
        }

        public void setRegister_area_id(String register_area_id) {
            this.register_area_id = register_area_id;
        }

        public String getRegister_area_name() {
            return register_area_name;
        }

        public void setRegister_area_name(String register_area_name) {
            this.register_area_name = register_area_name;
        }
    }
    /**
     * Keyed by find_type with an int count; its select, record and nameSelect fields are declared
     * below the first accessors, which does not change behaviour.
     */
    public class FindTypeInfo implements Serializable {
        private String find_type_name;
        private String find_type;
        private int count;

        public String getNameSelect() {
            return nameSelect;
        }

        public void setNameSelect(String nameSelect) {
            this.nameSelect = nameSelect;
        }

        private int select;
        /**
         * Starts as "ok" on construction, like the other record fields.
         */
        private String record = "ok";
        private String nameSelect;
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getFind_type_name() {
            return find_type_name;
        }

        public void setFind_type_name(String find_type_name) {
            this.find_type_name = find_type_name;
        }

        public String getFind_type() {
            return find_type;
        }

        public void setFind_type(String find_type) {
            this.find_type = find_type;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }
    }
    /**
     * Keyed by color_appearance with an int count, plus select, nameSelect and a record starting
     * as "ok".
     */
    public class ColorAppearanceInfo implements Serializable {
        private String color_appearance_name;
        private String color_appearance;
        private int count;
        private int select;
        private String nameSelect;
        private String record = "ok";

        public String getNameSelect() {
            return nameSelect;
        }

        public void setNameSelect(String nameSelect) {
            this.nameSelect = nameSelect;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getColor_appearance_name() {
            return color_appearance_name;
        }

        public void setColor_appearance_name(String color_appearance_name) {
            this.color_appearance_name = color_appearance_name;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public void setColor_appearance(String color_appearance) {
            this.color_appearance = color_appearance;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }
    }

    /**
     * The only list entry class without a record or nameSelect field; its count is a String and
     * its select an int starting at 0.
     */
    public class ColorInfo implements Serializable {
        /**
         * color_vale is the spelling used by the field, its getter and its setter alike, so a
         * rename must change all three together.
         */
        private String color_vale;
        private String color_appearance;
        private String count;
        private int select;

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public String getColor_vale() {
            return color_vale;
        }

        public void setColor_vale(String color_vale) {
            this.color_vale = color_vale;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public void setColor_appearance(String color_appearance) {
            this.color_appearance = color_appearance;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    //车型
    public class CarType implements Serializable {
        /**
         * type and val are free Strings with no check; both are null until set.
         */
        private String type;
        private String val;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Pairs model_id and car_name with model_price and count, all kept as Strings.
     */
    public class ModelInfo implements Serializable {
        private String model_id;
        private String car_name;
        /**
         * Text like the other prices here; parse it, after a null check, before any arithmetic.
         */
        private String model_price;

        private String count;

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
        }
    }

    /**
     * name and rule are plain Strings and select is an int that reads 0 until set.
     */
    public class OrderRule implements Serializable {
        private String name;
        private String rule;

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        /**
         * Declared between accessors; placement in the class body has no effect.
         */
        private int select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}

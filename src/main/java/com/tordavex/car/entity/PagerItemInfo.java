/*
 * Describes one module of a page with seven string fields and plain accessors. Its page_type is
 * stored on its own, and nothing here keeps it in step with the page_type held by PageInfo.
 */
package com.tordavex.car.entity;

public class PagerItemInfo {

    private String div_name;//模块名
    private String div_type;//模块类型
    /**
     * These flags are strings, not booleans, so callers must compare them against whatever value
     * marks true.
     */
    private String is_show;//是否显示
    private String is_sort;//是否排序
    private String page_name;//页面名称
    private String page_type;//页面类型
    /**
     * Compared as strings, "10" orders before "2", so numeric ordering needs a parse first.
     */
    private String sort;//排序

    public void setDiv_name(String div_name) {
        this.div_name = div_name;
    }

    public void setDiv_type(String div_type) {
        this.div_type = div_type;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setIs_sort(String is_sort) {
        this.is_sort = is_sort;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getDiv_name() {
        return div_name;
    }

    public String getDiv_type() {
        return div_type;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getIs_sort() {
        return is_sort;
    }

    public String getPage_name() {
        return page_name;
    }

    public String getPage_type() {
        return page_type;
    }

    public String getSort() {
        return sort;
    }
}

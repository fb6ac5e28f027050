/*
 * Pairs a page_type string with the list of PagerItemInfo modules in div_info. Both are plain
 * stored values and are null until set.
 */
package com.tordavex.car.entity;

import java.util.List;

public class PageInfo {
    private List<PagerItemInfo> div_info;
    private String page_type;

    public void setDiv_info(List<PagerItemInfo> div_info) {
        this.div_info = div_info;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public List<PagerItemInfo> getDiv_info() {
        return div_info;
    }

    public String getPage_type() {
        return page_type;
    }
}

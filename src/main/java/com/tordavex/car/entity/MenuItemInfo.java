package com.tordavex.car.entity;

import java.util.List;

/**
 * Groups a title, an int childSpa and a list of MenuChildItemInfo entries. The list is stored by
 * reference, so later changes to it show through getChildItem.
 */
public class MenuItemInfo {
    private List<MenuChildItemInfo> childItem;

    public void setChildItem(List<MenuChildItemInfo> childItem) {
        this.childItem = childItem;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChildSpa(int childSpa) {
        this.childSpa = childSpa;
    }

    public List<MenuChildItemInfo> getChildItem() {
        return childItem;
    }

    public String getTitle() {
        return title;
    }

    public int getChildSpa() {
        return childSpa;
    }

    private String title;
    private int childSpa;
}

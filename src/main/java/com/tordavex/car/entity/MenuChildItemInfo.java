/*
 * Describes one child menu entry by an int id plus an icon name and an item name; the values are
 * only stored and returned. itemName is declared after its accessors, which Java allows.
 */
package com.tordavex.car.entity;

public class MenuChildItemInfo {
    private int id;
    private String itemIconName;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setItemIconName(String itemIconName) {
        this.itemIconName = itemIconName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemIconName() {
        return itemIconName;
    }

    public String getItemName() {
        return itemName;
    }

    private String itemName;
}

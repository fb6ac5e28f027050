/*
 * Plain data holder for one transport way record: an id, start and end area ids with their display
 * names, a price, and two further int fields, price_for and activity. Each field has a matching
 * getter and setter with no checks, so the int fields read 0 and the String fields read null until
 * set.
 */
package com.tordavex.car.entity.netModel;

public class GetTransportWaysDataResponse {

    private int id;
    /**
     * start_area and end_area hold numeric ids, while the readable names sit separately in
     * start_area_name and end_area_name, and nothing here keeps the two in step.
     */
    private int start_area;
    private int end_area;
    private int price;
    private String start_area_name;
    private String end_area_name;
    private int price_for;
    private int activity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStart_area() {
        return start_area;
    }

    public void setStart_area(int start_area) {
        this.start_area = start_area;
    }

    public int getEnd_area() {
        return end_area;
    }

    public void setEnd_area(int end_area) {
        this.end_area = end_area;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStart_area_name() {
        return start_area_name;
    }

    public void setStart_area_name(String start_area_name) {
        this.start_area_name = start_area_name;
    }

    public String getEnd_area_name() {
        return end_area_name;
    }

    public void setEnd_area_name(String end_area_name) {
        this.end_area_name = end_area_name;
    }

    public int getPrice_for() {
        return price_for;
    }

    public void setPrice_for(int price_for) {
        this.price_for = price_for;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }
}

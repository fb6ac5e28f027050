package com.tordavex.car.home.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 打开网页(BrowerActivity / WebViewFragment)的参数
 */
public class BrowerEntity implements Serializable {

    /**
     * 网页地址，可以是完整url或接口下的相对路径
     */
    private String url;
    /**
     * 是否用网页的标题作为页面标题
     */
    private boolean htmlTitle = true;
    /**
     * 是否显示右上角按钮，type 决定按钮的用途
     */
    private boolean display;
    private int type;
    /**
     * 以 POST 提交给网页的参数
     */
    private HashMap<String, String> data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isHtmlTitle() {
        return htmlTitle;
    }

    public void setHtmlTitle(boolean htmlTitle) {
        this.htmlTitle = htmlTitle;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HashMap<String, String> getData() {
        return data;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }
}

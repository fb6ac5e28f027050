// Stand-in for me.nereo:multi_image_selector (not served): one picked image, passed between
// screens as a Serializable extra.
package me.nereo.multi_image_selector.bean;

import java.io.Serializable;

public class Image implements Serializable {
    private String path;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

/*
 * Wraps under data a SourceColor that holds two String arrays of exterior and interior colours,
 * with plain accessors. The arrays are stored and returned as the same objects, and either may be
 * null until set.
 */
package com.tordavex.car.carsource.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;

public class ModelSourceColor extends ModelBasic {
    private SourceColor data;
    public SourceColor getData() {
        return data;
    }

    public void setData(SourceColor data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so building one needs an enclosing ModelSourceColor.
     */
    public class SourceColor implements Serializable {
        public String[] getColor_appearance() {
            return color_appearance;
        }

        public void setColor_appearance(String[] color_appearance) {
            this.color_appearance = color_appearance;
        }

        public String[] getColor_interior() {
            return color_interior;
        }

        public void setColor_interior(String[] color_interior) {
            this.color_interior = color_interior;
        }

        private String[] color_appearance;//车身颜色
        private String[] color_interior;//内饰颜色

    }
}

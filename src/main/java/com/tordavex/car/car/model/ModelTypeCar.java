/*
 * Holds a list of ModelType entries on top of the ModelBasic fields, each pairing a model_type
 * code with its display name model_type_name. ModelType is an inner class, so each instance is
 * tied to an enclosing ModelTypeCar.
 */
package com.tordavex.car.car.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelTypeCar extends ModelBasic {
    public class ModelType implements Serializable {
        private String model_type;
        private String model_type_name;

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
     * Null until setData is called or a deserializer fills it, so callers of getData must handle
     * null.
     */
    private ArrayList<ModelType> data;

    public ArrayList<ModelType> getData() {
        return data;
    }

    public void setData(ArrayList<ModelType> data) {
        this.data = data;
    }

}

/*
 * Holds a response made of msg, status and a list of Record rows, each with an id, time values, a
 * period and several number fields.
 */
package com.tordavex.car.car.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelRulesCar {
    public String msg;
    public int status;
    public ArrayList<Record> data;

    public class Record implements Serializable {
        public int id;
        public long kjtime;
        public String kjtime_s;
        public String kjtime_e;
        public int cp_type;
        public String period;
        public String win_number;
        public int lucky_num;
        public int calc_number;
    }

}

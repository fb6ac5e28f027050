/*
 * Gson target for the withdrawList response. data holds two lists of the same record type, wait
 * and finish, and each record has an amount and a ctime, both kept as strings.
 */
package com.tordavex.car.wallet.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

public class ModelRecord extends ModelBasic {
    /**
     * Can be null when the response has no data object. The fragment checks this before reading
     * either list.
     */
    AllData data;

    public AllData getData() {
        return data;
    }

    public void setData(AllData data) {
        this.data = data;
    }

    public class AllData {

        private ArrayList<RecordInfo> wait;
        private ArrayList<RecordInfo> finish;

        public ArrayList<RecordInfo> getWait() {
            return wait;
        }

        public void setWait(ArrayList<RecordInfo> wait) {
            this.wait = wait;
        }

        public ArrayList<RecordInfo> getFinish() {
            return finish;
        }

        public void setFinish(ArrayList<RecordInfo> finish) {
            this.finish = finish;
        }

        /**
         * One withdrawal entry. Both values are kept as the strings the JSON supplies, with no
         * parsing.
         */
        public class RecordInfo {
            private String amount;
            private String ctime;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }
        }
    }
}

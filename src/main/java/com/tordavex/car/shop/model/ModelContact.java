/*
 * Response model for a contact list: data holds an is_manager flag and the linkman list of Contact
 * entries. ModelData and Contact are inner classes, so building one by hand needs an enclosing
 * ModelContact instance.
 */
package com.tordavex.car.shop.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 联系人列表
 */

public class ModelContact extends ModelBasic {

    /**
     * Null when the reply has no data object, so callers check it before reading linkman.
     */
    private ModelData data;

    public ModelData getData() {
        return data;
    }

    public void setData(ModelData data) {
        this.data = data;
    }

    public class ModelData implements Serializable{
        /**
         * Kept as an int flag rather than a boolean, so callers compare it with a number.
         */
        private int is_manager;
        private ArrayList<Contact> linkman;

        public int getIs_manager() {
            return is_manager;
        }

        public void setIs_manager(int is_manager) {
            this.is_manager = is_manager;
        }

        public ArrayList<Contact> getLinkman() {
            return linkman;
        }

        public void setLinkman(ArrayList<Contact> linkman) {
            this.linkman = linkman;
        }
    }

    /**
     * One contact; id, link_uname and link_phone are Strings, the same types the contact callbacks
     * take for id, name and phone.
     */
    public class Contact implements Serializable{
        private String company_id;
        private String head_pic;
        private String id;
        private String link_phone;
        private String link_uname;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLink_phone() {
            return link_phone;
        }

        public void setLink_phone(String link_phone) {
            this.link_phone = link_phone;
        }

        public String getLink_uname() {
            return link_uname;
        }

        public void setLink_uname(String link_uname) {
            this.link_uname = link_uname;
        }
    }
}

/*
 * Holds identity data for one uid: a name, an id card number, and three images (back of card,
 * front of card, card user), each stored as a URL with an id. Its fields and accessors match
 * ModelAutherPerson one for one. The two classes share no common type, so a change made to one is
 * not carried over to the other. Every accessor only reads or writes its field, with no
 * validation.
 */
package com.tordavex.car.home.model;

/**
 *
 * 高级权限
 */

public class ModelAutherHight {

    private String uid;
    private String username;
    /**
     * Kept as a String, so the card number is stored exactly as given, including any leading zeros
     * or letters.
     */
    private String useridcard;
    /**
     * The URL and the id of each image are independent fields. Replacing an image means setting
     * both, since neither setter touches the other field.
     */
    private String idcard_back_url;
    private String idcard_back_id;
    private String idcard_front_url;
    private String idcard_front_id;
    private String card_user_url;
    private String card_user_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUseridcard() {
        return useridcard;
    }

    public void setUseridcard(String useridcard) {
        this.useridcard = useridcard;
    }

    public String getIdcard_back_url() {
        return idcard_back_url;
    }

    public void setIdcard_back_url(String idcard_back_url) {
        this.idcard_back_url = idcard_back_url;
    }

    public String getIdcard_back_id() {
        return idcard_back_id;
    }

    public void setIdcard_back_id(String idcard_back_id) {
        this.idcard_back_id = idcard_back_id;
    }

    public String getIdcard_front_url() {
        return idcard_front_url;
    }

    public void setIdcard_front_url(String idcard_front_url) {
        this.idcard_front_url = idcard_front_url;
    }

    public String getIdcard_front_id() {
        return idcard_front_id;
    }

    public void setIdcard_front_id(String idcard_front_id) {
        this.idcard_front_id = idcard_front_id;
    }

    public String getCard_user_url() {
        return card_user_url;
    }

    public void setCard_user_url(String card_user_url) {
        this.card_user_url = card_user_url;
    }

    public String getCard_user_id() {
        return card_user_id;
    }

    public void setCard_user_id(String card_user_id) {
        this.card_user_id = card_user_id;
    }
}

/*
 * Actions on one listed contact: call its phone, edit it, or delete it by id.
 */
package com.tordavex.car.shop.callback;

/**
 * 通讯录
 */

public interface ContactViewCallback {

    void callContact(String phone);
    void editContact(String id, String name, String phone);
    void deleteContact(String id);
}

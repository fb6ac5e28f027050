/*
 * Receives a new contact's name and phone, or an existing contact's id with its new name and
 * phone.
 */
package com.tordavex.car.shop.callback;

/**
 * 通讯录添加或编辑
 */

public interface ContactOptionCallback {

    void addContact(String name, String phone);
    void editContacts(String id, String name, String phone);
}

/*
 * Collects the data for a company verification, tied to a uid. The company name is stored alone.
 * Type and area are each stored as a display name plus an id, and four document images are each
 * stored as a URL plus an id. A primitive boolean, company_is_check, completes the set. Unlike the
 * response models beside it, the class neither extends ModelBasic nor implements Serializable, and
 * it has no nested types. Each accessor reads or writes exactly one field, so nothing keeps a name
 * in step with its id, or a URL in step with its id.
 */
package com.tordavex.car.home.model;

/**
 *         公司认证
 */

public class ModelAutherCompany {

    private String uid;
    private String company_name;
    /**
     * Type and area each come as a name/id pair. Setting one half leaves the other half untouched,
     * so a caller that changes the type or area should update both.
     */
    private String company_type_name;
    private String company_type_id;
    private String company_area_name;
    private String company_area_id;
    /**
     * The on, license, tissue and tax documents all follow this URL-plus-id pattern. Each starts
     * null, and each half is set separately, so replacing an image means setting both its URL and
     * its id.
     */
    private String company_on_url;
    private String company_on_id;
    private String company_license_url;
    private String company_license_id;
    private String company_tissue_url;
    private String company_tissue_id;
    private String company_tax_url;
    private String company_tax_id;
    /**
     * A primitive boolean, so it reads false until it is set. There is no null state that could
     * mark the value as unknown.
     */
    private boolean company_is_check;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_area_name() {
        return company_area_name;
    }

    public void setCompany_area_name(String company_area_name) {
        this.company_area_name = company_area_name;
    }

    public String getCompany_area_id() {
        return company_area_id;
    }

    public void setCompany_area_id(String company_area_id) {
        this.company_area_id = company_area_id;
    }

    public String getCompany_type_name() {
        return company_type_name;
    }

    public void setCompany_type_name(String company_type_name) {
        this.company_type_name = company_type_name;
    }

    public String getCompany_type_id() {
        return company_type_id;
    }

    public void setCompany_type_id(String company_type_id) {
        this.company_type_id = company_type_id;
    }

    public String getCompany_on_url() {
        return company_on_url;
    }

    public void setCompany_on_url(String company_on_url) {
        this.company_on_url = company_on_url;
    }

    public String getCompany_on_id() {
        return company_on_id;
    }

    public void setCompany_on_id(String company_on_id) {
        this.company_on_id = company_on_id;
    }

    /**
     * The getter uses the is-prefix because the field is a boolean. JavaBeans introspection
     * therefore derives the property name company_is_check from isCompany_is_check.
     */
    public boolean isCompany_is_check() {
        return company_is_check;
    }

    public void setCompany_is_check(boolean company_is_check) {
        this.company_is_check = company_is_check;
    }

    public String getCompany_license_url() {
        return company_license_url;
    }

    public void setCompany_license_url(String company_license_url) {
        this.company_license_url = company_license_url;
    }

    public String getCompany_license_id() {
        return company_license_id;
    }

    public void setCompany_license_id(String company_license_id) {
        this.company_license_id = company_license_id;
    }

    public String getCompany_tissue_url() {
        return company_tissue_url;
    }

    public void setCompany_tissue_url(String company_tissue_url) {
        this.company_tissue_url = company_tissue_url;
    }

    public String getCompany_tissue_id() {
        return company_tissue_id;
    }

    public void setCompany_tissue_id(String company_tissue_id) {
        this.company_tissue_id = company_tissue_id;
    }

    public String getCompany_tax_url() {
        return company_tax_url;
    }

    public void setCompany_tax_url(String company_tax_url) {
        this.company_tax_url = company_tax_url;
    }

    public String getCompany_tax_id() {
        return company_tax_id;
    }

    public void setCompany_tax_id(String company_tax_id) {
        this.company_tax_id = company_tax_id;
    }
}

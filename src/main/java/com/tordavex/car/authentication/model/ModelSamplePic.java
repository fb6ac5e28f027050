/*
 * Holds one server reply whose data part, a SamplePic, is a flat set of string fields, one per
 * kind of sample picture or video, each with a plain getter and setter. Everything else in the
 * reply comes from ModelBasic. None of the accessors checks or converts a value, so every field
 * stays null until it is set.
 */
package com.tordavex.car.authentication.model;

import com.tordavex.car.login.model.ModelBasic;

/**
 * Adds only the data payload to what ModelBasic already carries.
 */
public class ModelSamplePic  extends ModelBasic{

    /**
     * Null until setData is called. It is package-private, so code in this package can also assign
     * it directly.
     */
    SamplePic data;

    /**
     * Returns the stored reference itself, so changes made through it are seen by this model too.
     */
    public SamplePic getData() {
        return data;
    }

    public void setData(SamplePic data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so by Java rules each SamplePic instance is tied to an enclosing
     * ModelSamplePic instance and cannot be created without one.
     */
    public class SamplePic{

        /**
         * Every field in this class is a String with no default, so each reads as null until its
         * setter runs.
         */
        private String front_idcard;
        private String reverse_idcard;
        private String video_url;
        private String confirmation;
        private String job;
        private String business_card;
        private String business_licence;
        private String tax_registration_certificate;

        private String organization_code_certificate;

        /**
         * These three fields are declared apart from the rest but behave the same: their getters
         * and setters pass the value straight through.
         */
        private String example_confirmation;
        private String signer_confirmation;
        private String video_image;

        public String getExample_confirmation() {
            return example_confirmation;
        }

        public void setExample_confirmation(String example_confirmation) {
            this.example_confirmation = example_confirmation;
        }

        public String getSigner_confirmation() {
            return signer_confirmation;
        }

        public void setSigner_confirmation(String signer_confirmation) {
            this.signer_confirmation = signer_confirmation;
        }

        public String getVideo_image() {
            return video_image;
        }

        public void setVideo_image(String video_image) {
            this.video_image = video_image;
        }

        public String getBusiness_licence() {
            return business_licence;
        }

        public void setBusiness_licence(String business_licence) {
            this.business_licence = business_licence;
        }

        public String getOrganization_code_certificate() {
            return organization_code_certificate;
        }

        public void setOrganization_code_certificate(String organization_code_certificate) {
            this.organization_code_certificate = organization_code_certificate;
        }

        public String getTax_registration_certificate() {
            return tax_registration_certificate;
        }

        public void setTax_registration_certificate(String tax_registration_certificate) {
            this.tax_registration_certificate = tax_registration_certificate;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getConfirmation() {
            return confirmation;
        }

        public void setConfirmation(String confirmation) {
            this.confirmation = confirmation;
        }

        public String getBusiness_card() {
            return business_card;
        }

        public void setBusiness_card(String business_card) {
            this.business_card = business_card;
        }

        public String getFront_idcard() {
            return front_idcard;
        }

        public void setFront_idcard(String front_idcard) {
            this.front_idcard = front_idcard;
        }

        public String getReverse_idcard() {
            return reverse_idcard;
        }

        public void setReverse_idcard(String reverse_idcard) {
            this.reverse_idcard = reverse_idcard;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }

}

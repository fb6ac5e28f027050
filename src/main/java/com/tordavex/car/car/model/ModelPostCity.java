/*
 * Carries a picked region to EventBus subscribers, on top of the fields ModelBasic supplies.
 * AreaActivity fills the province id and name, the from marker and, for domain rows, domain_id,
 * then posts it. The city fields are only set through their own setters.
 */
package com.tordavex.car.car.model;

import com.tordavex.car.login.model.ModelBasic;

public class ModelPostCity extends ModelBasic {
    private String domain_id;
    private String from;

    public String getDomain_id() {
        return domain_id;
    }
    public void setDomain_id(String domain_id) {
        this.domain_id = domain_id;
    }

    public String getFrom() {
        return from;
    }
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * The Privence getters and setters below read and write provinceId and provinceName; from
     * holds the sender's TAG or "carSource", so a subscriber can tell which flow a pick came from.
     */
    private String provinceId, provinceName, cityId, cityName;

    public String getPrivenceId() {
        return provinceId;
    }

    public void setPrivenceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getPrivenceName() {
        return provinceName;
    }

    public void setPrivenceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

}

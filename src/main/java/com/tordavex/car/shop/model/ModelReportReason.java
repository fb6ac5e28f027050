package com.tordavex.car.shop.model;

/**
 * 举报原因选项，status 1 为选中
 */
public class ModelReportReason {
    private String reason;
    private int status;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Holds six int constants in two runs, 11–13 and 21–23, so that callers compare against names
 * instead of raw numbers.
 */
package com.tordavex.car.warehouseFinance.config;

/**
 * 结算单下载状态码
 */
public class StatementDownStatus {
    public static final int STATEMENT_TYPE_1 = 11;
    public static final int STATEMENT_TYPE_2 = 12;
    public static final int STATEMENT_TYPE_3 = 13;

    public static final int STATEMENT_TYPE_4 = 21;
    public static final int STATEMENT_TYPE_5 = 22;
    public static final int STATEMENT_TYPE_6 = 23;
}

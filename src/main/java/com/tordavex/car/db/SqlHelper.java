/*
 * Shared database name and version for all helpers, a close contract, and a boolean-to-1/0 helper.
 */
package com.tordavex.car.db;

public abstract class SqlHelper {
    public static final int VERSION = 5;

    public static final String DB_NAME = "user_info_db";


    /**
     * 关闭数据库,释放资源
     */
    public abstract void close();

    public int tranBoolean(boolean value) {
        return value ? 1 : 0;
    }
}

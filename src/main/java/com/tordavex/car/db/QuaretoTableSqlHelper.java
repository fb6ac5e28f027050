/*
 * Defines the schema for four tables: the login user table and three certification tables (person,
 * company and hight). It creates them when the database file is first made. Each Sql helper class
 * builds its own instance of this helper with the same name and version, so they all use one file.
 * Column names are public constants that the helpers use in their queries. No table declares a
 * primary key or unique column, so one row per uid is kept only by the helpers' checks.
 */
package com.tordavex.car.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuaretoTableSqlHelper extends SQLiteOpenHelper {

    public static final String TAG = "QuaretoTableSqlHelper";

    /**
     * Set by onCreate or setDb only. Opening an existing database skips onCreate, so this stays
     * null in such a process unless setDb is called.
     */
    private static SQLiteDatabase db;

    /**
     * SQLite stores the boolean isLogin column as 1 or 0, which is why UserSqlHelper selects
     * logged-in rows with isLogin=1.
     */
    public static String USER = "Create Table if not exists User ( "
            + "uid varchar,"
            + "oauth_token varchar,"
            + "isLogin boolean,"
            + "oauth_token_secret varchar,"
            + "vocation varchar,"
            + "is_financial varchar"
            + " )";


    /**
     * Must equal the table name written inside the USER statement, since the drop and all queries
     * use this constant.
     */
    public static final String tableName = "User";
    public static final String uid = "uid";
    public static final String oauth_token = "oauth_token";
    public static final String oauth_token_secret = "oauth_token_secret";
    public static final String isLogin = "isLogin";
    public static final String vocation = "vocation";
    public static final String is_financial = "is_financial";


    //    ####################认证用户信息存储###########################
    public static final String authenPersonName = "tab_auther_person";
    public static final String authenCompanyName = "tab_auther_company";
    public static final String authenHightName = "tab_auther_hight";

    /**
     * Same columns as createAuthenHightName; the person and hight helpers use identical column
     * names for two separate tables.
     */
    public static final String createAuthenPersonName = "Create Table if not exists " + authenPersonName + " ( "
            + "uid varchar,"
            + "username varchar,"
            + "useridcard varchar,"
            + "idcard_back_url varchar,"
            + "idcard_back_id varchar,"
            + "idcard_front_url varchar,"
            + "idcard_front_id varchar,"
            + "card_user_url varchar,"
            + "card_user_id varchar"
            + " )";

    /**
     * company_is_check is declared boolean, so true is stored as 1.
     */
    public static final String createAuthenCompanyName = "Create Table if not exists " + authenCompanyName + " ( "
            + "uid varchar,"
            + "company_name varchar,"
            + "company_area_name varchar,"
            + "company_area_id varchar,"
            + "company_type_name varchar,"
            + "company_type_id varchar,"
            + "company_on_url varchar,"
            + "company_on_id varchar,"
            + "company_license_url varchar,"
            + "company_license_id varchar,"
            + "company_tissue_url varchar,"
            + "company_tissue_id varchar,"
            + "company_tax_url varchar,"
            + "company_tax_id varchar,"
            + "company_is_check boolean"
            + " )";

    public static final String createAuthenHightName = "Create Table if not exists " + authenHightName + " ( "
            + "uid varchar,"
            + "username varchar,"
            + "useridcard varchar,"
            + "idcard_back_url varchar,"
            + "idcard_back_id varchar,"
            + "idcard_front_url varchar,"
            + "idcard_front_id varchar,"
            + "card_user_url varchar,"
            + "card_user_id varchar"
            + " )";


    public QuaretoTableSqlHelper(Context context, String name,
                                  SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static SQLiteDatabase getDb() {
        return db;
    }

    public static void setDb(SQLiteDatabase db) {
        QuaretoTableSqlHelper.db = db;
    }

    /**
     * Runs only when the database file does not exist yet, and creates all four tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        QuaretoTableSqlHelper.db = db;
        db.execSQL(USER);
        db.execSQL(createAuthenPersonName);
        db.execSQL(createAuthenCompanyName);
        db.execSQL(createAuthenHightName);


    }

    /**
     * Runs when the requested version is higher than the stored one. It drops all four tables and
     * recreates them empty, so moving VERSION from 5 to 6 erases every saved login and
     * certification row.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE if exists " + tableName);
        db.execSQL("DROP TABLE if exists " + authenPersonName);
        db.execSQL("DROP TABLE if exists " + authenCompanyName);
        db.execSQL("DROP TABLE if exists " + authenHightName);

        db.execSQL(USER);
        db.execSQL(createAuthenPersonName);
        db.execSQL(createAuthenCompanyName);
        db.execSQL(createAuthenHightName);
    }
}

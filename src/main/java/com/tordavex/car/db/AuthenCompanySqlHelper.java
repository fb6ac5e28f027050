/*
 * Stores one company certification record per uid in the tab_auther_company table and reads it
 * back or deletes it by uid. All data methods are static and use a static handler that only the
 * private constructor sets, so getInstance must run at least once before insert, query or delete.
 * The column names written by insert and read by query must match createAuthenCompanyName in
 * QuaretoTableSqlHelper.
 */
package com.tordavex.car.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tordavex.car.home.model.ModelAutherCompany;

public class AuthenCompanySqlHelper extends SqlHelper {
    /**
     * Stays null until getInstance first builds the instance. It then points at the shared
     * user_info_db file.
     */
    private static QuaretoTableSqlHelper handler;
    private static AuthenCompanySqlHelper instance = null;

    private AuthenCompanySqlHelper(Context context) {
        handler = new QuaretoTableSqlHelper(context, DB_NAME, null, VERSION);
    }

    /**
     * Lazily creates the single instance without locking; the Context from the first call is the
     * one the helper uses.
     */
    public static AuthenCompanySqlHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthenCompanySqlHelper(context);
        }
        return instance;
    }

    /**
     * 插入数据库一条数据
     *
     * @param model
     */
    public static void insert(ModelAutherCompany model) {
        SQLiteDatabase db = handler.getReadableDatabase();
        Cursor cursor = db.query(QuaretoTableSqlHelper.authenCompanyName, null,
                QuaretoTableSqlHelper.uid + "=?", new String[]{model.getUid()}, null, null, null);

        // The same values serve both the update branch and the insert branch below.
        ContentValues cv = new ContentValues();
        cv.put(QuaretoTableSqlHelper.uid, model.getUid());
        cv.put("company_name", model.getCompany_name());
        cv.put("company_area_name", model.getCompany_area_name());
        cv.put("company_area_id", model.getCompany_area_id());
        cv.put("company_type_name", model.getCompany_type_name());
        cv.put("company_type_id", model.getCompany_type_id());
        cv.put("company_on_url", model.getCompany_on_url());
        cv.put("company_on_id", model.getCompany_on_id());
        // The boolean is stored by SQLite as 1 or 0, which is the text that query compares
        // against.
        cv.put("company_is_check", model.isCompany_is_check());
        cv.put("company_license_url", model.getCompany_license_url());
        cv.put("company_license_id", model.getCompany_license_id());
        cv.put("company_tissue_url", model.getCompany_tissue_url());
        cv.put("company_tissue_id", model.getCompany_tissue_id());
        cv.put("company_tax_url", model.getCompany_tax_url());
        cv.put("company_tax_id", model.getCompany_tax_id());

        // If rows exist for this uid, all of them are overwritten; if none exist, a new row is
        // added. The table has no unique key, so this check is the only thing that keeps one row
        // per uid.
        if (cursor != null && cursor.getCount() > 0)
            handler.getReadableDatabase().update(QuaretoTableSqlHelper.authenCompanyName, cv, QuaretoTableSqlHelper.uid + "=?", new String[]{model.getUid()});
        else
            handler.getReadableDatabase().insert(QuaretoTableSqlHelper.authenCompanyName, null, cv);
        cursor.close();
    }

    /**
     * 查询本地数据
     */
    public static ModelAutherCompany query(String uid) {
        SQLiteDatabase db = handler.getReadableDatabase();
        Cursor cursor = db.query(QuaretoTableSqlHelper.authenCompanyName, null,
                QuaretoTableSqlHelper.uid + "=?", new String[]{uid}, null, null, null);
        // An empty result fails moveToFirst, so an unknown uid returns null. If several rows share
        // the uid, only the first is read.
        if (cursor != null && cursor.moveToFirst()) {
            ModelAutherCompany model = new ModelAutherCompany();
            model.setUid(cursor.getString(cursor.getColumnIndex(QuaretoTableSqlHelper.uid)));
            model.setCompany_name(cursor.getString(cursor.getColumnIndex("company_name")));
            model.setCompany_area_name(cursor.getString(cursor.getColumnIndex("company_area_name")));
            model.setCompany_area_id(cursor.getString(cursor.getColumnIndex("company_area_id")));
            model.setCompany_type_name(cursor.getString(cursor.getColumnIndex("company_type_name")));
            model.setCompany_type_id(cursor.getString(cursor.getColumnIndex("company_type_id")));
            model.setCompany_on_url(cursor.getString(cursor.getColumnIndex("company_on_url")));
            model.setCompany_on_id(cursor.getString(cursor.getColumnIndex("company_on_id")));
            // The flag is true only when the stored text is "1", which is what insert writes for
            // true.
            model.setCompany_is_check(cursor.getString(cursor.getColumnIndex("company_is_check")).equals("1") ? true : false);
            model.setCompany_license_url(cursor.getString(cursor.getColumnIndex("company_license_url")));
            model.setCompany_license_id(cursor.getString(cursor.getColumnIndex("company_license_id")));
            model.setCompany_tissue_url(cursor.getString(cursor.getColumnIndex("company_tissue_url")));
            model.setCompany_tissue_id(cursor.getString(cursor.getColumnIndex("company_tissue_id")));
            model.setCompany_tax_url(cursor.getString(cursor.getColumnIndex("company_tax_url")));
            model.setCompany_tax_id(cursor.getString(cursor.getColumnIndex("company_tax_id")));

            cursor.close();
            return model;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Removes every row with this uid; if no row matches, nothing changes.
     */
    public static void delete(String uid) {
        SQLiteDatabase db = handler.getReadableDatabase();
        db.delete(QuaretoTableSqlHelper.authenCompanyName, QuaretoTableSqlHelper.uid + "=?", new String[]{uid});
    }

    /**
     * Closes the handler shared by all static methods; SQLiteOpenHelper reopens the database on
     * the next getReadableDatabase call.
     */
    @Override
    public void close() {
        handler.close();

    }
}

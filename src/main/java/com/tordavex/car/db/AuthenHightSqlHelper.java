/*
 * Saves, loads and deletes the "hight" certification record for a uid in the tab_auther_hight
 * table. Its columns are the same as those of the person table, but the rows are stored
 * separately. The static methods need getInstance to have run once, because that call creates the
 * static handler they all use.
 */
package com.tordavex.car.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tordavex.car.home.model.ModelAutherHight;

public class AuthenHightSqlHelper extends SqlHelper {
    /**
     * Assigned only inside the private constructor; it is null before the first getInstance call.
     */
    private static QuaretoTableSqlHelper handler;
    private static AuthenHightSqlHelper instance = null;

    private AuthenHightSqlHelper(Context context) {
        handler = new QuaretoTableSqlHelper(context, DB_NAME, null, VERSION);
    }

    /**
     * The first caller's Context builds the helper, and later calls get the same object back.
     */
    public static AuthenHightSqlHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthenHightSqlHelper(context);
        }
        return instance;
    }

    /**
     * 插入数据库一条数据
     *
     * @param model
     */
    public static void insert(ModelAutherHight model) {
        SQLiteDatabase db = handler.getReadableDatabase();
        Cursor cursor = db.query(QuaretoTableSqlHelper.authenHightName, null,
                QuaretoTableSqlHelper.uid + "=?", new String[]{model.getUid()}, null, null, null);

        // These keys must match the column names in createAuthenHightName, or the insert and
        // update fail on an unknown column.
        ContentValues cv = new ContentValues();
        cv.put(QuaretoTableSqlHelper.uid, model.getUid());
        cv.put("username", model.getUsername());
        cv.put("useridcard", model.getUseridcard());
        cv.put("idcard_back_url", model.getIdcard_back_url());
        cv.put("idcard_back_id", model.getIdcard_back_id());
        cv.put("idcard_front_url", model.getIdcard_front_url());
        cv.put("idcard_front_id", model.getIdcard_front_id());
        cv.put("card_user_url", model.getCard_user_url());
        cv.put("card_user_id", model.getCard_user_id());

        // This is an upsert by uid: existing rows are updated in place, otherwise a new row is
        // inserted. A duplicate uid therefore changes rows rather than adding another one.
        if (cursor != null && cursor.getCount() > 0)
            handler.getReadableDatabase().update(QuaretoTableSqlHelper.authenHightName, cv, QuaretoTableSqlHelper.uid + "=?", new String[]{model.getUid()});
        else
            handler.getReadableDatabase().insert(QuaretoTableSqlHelper.authenHightName, null, cv);
        cursor.close();
    }

    /**
     * 查询本地数据
     */
    public static ModelAutherHight query(String uid) {
        SQLiteDatabase db = handler.getReadableDatabase();
        Cursor cursor = db.query(QuaretoTableSqlHelper.authenHightName, null,
                QuaretoTableSqlHelper.uid + "=?", new String[]{uid}, null, null, null);
        // A uid with no stored row returns null. When more than one row matches, the first row
        // wins.
        if (cursor != null && cursor.moveToFirst()) {
            ModelAutherHight model = new ModelAutherHight();
            model.setUid(cursor.getString(cursor.getColumnIndex(QuaretoTableSqlHelper.uid)));
            model.setUsername(cursor.getString(cursor.getColumnIndex("username")));
            model.setUseridcard(cursor.getString(cursor.getColumnIndex("useridcard")));
            model.setIdcard_back_url(cursor.getString(cursor.getColumnIndex("idcard_back_url")));
            model.setIdcard_back_id(cursor.getString(cursor.getColumnIndex("idcard_back_id")));
            model.setIdcard_front_url(cursor.getString(cursor.getColumnIndex("idcard_front_url")));
            model.setIdcard_front_id(cursor.getString(cursor.getColumnIndex("idcard_front_id")));
            model.setCard_user_url(cursor.getString(cursor.getColumnIndex("card_user_url")));
            model.setCard_user_id(cursor.getString(cursor.getColumnIndex("card_user_id")));

            cursor.close();
            return model;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Deletes all rows for the uid.
     */
    public static void delete(String uid) {
        SQLiteDatabase db = handler.getReadableDatabase();
        db.delete(QuaretoTableSqlHelper.authenHightName, QuaretoTableSqlHelper.uid + "=?", new String[]{uid});
    }

    /**
     * Closes the database that all three certification helpers reach through their own handlers to
     * the same file.
     */
    @Override
    public void close() {
        handler.close();

    }
}

/*
 * Stores the app's login user in the User table: uid, the two OAuth tokens, a login flag, and
 * vocation and is_financial kept as text. addUser inserts a row, and updateUser rewrites the
 * tokens for a uid and marks that user as logged in. getLoginedUser reads the first row flagged as
 * logged in, getUser reads the first row matching a caller-supplied where clause, and clear
 * empties the table. One helper instance is shared through getInstance.
 */
package com.tordavex.car.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.tordavex.car.home.model.ModelUser;
import com.nordato.pointslife.commonutils.Logger;
import com.quareto.sociax.thinksnsbase.exception.UserDataInvalidException;

public class UserSqlHelper extends SqlHelper {

    private static final String TAG = "UserSqlHelper";
    private static UserSqlHelper instance = null;
    /**
     * Unlike the certification helpers, this handler is an instance field, so the methods must be
     * called on getInstance's object.
     */
    private QuaretoTableSqlHelper handler;

    private UserSqlHelper(Context context) {
        handler = new QuaretoTableSqlHelper(context, DB_NAME, null, VERSION);
    }

    public static UserSqlHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UserSqlHelper(context);
        }
        return instance;
    }

    /**
     * Always inserts and never checks for an existing uid, so calling it twice adds two rows;
     * callers use clear to start fresh. It returns the new row id, or -1 if SQLite rejects the
     * insert.
     */
    public long addUser(ModelUser user, boolean isLogin) {
        ContentValues cv = new ContentValues();
        cv.put(QuaretoTableSqlHelper.uid, user.getUid());
        cv.put(QuaretoTableSqlHelper.oauth_token, user.getOauth_token());
        cv.put(QuaretoTableSqlHelper.oauth_token_secret, user.getOauth_token_secret());
        cv.put(QuaretoTableSqlHelper.isLogin, isLogin);
        // Numbers are stored as decimal text, e.g. a vocation of 3 is stored as "3", and
        // getLoginedUser parses it back with Integer.parseInt.
        cv.put(QuaretoTableSqlHelper.vocation,
                user.getVocation() + "");
        cv.put(QuaretoTableSqlHelper.is_financial,
                user.getIs_financial() + "");

        // 将用户信息存入sqlite中
        long result = handler.getWritableDatabase().insert(
                QuaretoTableSqlHelper.tableName, null, cv);
        Logger.d(TAG, "db insert value===" + result);
        return result;
    }

    /*
     *清空用户表
     */
    public void clear() {
        // Deletes every row but keeps the table.
        handler.getWritableDatabase().execSQL(
                "delete from " + QuaretoTableSqlHelper.tableName);
    }

    /**
     * 返回已经登录的用户信息
     *
     * @return
     * @throws UserDataInvalidException
     */
    public ModelUser getLoginedUser() throws UserDataInvalidException {
        Log.v("myWeibo", "--------sqlGetOut-----------");
        // Picks rows whose isLogin was stored as true. If several users are flagged, only the
        // first row returned is used.
        Cursor cursor = handler.getReadableDatabase().query(
                QuaretoTableSqlHelper.tableName, null,
                QuaretoTableSqlHelper.isLogin + "=1", null, null, null, null);
        if (cursor == null) {
            throw new UserDataInvalidException();
        }
        ModelUser user = new ModelUser();
        // No logged-in row gives null instead of an exception. Only a null cursor throws.
        if (cursor.moveToFirst()) {
            user.setUid(cursor.getString(cursor
                    .getColumnIndex(QuaretoTableSqlHelper.uid)));
            user.setOauth_token(cursor.getString(cursor
                    .getColumnIndex(QuaretoTableSqlHelper.oauth_token)));
            user.setOauth_token_secret(cursor.getString(cursor
                    .getColumnIndex(QuaretoTableSqlHelper.oauth_token_secret)));
            // The text written by addUser turns back into an int here; updateUser does not touch
            // this column.
            user.setVocation(Integer.parseInt(cursor.getString(cursor
                    .getColumnIndex(QuaretoTableSqlHelper.vocation))));
            user.setIs_financial(Integer.parseInt(cursor.getString(cursor
                    .getColumnIndex(QuaretoTableSqlHelper.is_financial))));
            cursor.close();
        } else {
            cursor.close();
            return null;
        }
        cursor.close();
        return user;
    }

    /**
     * where is used verbatim as the SQL selection with no bound arguments, e.g. "uid=7". Only uid
     * and the two tokens are filled in; vocation and is_financial keep the model's defaults.
     */
    public ModelUser getUser(String where) throws UserDataInvalidException {
        Cursor cursor = handler.getReadableDatabase().query(
                QuaretoTableSqlHelper.tableName, null,
                where, null, null, null, null);
        if (cursor == null) {
            throw new UserDataInvalidException();
        }
        ModelUser user = new ModelUser();
        // Unlike getLoginedUser, an empty result throws UserDataInvalidException instead of
        // returning null.
        if (!cursor.moveToFirst()) {
            cursor.close();
            throw new UserDataInvalidException();
        }
        user.setUid(cursor.getString(cursor
                .getColumnIndex(QuaretoTableSqlHelper.uid)));
        user.setOauth_token(cursor.getString(cursor
                .getColumnIndex(QuaretoTableSqlHelper.oauth_token)));
        user.setOauth_token_secret(cursor.getString(cursor
                .getColumnIndex(QuaretoTableSqlHelper.oauth_token_secret)));
        cursor.close();
        return user;
    }

    @Override
    public void close() {
        handler.close();
    }

    /**
     * Rewrites uid, both tokens and the login flag for rows whose uid matches. It returns the
     * number of rows changed, which is 0 when the uid is not stored, and it never inserts.
     */
    public int updateUser(ModelUser u) {
        ContentValues cv = new ContentValues();
        cv.put(QuaretoTableSqlHelper.uid, u.getUid());
        cv.put(QuaretoTableSqlHelper.oauth_token, u.getOauth_token());
        cv.put(QuaretoTableSqlHelper.oauth_token_secret, u.getOauth_token_secret());
        cv.put(QuaretoTableSqlHelper.isLogin, true);
        // The uid is converted to text so it can be a bound selection argument.
        return handler.getWritableDatabase().update(QuaretoTableSqlHelper.tableName, cv, QuaretoTableSqlHelper.uid + "=?",
                new String[]{u.getUid() + ""});
    }
}

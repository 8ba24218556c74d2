package com.norvitix.bvg.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.norvitix.bvg.config.MyApp;

public class TABLE_LOGIN {

    private static String LOG_TAG = TABLE_LOGIN.class.getSimpleName();
    public static String NAME = "tbl_login";
    public static String COL_ID = "id";
    public static String COL_MEMBER_ID = "member_id";
    public static String COL_MEMBER_NAME = "member_name";
    public static String COL_EMAIL = "member_email";
    public static String COL_USERNAME = "username";
    public static String COL_PASSWORD = "password";

    public static String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + NAME
                    + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_MEMBER_ID + " TEXT, "
                    + COL_MEMBER_NAME + " TEXT, "
                    + COL_EMAIL + " TEXT, "
                    + COL_USERNAME + " TEXT, "
                    + COL_PASSWORD + " TEXT);";


    public static boolean checkUser(String str_username, String str_password) {
        boolean isOldUSser = true;
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        String sql = "SELECT * FROM " + NAME + " WHERE " + COL_USERNAME + "=? AND " + COL_PASSWORD + "=?";
        Cursor c = db.rawQuery(sql, new String[]{str_username, str_password});
        if (c.getCount() > 0) {
            c.moveToFirst();
            MyApp.set_session("member_id", c.getString(c.getColumnIndexOrThrow(COL_MEMBER_ID)));
            MyApp.set_session("member_username", str_username);
            MyApp.set_session("member_password", str_password);

            MyApp.set_session("member_name", c.getString(c.getColumnIndexOrThrow(COL_MEMBER_NAME)));
            MyApp.set_session("member_email", c.getString(c.getColumnIndexOrThrow(COL_EMAIL)));
            c.close();
        } else {
            isOldUSser = false;
            c.close();
        }

        return isOldUSser;
    }

    public static void saveMemberData(String member_id, String member_name, String email, String str_username, String str_password) {
        SQLiteDatabase db = MyApp.db.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_MEMBER_ID, member_id);
        cv.put(COL_MEMBER_NAME, member_name);
        cv.put(COL_EMAIL, email);

        cv.put(COL_USERNAME, str_username);
        cv.put(COL_PASSWORD, str_password);
        try {
            long insert_id = db.insert(NAME, null, cv);
            MyApp.log(LOG_TAG, "Insert id is " + insert_id);
        } catch (SQLiteException e) {
            MyApp.log(LOG_TAG, "Insert Teacher data exception is " + e.getMessage());
        }
    }

}
